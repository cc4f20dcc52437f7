/*
 * Shows LikedMe items in a three-column grid fed by LiveData from LikedMeRepository. The adapter
 * reports taps and long presses back to this view, which uses selectingMode to choose between
 * changing the selection, forwarding to an outside listener and opening a popup menu. The popup
 * acts on the adapter's selected item with report, share, dislike and like. The code casts the
 * context to Activity, LifecycleOwner and BaseActivity, and to MainActivity for like and dislike,
 * so the context must be each of these.
 */
package com.daldaria.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.adapter.LikedMeAdapter;
import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.repository.LikedMeRepository;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.ProfileUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LikedMeView extends RecyclerView implements LikedMeAdapter.OnClickLikedMeListener {

    LikedMeRepository likedMeRepository;
    LikedMeAdapter likedMeAdapter;

    private final Context context;
    private MatchsView.SelectingMode selectingMode = MatchsView.SelectingMode.None;
    private LikedMeAdapter.OnClickLikedMeListener onClickLikedMe;
    private MenuButton btnMenu;


    public LikedMeView(@NotNull Context context) {
        this(context, null);
    }

    public LikedMeView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikedMeView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        // Reuses the MatchsView styleable. The integer at index 0 is taken as the ordinal of
        // SelectingMode, so 0 is None, 1 Simple and 2 Multiple.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MatchsView, 0, 0);
        if (a.hasValue(0)) {
            int type = a.getInt(0, 0);
            setSelectingMode(MatchsView.SelectingMode.values()[type]);
        }
        a.recycle();

        setLayoutManager(new GridLayoutManager(context, 3));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        likedMeRepository = new LikedMeRepository();
        likedMeAdapter = new LikedMeAdapter();
        likedMeAdapter.setOnClickLikeListener(this);

        // The observer is tied to the context's lifecycle and applies updates on the UI thread. A
        // resource with null data leaves the current list in place.
        likedMeRepository.getLikedMes().observe((LifecycleOwner) context, resource -> {
            ((Activity) context).runOnUiThread(()->{
                if (resource.data != null) {
                    likedMeAdapter.setLikedMeList(resource.data);
                }
            });

        });

        setAdapter(likedMeAdapter);

        // Each popup action reads the adapter's selected item at the moment it is tapped, not when
        // the menu is built.
        btnMenu = new MenuButton(context, attrs, defStyle);
        btnMenu.setReportListener(v -> ((BaseActivity) context).report(likedMeAdapter.getSelectedLikedMe()));

        btnMenu.setShareListener(v -> ChatUtil.shareOut(likedMeAdapter.getSelectedLikedMe(), context));

        btnMenu.addElement(R.drawable.ic_close2, R.string.nomegusta, 0, v -> {
            dislike(likedMeAdapter.getSelectedLikedMe());
        });
        btnMenu.addElement(R.drawable.ic_heart, R.string.megusta, 0, v -> {
            like(likedMeAdapter.getSelectedLikedMe());
        });
    }

    private void like(LikedMe likedMe) {
        ((BaseActivity)context).showProgress(context.getString(R.string.sending_data));
        // The cast to MainActivity throws ClassCastException if the context is any other activity.
        ProfileUtils.sendLike(likedMe.getIdUsers(), false, (MainActivity)context);
    }

    private void dislike(LikedMe likedMe) {
        ((BaseActivity)context).showProgress(context.getString(R.string.sending_data));
        ProfileUtils.sendDislike(likedMe.getIdUsers(), (MainActivity)context, null);
    }

    @Override
    public void OnClickLikedMe(View view, LikedMe likedMe, int position) {
        // While selecting, taps only change the selection. Simple clears the adapter's selection
        // before inverting the tapped position, and Multiple inverts it alongside the rest. With
        // None the tap goes to the outside listener, if one is set.
        if (getSelectingMode() != MatchsView.SelectingMode.None) {
            if (selectingMode == MatchsView.SelectingMode.Simple) {
                likedMeAdapter.clearSelection();
            }
            likedMeAdapter.invertSelected(position);
        } else if (onClickLikedMe != null) {
            onClickLikedMe.OnClickLikedMe(view, likedMe, position);
        }
    }

    @Override
    public void onBtnMessageClick(View view, LikedMe likedMe, int position){
        // Message-button taps are forwarded whatever the selecting mode.
        if (onClickLikedMe != null) {
            onClickLikedMe.onBtnMessageClick(view, likedMe, position);
        }
    }

    @Override
    public void OnLongClickLikedMe(View view, LikedMe likedMe, int position) {
        // The popup is offered only when not selecting, so a long press never interferes with a
        // selection in progress.
        if (selectingMode == MatchsView.SelectingMode.None) {
            btnMenu.showPopup(view);
        }
    }

    public MatchsView.SelectingMode getSelectingMode() {
        return selectingMode;
    }

    public void setSelectingMode(MatchsView.SelectingMode selectingMode) {
        this.selectingMode = selectingMode;
    }

    public void setOnClickLikedMe(LikedMeAdapter.OnClickLikedMeListener onClickLikedMe) {
        this.onClickLikedMe = onClickLikedMe;
    }

    public List<LikedMe> getSelected() {
        return likedMeAdapter.getSelectedList();
    }

    /**
     * Covariant override, so callers get the LikedMeAdapter without a cast.
     */
    @Override
    public LikedMeAdapter getAdapter() {
        return likedMeAdapter;
    }
}
