package com.daldaria.mobile.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.beldetro.pro.models.User;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ItemMatchBinding;
import com.daldaria.mobile.glide.GlideImageLoader;
import com.daldaria.mobile.models.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for the match list, kept sorted by Match's own ordering. A selection flag array runs
 * parallel to the list by position.
 */
public class MatchesAdapter extends RecyclerView.Adapter {

    public interface OnClickMatchListener {
        void OnClickMatch(View view, Match m, int position);
        void OnLongClickMatch(View view, Match m, int position);
    }

    private LayoutInflater inflater;
    private List<Match> matches;
    private OnClickMatchListener listener;
    private boolean[] seleccted;
    private View selecctedView;
    private Match selecctedMatch;

    public MatchesAdapter() {

    }

    /**
     * Set matches and notify changes
     */
    public void setMatches(List<Match> matches) {
        // The given list is stored without copying, so the sort below also reorders the caller's
        // list. A null list throws on the next line.
        this.matches = matches;
        // Every new list resets all selection flags to false. The array length must equal the list
        // size, because bind and getSelectedList index both by the same position.
        this.seleccted = new boolean[matches.size()];
        // Sorting after the flags are allocated is harmless here because every flag is still
        // false.
        Collections.sort(this.matches);
        notifyDataSetChanged();
    }

    /**
     * Update match connection status
     * @param user user whose status changed
     */
    public void updateMatchState(User user) {
        // Returns early while no list has been set.
        if (matches == null || matches.isEmpty()) return;

        for (int i = 0; i < matches.size(); i++) {
            Match match = matches.get(i);
            String uid = user.getUid();

            // The match id is compared as its decimal string against the chat user's uid.
            if (String.valueOf(match.getIdUsers()).equals(uid)) {
                // Any status other than "online" counts as disconnected. A null status throws.
                boolean isConnected = user.getStatus().equals("online");
                if (match.isConnected() != isConnected) {
                    match.setConnected(isConnected);
                    // The list is re-sorted because the new state may move the match in the order.
                    // Selection flags are moved along with their matches.
                    List<Match> selectedMatches = getSelectedList();
                    Collections.sort(this.matches);
                    for (int j = 0; j < seleccted.length; j++) {
                        seleccted[j] = selectedMatches.contains(matches.get(j));
                    }
                    notifyDataSetChanged();
                }
                // Only the first match with this uid is considered. When its state is unchanged,
                // nothing is redrawn.
                break;
            }
        }
    }

    public void setOnClickMatchListener(OnClickMatchListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TODO Hacer un objeto Layout Inflater
        if(inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // TODO Se necesita recuperar la el databinding dentro del inflador , se activa dentro de un ViewGroup parent con el attachToRoot en false
        ItemMatchBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.item_match, parent, false);
        return new MatchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Se crea un objeto igual al resultado de obtener un match dentro de la lista de matches por medio del metodo get
        Match match = matches.get(position);
        // Al viewholder le hacemos un cast y enviamos al metodo bind el objeto buscado con el metodo get y la posicion del objeto
        ((MatchViewHolder)holder).bind(match, position);
    }

    @Override
    public int getItemCount() {
        // Zero until setMatches has been called.
        return (matches == null) ? 0 : matches.size();
    }

    /**
     * Positions index the flag array directly, so calling this before setMatches or with an
     * out-of-range position throws.
     */
    public void invertSelected(int position) {
        seleccted[position] = !seleccted[position];
        notifyItemChanged(position);
    }

    public boolean isSelected(int position) {
        return seleccted[position];
    }

    /**
     * Unlike the other setters, this does not notify, so the caller must refresh the row.
     */
    public void setSelected(int position, boolean value) {
        seleccted[position] = value;
    }

    public void setSelected(int position) {
        seleccted[position] = true;
        notifyItemChanged(position);
    }

    public List<Match> getSelectedList() {
        List<Match> items = new ArrayList<>();

        // Selected matches come back in current list order.
        for (int i = 0; i < seleccted.length; i++) {
            if (seleccted[i]) {
                items.add(matches.get(i));
            }
        }
        return items;
    }

    public void clearSelection() {
        for (int i = 0; i < seleccted.length; i++) {
            seleccted[i] = false;
        }
        notifyDataSetChanged();
    }


    // TODO esto es para recuperar el objeto match que esta siendo seleccionado
    public Match getSelectedMatch() {
        return selecctedMatch;
    }

    public View getSelectedView() {
        return selecctedView;
    }

    class MatchViewHolder extends RecyclerView.ViewHolder {
        // Se va a necesitar su ItemMatchBinding
        ItemMatchBinding binding ;

        MatchViewHolder(ItemMatchBinding binding) {
            // Para meterlo en un viewholder se necesita su parte padre, es la funcionalidad de todos los views
            super(binding.getRoot());
            // TODO el bindind de este objeto es igual al binding enviado
            this.binding = binding;
        }

        // se crea un metodo ligado con un objeto match y su posicion
        void bind(final Match match, final int position) {
            //De binding la variable match fuera a match (Daldaria_version)
            binding.setMatch(match);

            // The tapped container and match are recorded before the listener runs, so
            // getSelectedView and getSelectedMatch return the last item tapped or long-pressed.
            binding.container.setOnClickListener(view -> {
                selecctedView = binding.container;
                selecctedMatch = match;
                if (listener != null) {
                    // The position passed is the one captured at bind time.
                    listener.OnClickMatch(view, match, position);
                }
            });

            binding.container.setOnLongClickListener(view -> {
                selecctedView = binding.container;
                selecctedMatch = match;
                if (listener != null) {
                    listener.OnLongClickMatch(view, match, position);
                    // The long press is consumed only when a listener exists. Otherwise false is
                    // returned and the press is not consumed.
                    return true;
                }
                return false;
            });

            // TODO Pare poner visible o no uno de los botones
            binding.selected.setVisibility((seleccted[position]) ? View.VISIBLE : View.GONE);

            // asegura que el match no sea nulo
            if(match != null) {
                String thumbnail = match.getProfilePic();

                // A null or empty picture URL clears any earlier load for this row.
                if(thumbnail != null && !TextUtils.isEmpty(thumbnail)) {

                    // añadir propiedades a la imagen cargada por Glide
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .apply(RequestOptions.circleCropTransform()) //añadir un recortador de imagenes
                            .priority(Priority.HIGH);

                    // se le envia el ImageView y la barra de progreso que contiene el binding
                    GlideImageLoader loader = new GlideImageLoader(binding.avatar, binding.progress);
                    // Se envia el las propiedades y la url de la imagen
                    loader.load(thumbnail, options);
                } else {
                    Glide.with(binding.avatar.getContext()).clear(binding.avatar);
                    binding.avatar.setImageDrawable(null);
                }
            }
        }

    }
}
