/*
 * Feeds a ViewPager with one page per user, each page showing that user's profile picture loaded
 * through Glide, with a progress indicator. Users are identified by their id: add skips an id
 * already present, add at an index moves an existing id to that index, and the remove methods
 * match on id. Each mutation calls notifyDataSetChanged, and because getItemPosition returns
 * POSITION_NONE the pager then rebuilds all of its pages.
 */
package com.daldaria.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.daldaria.mobile.R;
import com.daldaria.mobile.glide.GlideImageLoader;
import com.daldaria.mobile.models.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchProfileAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until setUsers or the first add; getCount treats null as empty, but the
     * index-based and lookup methods need the list to be set.
     */
    private List<User> users;

    public SearchProfileAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Users go through add one by one, so repeated ids are dropped and the caller's list itself is
     * never kept.
     */
    public SearchProfileAdapter(List<User> users, Context context) {
        this(context);
        addAll(users);
    }

    /**
     * Unlike the list constructor, this keeps the caller's list itself and does no duplicate
     * check.
     */
    public void setUsers(List<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        User user = users.get(position);

        View view = inflater.inflate(R.layout.item_search_profile, container, false);

        ImageView imageView = view.findViewById(R.id.image_view);
        ProgressBar progress = view.findViewById(R.id.progress);

        // A null entry still gets a page, only without an image load.
        if (user != null) {

            String profile_pic_url = user.getProfilePic();

            if (profile_pic_url != null && !TextUtils.isEmpty(profile_pic_url)) {
                RequestOptions options = new RequestOptions().centerCrop();
                options = options.apply(new RequestOptions()).priority(Priority.HIGH);
                new GlideImageLoader(imageView, progress)
                        .load(profile_pic_url, options);
            }

        }

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of the item layout to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    public void removeUser(int userId) {
        for (User user : users) {
            if (user.getIdUsers() == userId) {
                users.remove(user);
                notifyDataSetChanged();
                // Stopping right after the removal ends the for-each over a list that was just
                // changed, which would otherwise throw ConcurrentModificationException on the next
                // step.
                break;
            }
        }
    }

    public void remove(int index) {
        this.users.remove(index);
        notifyDataSetChanged();
    }

    public User get(Integer index) {
        return this.users.get(index);
    }

    public void add(User user) {
        if (this.users == null) {
            this.users = new ArrayList<>();
        }
        if (!this.contains(user)) {
            this.users.add(user);
            notifyDataSetChanged();
        }
    }

    public void add(int index, User user) {

        if (this.users == null) {
            this.users = new ArrayList<>();
        }
        // If this id is already present, the entry with that id is removed first, so the user moves
        // to index; otherwise the user is inserted and later entries shift right.
        int existing = this.indexOf(user);
        if (existing != -1) {
            this.users.remove(existing);
        }
        this.users.add(index, user);
        notifyDataSetChanged();
    }

    public int indexOf(User user) {
        return this.indexOf(user.getIdUsers());
    }

    private int indexOf(int userId) {
        // A linear scan that returns the first position whose id matches, or -1 if none does.
        for (int i = 0; i < this.users.size(); i++) {
            if (this.users.get(i).getIdUsers() == userId) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(User user) {
        int result = this.indexOf(user.getIdUsers());
        return result != -1;
    }

    public boolean contains(int userId) {
        int result = this.indexOf(userId);
        return result != -1;
    }

    public User getLast() {
        // Throws if the list is empty.
        return this.users.get(this.users.size() - 1);
    }

    public int size() {
        return this.getCount();
    }

    public void addAll(Collection<User> all) {
        for (User user : all) {
            this.add(user);
        }
    }

    public boolean remove(User user) {
        for (int i = 0; i < this.users.size(); i++) {
            if (user.getIdUsers() == this.users.get(i).getIdUsers()) {
                this.users.remove(i);
                notifyDataSetChanged();
                return true;
            }
        }
        // Reached only when no id matched; falls back to the list's own equality-based remove and
        // sends no refresh.
        return this.users.remove(user);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the ViewPager that every existing page is gone, so after
        // notifyDataSetChanged it destroys and re-instantiates them all.
        return POSITION_NONE;
    }
}
