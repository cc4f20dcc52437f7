/*
 * A RecyclerView subclass that hands all data changes to a GroupListViewModel, built in each
 * constructor with this view and its context. update, remove, add and setGroupList only forward to
 * that view model. Item taps come through a RecyclerTouchListener, which reads the Group from the
 * tapped row's tag stored under R.string.group. With no listener set, a tap throws a
 * NullPointerException whose message comes from a string resource.
 */
package com.daldaria.mobile.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.pro.models.Group;
import com.daldaria.mobile.R;
import com.daldaria.mobile.listeners.OnItemClickListener;
import com.daldaria.mobile.listeners.RecyclerTouchListener;
import com.daldaria.mobile.util.ClickListener;
import com.daldaria.mobile.viewmodels.GroupListViewModel;

import java.util.List;

public class GroupList extends RecyclerView {

    private GroupListViewModel groupListViewModel;
    /**
     * Kept for the view model and the touch listener, which are both built with it.
     */
    private Context context;

    public GroupList(Context context) {
        super(context);
        // The context must be assigned before setViewModel, because the view model is built from
        // this field. getAttributes uses getContext instead, so it can run earlier in the other
        // constructors.
        this.context = context;
        setViewModel();
    }


    public GroupList(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttributes(attrs);
        this.context=context;
        setViewModel();
    }

    public GroupList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getAttributes(attrs);
        this.context=context;
        setViewModel();
    }

    private void getAttributes(AttributeSet attrs) {
        // The styled attributes are obtained and their TypedArray is recycled right away.
        getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.GroupList, 0, 0).recycle();
    }

    private void setViewModel() {
        // The null check keeps a single view model for the life of the view.
        if (groupListViewModel == null)
            groupListViewModel = new GroupListViewModel(context, this);
    }

    public void update(Group group) {
        if (groupListViewModel != null)
            groupListViewModel.update(group);
    }

    public void remove(Group group) {
        if (groupListViewModel != null)
            groupListViewModel.remove(group);
    }

    public void add(Group group) {
        if (groupListViewModel != null)
            groupListViewModel.add(group);
    }

    public void setGroupList(List<Group> groupList) {
        if (groupListViewModel != null)
            groupListViewModel.setGroupList(groupList);
    }

    public void setItemClickListener(final OnItemClickListener<Group> onItemClickListener) {
        // Each call adds another touch listener, and ones added earlier stay registered.
        this.addOnItemTouchListener(new RecyclerTouchListener(context, this, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The row must carry its Group as a tag under R.string.group, as GroupListAdapter
                // sets when binding; without that tag, group is null.
                Group group = (Group) view.getTag(R.string.group);

               // The listener is the captured parameter, so it is null here only if null was
               // passed to setItemClickListener.
               if(onItemClickListener!=null)
                 onItemClickListener.OnItemClick(view,group,position);
                else
                 throw new NullPointerException(getResources().getString(R.string.group_itemclick_error));
            }

            @Override
            public void onLongClick(View view, int position) {
                Group group = (Group) view.getTag(R.string.group);

                if(onItemClickListener!=null)
                    onItemClickListener.OnItemLongClick(view,group,position);
                else
                    throw new NullPointerException(getResources().getString(R.string.group_itemclick_error));
            }
        }));
    }

    public void clearList(){
        // Relies on the view model the constructors always create.
        groupListViewModel.clear();
    }

    public int size(){
        return groupListViewModel.size();
    }
}
