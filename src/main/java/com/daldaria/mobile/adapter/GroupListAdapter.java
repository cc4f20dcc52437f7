/*
 * Binds Group rows for a RecyclerView and keeps the list in step through merge, update, remove and
 * replace calls. Membership and positions use List.contains and indexOf, so they follow
 * Group.equals. Each bound row's root view carries its Group as a tag under R.string.group, which
 * is how touch handlers find the tapped group. Single-item changes send exact notifications, while
 * bulk changes redraw everything.
 */
package com.daldaria.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.pro.models.Group;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.GroupListRowBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the Group list.
 * The view holder keeps the data-bound row of each group.
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder> {

    private List<Group> groupList;
    private Context context;

    /**
     * The given list is used directly, so later changes here also change the caller's list.
     */
    public GroupListAdapter(Context context, List<Group> groupList){
        this.groupList = groupList;
        this.context=context;
    }

    public GroupListAdapter(Context context) {
        groupList = new ArrayList<Group>();
        this.context=context;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        GroupListRowBinding groupListRowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.group_list_row,parent,false);

        return new GroupViewHolder(groupListRowBinding);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        Group group = groupList.get(position);

        holder.groupListRowBinding.setGroup(group);
        // Applies the binding at once so the row shows the right group before layout instead of a
        // frame later.
        holder.groupListRowBinding.executePendingBindings();
        // Click handling reads the group back from this tag rather than from the adapter.
        holder.groupListRowBinding.getRoot().setTag(R.string.group,group);
    }

    /**
     * Merges rather than replaces: groups not already present by equals are appended in input
     * order, and existing entries are kept. For example, current [A, B] with input [B, C] becomes
     * [A, B, C].
     */
    public void updateGroupList(List<Group> groupList){
        for (int i = 0; i< groupList.size(); i++){
            if (!this.groupList.contains(groupList.get(i))) {
                this.groupList.add(groupList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public void updateGroup(Group group) {

        if(group!=null) {
            // An equal group replaces the old one at the same position; otherwise the group is
            // appended at the end.
            if (this.groupList.contains(group)) {
                int position = groupList.indexOf(group);
                this.groupList.set(position, group);
                notifyItemChanged(position);
            } else {
                this.groupList.add(group);
                // After the append, getItemCount() - 1 is the new group's index.
                notifyItemInserted(getItemCount() - 1);
            }
        }
    }

    public void removeGroup(Group group){
        if(group!=null && groupList.contains(group)){
            // The position must be read before removal, because indexOf no longer finds the group
            // afterwards.
            int position = groupList.indexOf(group);
            this.groupList.remove(group);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder{

        GroupListRowBinding groupListRowBinding;

        GroupViewHolder(GroupListRowBinding groupListRowBinding) {
            super(groupListRowBinding.getRoot());
            this.groupListRowBinding = groupListRowBinding;
        }
    }

    public void searchGroup(List<Group> groupList){
        if(groupList!=null) {
            // The caller's list becomes the backing list itself; a null argument is ignored and
            // the current list kept.
            this.groupList = groupList;
            notifyDataSetChanged();
        }
    }

    public void add(Group group){
        if(group!=null){
            // Adds a new group or replaces an equal one, the same as updateGroup.
            updateGroup(group);
        }
    }

    public void clear(){
        // Empties the backing list in place, which also empties a list the caller passed to a
        // constructor or to searchGroup.
        groupList.clear();
        notifyDataSetChanged();
    }
}
