/*
 * Shows the users who liked the current user, each row with an avatar, a last-message preview and
 * a selection mark. It also offers lookups by user id and a parallel selection array.
 * setLikedMeList keeps and sorts the caller's list and sizes the boolean array to it. For entries
 * without a message, it then fetches the latest message through BeldeTro, saves it with the Room
 * DAO and refreshes that row. Taps, long presses and the message button go to an optional
 * listener, and a long press also records the entry as selectedLikedMe. Presence updates re-sort
 * the list and carry the selection flags to each entry's new position.
 */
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
import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.core.MessagesRequest;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.User;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ItemLikedBinding;
import com.daldaria.mobile.glide.GlideImageLoader;
import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class LikedMeAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Holds the caller's list object, which is sorted in place.
     */
    private List<LikedMe> list;
    private OnClickLikedMeListener listener;
    /**
     * One flag per list position, so flag i belongs to list.get(i); its length is fixed when
     * setLikedMeList runs.
     */
    private boolean[] seleccted;
    private LikedMe selectedLikedMe;

    public void setLikedMeList(List<LikedMe> list){
        this.list = list;
        // Only the size matters for the new array, so all flags start false and no order
        // dependency arises with the sort below.
        seleccted = new boolean[list.size()];

        Collections.sort(list);
        notifyDataSetChanged();

        // Starts the fetch pass at position 0, after the sort, so captured positions match the
        // sorted list.
        updateMessage(0);
    }

    private void updateMessage(final int pos){

        // An out-of-range position ends the recursion; for n entries the call depth reaches n + 1.
        if(pos<0 || pos>=list.size()) return;

        // Recursing before handling this entry means requests are issued from the last entry back
        // to the first. For three entries, fetches start for positions 2, 1, then 0.
        updateMessage(pos + 1);

        final LikedMe likedMe = list.get(pos);

        if(likedMe != null) {

            // Only entries with a null or empty message go to the network; filled ones are left as
            // they are.
            if (likedMe.getMessage() == null || likedMe.getMessage().isEmpty()) {

                // Asks BeldeTro only for the single latest message with the user whose UID is
                // idUsers as a string.
                MessagesRequest messageRequest = new MessagesRequest.MessagesRequestBuilder().setLimit(1)
                        .setUID(String.valueOf(likedMe.getIdUsers())).build();

                messageRequest.fetchPrevious(new BeldeTro.CallbackListener<List<BaseMessage>>() {
                    @Override
                    public void onSuccess(List<BaseMessage> baseMessages) {

                        // Only a text message fills the preview; an empty result or another
                        // message type leaves the entry unchanged.
                        if(baseMessages != null && baseMessages.size() > 0 && baseMessages.get(0) instanceof TextMessage) {
                            TextMessage message = (TextMessage) baseMessages.get(0);
                            likedMe.setMessage(message.getText());

                            try {
                                // A failed save is only printed, and the row is still refreshed
                                // with the new message.
                                AppController.daldariaRoomDatabase.likedMeDao().save(likedMe);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Refreshes the row at the position captured when the request was
                            // issued.
                            notifyItemChanged(pos);
                        }

                    }

                    @Override
                    public void onError(BeldeTroException e) {
                        Timber.e(e);
                    }
                });
            }
        }
    }

    public void setOnClickLikeListener(OnClickLikedMeListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        ItemLikedBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_liked, parent, false);

        return new LikedMeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LikedMe likedMe = list.get(position);

        ((LikedMeViewHolder)holder).bind(likedMe,position);
    }

    @Override
    public int getItemCount() {
        return list == null? 0 : list.size();
    }

    class LikedMeViewHolder extends RecyclerView.ViewHolder{

        ItemLikedBinding binding;

        LikedMeViewHolder(ItemLikedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final LikedMe likedMe,final int pos){
            binding.setLikedMe(likedMe);

            // Listeners are set again on every bind so that they capture this holder's current
            // item and position.
            binding.container.setOnClickListener(v -> { if(listener!=null) listener.OnClickLikedMe(v, likedMe, pos); });
            binding.container.setOnLongClickListener(v -> {

                // Recorded even without a listener; the long press is consumed only when a
                // listener exists.
                selectedLikedMe = likedMe;

                if(listener!=null) {
                    listener.OnLongClickLikedMe(v, likedMe, pos);
                    return true;
                }

                return false;
            });

            // The message button does nothing until the entry has a non-null message.
            binding.btnMessaje.setOnClickListener(v -> { if(listener!=null && likedMe.getMessage() != null) listener.onBtnMessageClick(binding.getRoot(), likedMe, pos);});

            if(likedMe!=null){

                final String profilePic = likedMe.getProfilePic();

                // The selection mark follows the flag stored for this position.
                binding.selected.setVisibility(seleccted[pos]? View.VISIBLE : View.GONE);

                if(profilePic!=null && !TextUtils.isEmpty(profilePic)) {

                    RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH);

                    new GlideImageLoader(binding.avatar, binding.progress).load(profilePic, options);
                } else {
                    Glide.with(binding.avatar.getContext()).clear(binding.avatar);
                    binding.avatar.setImageDrawable(null);
                }
            }
        }
    }

    public interface OnClickLikedMeListener{

        void OnClickLikedMe(View v, LikedMe likedMe, int pos);
        void OnLongClickLikedMe(View v, LikedMe likedMe, int pos);
        void onBtnMessageClick(View v, LikedMe likedMe, int pos);

    }

    /**
     * Matches the BeldeTro UID against idUsers as a string and stops at the first match. Only the
     * status "online" counts as connected. When the state changes, the list is re-sorted and fully
     * redrawn.
     */
    public void updateLikedState(User user){
        if (list == null || list.isEmpty()) return;

        for (int i = 0; i< list.size(); i++){
            LikedMe likedMe = list.get(i);

            String uid = user.getUid();
            if(String.valueOf(likedMe.getIdUsers()).equals(uid)){
                // Any status other than exactly "online" counts as disconnected.
                boolean status = user.getStatus().equals("online");
                if(likedMe.getConnected() != status) {
                    likedMe.setConnected(status);
                    // Selection flags are moved along with their entries.
                    List<LikedMe> selectedList = getSelectedList();
                    Collections.sort(list);
                    // Flags are rebuilt by membership in the earlier selection, so they follow
                    // their entries. If the sort moves a selected A from index 0 to 1, the new
                    // flags read [false, true].
                    for (int j = 0; j < seleccted.length; j++) {
                        seleccted[j] = selectedList.contains(list.get(j));
                    }
                    notifyDataSetChanged();
                }
                break;
            }
        }

    }

    public void updateLikedMessage(LikedMe likedMe, String message){
        if (list == null || list.isEmpty()) return;

        for (int i = 0; i< list.size(); i++){
            LikedMe item = list.get(i);

            // Matches by the int idUsers, and the row at the matching index is redrawn.
            if(likedMe.getIdUsers() == item.getIdUsers()){
                likedMe.setMessage(message);
                notifyItemChanged(i);
                break;
            }
        }
    }

    // region indexOf and getFromId by IdUsers and Uid

    public LikedMe getSelectedLikedMe() {
        return selectedLikedMe;
    }

    public int indexOf(int idUsers){
        // Every indexOf overload turns its id into a string and goes through indexOf(String).
        return indexOf(String.valueOf(idUsers));
    }

    public int indexOf(User likedMe){
        return indexOf(likedMe.getUid());
    }

    public int indexOf(com.daldaria.mobile.models.User likedMe){
        return indexOf(String.valueOf(likedMe.getIdUsers()));
    }

    public int indexOf(Match likedMe){
        return indexOf(String.valueOf(likedMe.getIdUsers()));
    }

    public int indexOf(LikedMe likedMe){
        return indexOf(String.valueOf(likedMe.getIdUsers()));
    }

    public int indexOf(String idUsers){
        for (int i = 0; i < list.size(); i++){
            // Integer.parseInt throws NumberFormatException for a non-numeric id. Returns the
            // first match, or -1 when no entry matches.
            if(list.get(i).getIdUsers() == Integer.parseInt(idUsers)){
                return i;
            }
        }
        return -1;
    }

    public LikedMe getFromId(String idUsers){
        // Uses the same comparison as indexOf(String), returning the first matching entry or null.
        for (LikedMe likedMe: list){
            if(likedMe.getIdUsers() == Integer.parseInt(idUsers)){
                return  likedMe;
            }
        }
        return null;
    }

    @Deprecated
    public LikedMe getFromId(int idUsers){
        return getFromId(String.valueOf(idUsers));
    }

    public LikedMe get(int pos){
        return list.get(pos);
    }

    // endregion

    // Region selection

    public void clearSelection(){
        // Resets every flag and redraws the whole list.
        for (int i=0; i<seleccted.length; i++)
            seleccted[i] = false;
        notifyDataSetChanged();
    }

    public void invertSelected(int pos){
        seleccted[pos] = !seleccted[pos];
        notifyItemChanged(pos);
    }

    public boolean isSelected(int pos){
        return seleccted[pos];
    }

    public void setSelected(int pos, boolean v){
        // Unlike setSelected(int), this sends no notification, so the caller must refresh the row.
        seleccted[pos] = v;
    }

    public void setSelected(int pos){
        seleccted[pos] = true;
        notifyItemChanged(pos);
    }

    /**
     * Collects entries in position order: flags [true, false, true] give the entries at positions
     * 0 and 2.
     */
    public List<LikedMe> getSelectedList() {
        List<LikedMe> result = new ArrayList<>();

        for (int i=0; i<seleccted.length; i++)
            if(seleccted[i])
                result.add(list.get(i));

        return result;
    }

    // end Region
}
