/*
 * Shows per-country COVID figures in a RecyclerView, with a fixed header row ahead of the
 * countries. setItems rebuilds the backing list with a placeholder CovidCountry at index 0.
 * getItemViewType maps that index to the header layout and every other index to a row layout. Rows
 * get the activity's handler through data binding and ask it for each country's flag drawable. The
 * header is inflated but never given data in onBindViewHolder.
 */
package com.daldaria.mobile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.CovidActivity;
import com.daldaria.mobile.databinding.CovidHeaderBinding;
import com.daldaria.mobile.databinding.CovidRowBinding;
import com.daldaria.mobile.models.CovidCountry;

import java.util.ArrayList;
import java.util.List;

public class CovidAdapter extends RecyclerView.Adapter {

    /**
     * View type codes used by getItemViewType; position 0 is always HEADER and every other
     * position is ITEM.
     */
    private static final int ITEM = 0;
    private static final int HEADER = 1;

    /**
     * Starts empty, so getItemCount is 0 before setItems runs; once filled, index 0 holds the
     * header placeholder.
     */
    private List<CovidCountry> items = new ArrayList<>();
    private CovidActivity.CovidHandler handler;
    private LayoutInflater inflater;

    public CovidAdapter(CovidActivity.CovidHandler handler){
        this.handler = handler;
    }

    /**
     * Order matters: clear, then the placeholder, then the countries. For a three-country input
     * the list holds four entries and getItemCount returns 4. An empty input still leaves the
     * single header row.
     */
    public void setItems(List<CovidCountry> items){
        this.items.clear();
        this.items.add(new CovidCountry());
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is cached from the first parent's context and reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        RecyclerView.ViewHolder result = null;
        CovidRowBinding covidRowBinding;
        CovidHeaderBinding covidHeaderBinding;

        // Any view type other than these two would return null, but getItemViewType only yields
        // the two.
        switch (viewType){
            case ITEM: covidRowBinding = DataBindingUtil.inflate(inflater, R.layout.covid_row, parent, false);
                       // The handler is set once when the row is created, because it does not
                       // change from item to item.
                       covidRowBinding.setHandler(handler);
                       result = new RowViewHolder(covidRowBinding);
                       break;
            case HEADER: covidHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.covid_header, parent, false);
                         result = new HeaderViewHolder(covidHeaderBinding);
                         break;
        }

        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CovidCountry item = this.items.get(position);

        // Only rows are bound, so the header holder never receives the placeholder item.
        switch (getItemViewType(position)){
            case ITEM: ((RowViewHolder)holder).bind(item, position); break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0? HEADER : ITEM;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder{

        CovidHeaderBinding binding;

        HeaderViewHolder(CovidHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(CovidCountry item, int pos){
            binding.setCovidCountry(item);
        }

    }

    class RowViewHolder extends RecyclerView.ViewHolder{

        CovidRowBinding binding;

        RowViewHolder(CovidRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(CovidCountry item, int pos){
            binding.setCovidCountry(item);
            // The flag is requested from the handler on every bind, because recycled holders may
            // still show a previous country's flag.
            binding.flag.setBackgroundDrawable(handler.flag(item));
            // The position includes the header offset, so the first country is bound with position
            // 1.
            binding.setPosition(pos);
        }

    }

}
