/*
 * Shows Contact items in a RecyclerView and tracks which rows are selected. Selection is kept in
 * two places: each Contact's own flag, and a SparseBooleanArray of positions that setContacts
 * rebuilds from those flags. A row click flips the flag, toggles the position and then calls the
 * optional listener.
 */
package com.daldaria.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.daldaria.mobile.R;
import com.daldaria.mobile.adapter.item.Contact;
import com.daldaria.mobile.databinding.ItemContactBinding;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    private List<Contact> contacts;
    private OnItemClickListener listener;
    /**
     * Holds only selected positions. Deselected ones are removed rather than stored as false, so
     * size() is the selection count.
     */
    private SparseBooleanArray selectedItems;

    public ContactAdapter(Context context) {
        this.context = context;
        selectedItems = new SparseBooleanArray();
    }

    /**
     * Resets the selection from the new list's own flags. A list of five with items 1 and 3
     * flagged starts with two selected positions. A null list clears the selection and shows no
     * rows.
     */
    public void setContacts(List<Contact> contacts){
        this.contacts = contacts;
        selectedItems.clear();
        if(contacts != null){
            for(int i = 0; i < contacts.size(); i++){
                if(contacts.get(i).isSelected()){
                    selectedItems.put(i, true);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent and reused for every later row.
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemContactBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_contact,
                parent, false);
        return new ContactViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // contacts cannot be null here, because getItemCount returns 0 for a null list.
        Contact contact = contacts.get(position);
        ((ContactViewHolder) holder).bind(contact, position);
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    public int getSelectedItemCount(){
        return selectedItems.size();
    }

    private void toggleSelection(int position) {
        // Using delete instead of put(position, false) keeps getSelectedItemCount equal to the
        // number of selected rows.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        // Rebinds only this row so its look follows the new state.
        notifyItemChanged(position);
    }

    /**
     * Contacts come back in ascending position order, since SparseBooleanArray keeps keys sorted.
     * Selected positions 4 and 1 give contact 1, then contact 4.
     */
    public List<Contact> getSelectedItems(){
        List<Contact> selectedItems = new ArrayList<>(this.selectedItems.size());
        for(int i = 0; i < this.selectedItems.size(); i++){
            selectedItems.add(contacts.get(this.selectedItems.keyAt(i)));
        }
        return selectedItems;
    }

    class ContactViewHolder extends RecyclerView.ViewHolder{
        ItemContactBinding binding;

        ContactViewHolder(ItemContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Contact contact, int position){
            binding.setContact(contact);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flag and position set are both updated before the listener runs, so it sees
                    // them in agreement.
                    contact.setSelected(!contact.isSelected());
                    toggleSelection(position);
                    if(listener != null){
                        listener.onItemClick(contact, position);
                    }
                }
            });

            // Without a photo the image is cleared, so a recycled row does not keep the previous
            // contact's picture.
            if(contact.getPhoto() != null){
                Glide.with(context).load(Uri.parse(contact.getPhoto()))
                        .apply(new RequestOptions().transform(new CircleCrop()))
                        .into(binding.picture);
            } else {
                binding.picture.setImageBitmap(null);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Contact contact, int position);
    }
}
