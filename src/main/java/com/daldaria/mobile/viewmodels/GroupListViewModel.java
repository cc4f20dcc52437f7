package com.daldaria.mobile.viewmodels;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldetro.pro.models.Group;
import com.daldaria.mobile.adapter.GroupList;
import com.daldaria.mobile.adapter.GroupListAdapter;

import java.util.List;

/**
 * Keeps the rows of a GroupList: owns its adapter (which tags each row with its group) and
 * applies the list's changes to it.
 */
public class GroupListViewModel {

    private final GroupListAdapter groupListAdapter;

    public GroupListViewModel(Context context, GroupList groupList) {
        groupListAdapter = new GroupListAdapter(context);
        if (groupList.getLayoutManager() == null) {
            groupList.setLayoutManager(new LinearLayoutManager(context));
        }
        groupList.setAdapter(groupListAdapter);
    }

    /** Replaces the equal group, or appends it. */
    public void update(Group group) {
        groupListAdapter.updateGroup(group);
    }

    public void remove(Group group) {
        groupListAdapter.removeGroup(group);
    }

    public void add(Group group) {
        groupListAdapter.add(group);
    }

    /** Appends the groups not shown yet. */
    public void setGroupList(List<Group> groupList) {
        groupListAdapter.updateGroupList(groupList);
    }

    public void clear() {
        groupListAdapter.clear();
    }

    public int size() {
        return groupListAdapter.getItemCount();
    }
}
