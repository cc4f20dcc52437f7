/*
 * Shows Match items in a three-column grid fed by LiveData from MatchRepository, with the same
 * click rules as LikedMeView. The popup acts on the adapter's selected match: report, share,
 * unmatch, open the private chat, or start a recarga flow. That flow fetches the match's profile
 * through RestClient. If the profile has no phone number, it asks for confirmation before sending
 * a message that requests one; otherwise it passes the user to ChatUtil.sendRecarga. The code
 * casts the context to Activity, LifecycleOwner and BaseActivity.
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
import com.daldaria.mobile.adapter.MatchesAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.models.Match;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.repository.MatchRepository;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.ProfileUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchsView extends RecyclerView implements MatchesAdapter.OnClickMatchListener {

    MatchRepository matchRepository;
    MatchesAdapter matchesAdapter;
    private final Context context;
    MenuButton btnMenu;
    private SelectingMode selectingMode = SelectingMode.None;
    private MatchesAdapter.OnClickMatchListener onClickMatch;

    public MatchsView(@NotNull Context context) {
        this(context, null);
    }

    public MatchsView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchsView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MatchsView, 0, 0);
        // As in LikedMeView, the integer at attribute index 0 selects SelectingMode by ordinal.
        if (a.hasValue(0)) {
            int type = a.getInt(0, 0);
            setSelectingMode(SelectingMode.values()[type]);
        }

        // These listeners read matchesAdapter only when tapped, and by then init has already
        // assigned it further down.
        btnMenu = new MenuButton(context, attrs, defStyle);
        btnMenu.setReportListener(v -> ((BaseActivity) context).report(matchesAdapter.getSelectedMatch()));
        btnMenu.setShareListener(v -> ChatUtil.shareOut(matchesAdapter.getSelectedMatch(), context));
        btnMenu.setDislikeListener(v -> {
            ProfileUtils.unmatch(matchesAdapter.getSelectedMatch(), context);
        });
        btnMenu.addElement(R.drawable.ic_icons8_chat_bubble_orange, R.string.message, 0, v -> {
            ChatUtil.gotoPrivChat(matchesAdapter.getSelectedMatch(), context);
        });
        btnMenu.addElement(R.drawable.ic_recarga, R.string.recarga, 1, v -> {
            // The progress calls are wrapped so that an exception from showing or dismissing the
            // dialog does not stop the request.
            try {
                ((BaseActivity) context).showProgress();
            } catch (Exception ignore) {
            }
            // Looks up the profile by the selected match's user id, converted to a string for the
            // call.
            RestClient.get().viewProfile(String.valueOf(matchesAdapter.getSelectedMatch().getIdUsers())).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    try {
                        ((BaseActivity) context).dismissProgress();
                    } catch (Exception ignore) {
                    }
                    // A non-2xx response goes to showErrorOccurred with the whole response.
                    if (response.isSuccessful()) {
                        User u = response.body();
                        // A missing body or phone number opens a confirm dialog. Accepting sends a
                        // message asking for the number, giving sendMessage one callback that
                        // opens the private chat and one that shows a not-sent error. Cancel and
                        // the other dialog callbacks do nothing.
                        if ((u == null) || (u.getPhoneNumber() == null)) {
                            String title = context.getString(R.string.app_name);
                            String content = context.getString(R.string.profile_without_cell_number);
                            String btnLabel1 = context.getString(R.string.cancel);
                            String btnLabel2 = context.getString(R.string.accept);
                            new ConfirmDialog(context, title, content, btnLabel1, btnLabel2, new ConfirmDialog.OnActionListener() {
                                @Override
                                public void onButtonAcceptClicked() {
                                    String message = context.getString(R.string.i_need_your_cell_number);
                                    ChatUtil.sendMessage(message, u, () -> ChatUtil.gotoPrivChat(u, context), () -> {
                                        try {
                                            ((BaseActivity) context).showErrorOccurred(context.getString(R.string.message_not_send), null);
                                        } catch (Exception ignore) {
                                        }
                                    }, context);
                                }

                                @Override
                                public void onButtonCancelClicked() {
                                }

                                @Override
                                public void onDialogDismiss() {

                                }

                                @Override
                                public void onRightButtonClicked() {

                                }

                                @Override
                                public void onLeftNeutralButtonClicked() {

                                }
                            }).show();
                        } else {
                            // When a phone number is present, the fetched profile goes to
                            // ChatUtil.sendRecarga.
                            ChatUtil.sendRecarga(u, context);
                        }
                    } else {
                        ((BaseActivity) context).showErrorOccurred(response, null);
                    }
                }

                // Transport failures, and errors while processing the response, show the
                // throwable's message.
                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    ((BaseActivity) context).showErrorOccurred(t.getMessage(), null);
                }
            });
        }, 2750);

        a.recycle();

        setLayoutManager(new GridLayoutManager(context, 3));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        matchRepository = new MatchRepository();
        matchesAdapter = new MatchesAdapter();
        matchesAdapter.setOnClickMatchListener(this);
        // Updates are posted to the UI thread, and a null data payload keeps the current matches.
        matchRepository.getRooms().observe((LifecycleOwner) context, resource -> {
            ((Activity) context).runOnUiThread(()-> {
                if (resource.data != null) {
                    matchesAdapter.setMatches(resource.data);
                }
            });
        });

        setAdapter(matchesAdapter);
    }

    @Override
    public void OnClickMatch(View view, Match match, int position) {
        // While selecting, Simple clears the selection before inverting the tapped position and
        // Multiple inverts it alongside the rest. With None the tap goes to the outside listener,
        // if one is set.
        if (getSelectingMode() != SelectingMode.None) {
            if (selectingMode == SelectingMode.Simple) {
                matchesAdapter.clearSelection();
            }
            matchesAdapter.invertSelected(position);
        } else if (onClickMatch != null) {
            onClickMatch.OnClickMatch(view, match, position);
        }
    }

    @Override
    public void OnLongClickMatch(View view, Match match, int position) {
        // The popup opens only in None mode, so long presses do nothing while selecting.
        if (selectingMode == SelectingMode.None) {
            btnMenu.showPopup(view);
        }
    }

    public SelectingMode getSelectingMode() {
        return selectingMode;
    }

    public void setSelectingMode(SelectingMode selectingMode) {
        this.selectingMode = selectingMode;
    }

    public void setOnClickMatch(MatchesAdapter.OnClickMatchListener onClickMatch) {
        this.onClickMatch = onClickMatch;
    }

    public List<Match> getSelected() {
        return matchesAdapter.getSelectedList();
    }

    @Override
    public MatchesAdapter getAdapter() {
        return matchesAdapter;
    }

    /**
     * The ordinals match the integer read from the styleable attribute, so reordering the
     * constants changes what each XML value means; LikedMeView uses this enum as well.
     */
    public enum SelectingMode {
        None, Simple, Multiple
    }

}
