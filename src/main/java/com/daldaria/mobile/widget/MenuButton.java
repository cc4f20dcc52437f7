/*
 * Shows an image button that opens a dropdown menu popup. The popup holds fixed entries from an
 * inflated layout plus rows built at runtime, and there is a second small popup that points to
 * entries flagged as new. The constructor calls init, which builds the menu popup once and makes
 * the button toggle it. A fixed entry is visible only while its listener is set, and every entry
 * click goes through run: dismiss, call the listener, mark the entry as seen, refresh the badges.
 * The rows container, both popup windows and the shared auto-hide runnable are state shared by all
 * methods, and the context must be an Activity because several methods cast it.
 */
package com.daldaria.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageButton;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.util.Prefs;
import com.daldaria.mobile.util.ViewUtil;

import java.util.concurrent.TimeUnit;

public class MenuButton extends AppCompatImageButton {
    private Context context;
    /**
     * Starts as the inflated menu layout and acts as the build-once guard in createPopupWindow.
     * showPopupNewFeature later reassigns it to the toast layout.
     */
    private LinearLayout view;
    private PopupWindow popupWindow;
    /**
     * The new-feature toast window. It stays null until the first showPopupNewFeature call, which
     * is why showPopup wraps its dismiss in a try.
     */
    private PopupWindow popupNFWindow;
    /**
     * Container for all menu rows. Counting, adding, removing and badge refresh all operate on its
     * children.
     */
    private LinearLayout popup;
    private LinearLayout popupNF;
    private View ediBtn;
    private View shareBtn;
    private View reportBtn;
    private View dislikeBtn;
    private View settingsBtn;
    private View clearBtn;
    private View removeBtn;
    private View.OnClickListener shareListener;
    private View.OnClickListener editListener;
    private View.OnClickListener reportListener;
    private View.OnClickListener dislikeListener;
    private View.OnClickListener remListener;
    private View.OnClickListener clearListener;
    private View.OnClickListener settingsListener;

    public MenuButton(Context context) {
        this(context, null);
    }

    public MenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is kept for inflating and resource lookups. init runs here, so the popup and the
     * fixed buttons exist before any setter can be called.
     */
    public MenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void createPopupWindow() {
        // Returns early if the layout is already built, so the popup and button bindings are
        // created only once.
        if (view != null) return;

        view = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.menu_preview_profile, null);
        // The last argument makes the popup focusable, so it takes input focus while shown.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setClippingEnabled(true);
        popup = (LinearLayout) view.findViewById(R.id.popup);

        // Edit profile button setup
        ediBtn = view.findViewById(R.id.btn_edit_profile);
        // The lambda reads editListener when the click happens, not when it is bound. A listener
        // set later through its setter is picked up without rebinding, and the same holds for each
        // fixed button below.
        ediBtn.setOnClickListener(v -> run(ediBtn, editListener));

        // Share button setup
        shareBtn = view.findViewById(R.id.btn_share);
        shareBtn.setOnClickListener(v -> run(shareBtn, shareListener));

        // Report button setup
        reportBtn = view.findViewById(R.id.btn_report);
        reportBtn.setOnClickListener(v -> run(reportBtn, reportListener));

        // Dislike button setup
        dislikeBtn = view.findViewById(R.id.btn_dislike);
        dislikeBtn.setOnClickListener(v -> run(dislikeBtn, dislikeListener));

        // Settings button setup
        settingsBtn = view.findViewById(R.id.btn_settings);
        settingsBtn.setOnClickListener(v -> run(settingsBtn, settingsListener));

        // Chat buttons setup
        clearBtn = view.findViewById(R.id.btn_empty_chat);
        clearBtn.setOnClickListener(v -> run(clearBtn, clearListener));

        removeBtn = view.findViewById(R.id.btn_rem_chat);
        removeBtn.setOnClickListener(v -> run(removeBtn, remListener));
    }

    private void init() {
        setImageResource(R.drawable.ic_menu);
        createPopupWindow();
        // Toggles the popup: a tap while it shows closes it, otherwise it opens below this button.
        setOnClickListener(v -> {
            if (popupWindow.isShowing())
                popupWindow.dismiss();
            else showPopup(v);
        });

        // Sets the badge on this button at construction from whatever entries the inflated layout
        // already carries.
        updateNewFeacureMark();
    }

    /**
     * Dismisses the popup before calling the listener, so whatever the listener opens is not
     * covered by the menu. The entry is then passed to ViewUtil.setNewFeatureShowed and all badges
     * are recomputed, so a tapped new entry can lose its mark.
     */
    private void run(View v, View.OnClickListener listener) {
        popupWindow.dismiss();
        if (listener != null) listener.onClick(v);

        ViewUtil.setNewFeatureShowed(v);
        updateNewFeacureMark();
    }

    public void setShareListener(View.OnClickListener listener) {
        shareListener = listener;
        // A null listener hides the entry with GONE rather than INVISIBLE. showPopup counts only
        // visible children, so hidden entries also do not add to the popup height. The same rule
        // holds for each setter below.
        shareBtn.setVisibility(shareListener == null ? GONE : VISIBLE);
    }

    public void setEditListener(View.OnClickListener listener) {
        editListener = listener;
        ediBtn.setVisibility(editListener == null ? GONE : VISIBLE);
    }

    public void setReportListener(View.OnClickListener listener) {
        reportListener = listener;
        reportBtn.setVisibility(reportListener == null ? GONE : VISIBLE);
    }

    public void setDislikeListener(View.OnClickListener listener) {
        dislikeListener = listener;
        dislikeBtn.setVisibility(dislikeListener == null ? GONE : VISIBLE);
    }

    public void setSettingsListener(View.OnClickListener listener) {
        settingsListener = listener;
        settingsBtn.setVisibility(settingsListener == null ? GONE : VISIBLE);
    }

    public void setClearListener(View.OnClickListener listener) {
        clearListener = listener;
        clearBtn.setVisibility(clearListener == null ? GONE : VISIBLE);
    }

    public void setRemListener(View.OnClickListener listener) {
        remListener = listener;
        removeBtn.setVisibility(remListener == null ? GONE : VISIBLE);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Inserts before the current last child. When the popup is empty, the index is -1 and
     * ViewGroup.addView appends instead. Any exception is printed and the view is still returned.
     */
    public View addElement(View v) {
        try {
            addElement(v, popup.getChildCount() - 1);
        } catch (Exception e){
            e.printStackTrace();
        }
        return v;
    }

    public View addElement(View v, int index) {
        // Takes the click listener already set on v and wraps it, so the original listener runs
        // first and the popup is dismissed after it.
        View.OnClickListener listener = ViewUtil.getOnClickListener(v);
        v.setOnClickListener(v1 -> {
            if (listener != null) listener.onClick(v1);
            popupWindow.dismiss();
        });
        popup.addView(v, index);

        // Recomputes badges so a newly added row that is flagged as new marks this button at once.
        updateNewFeacureMark();

        return v;
    }

    public View createElement(@DrawableRes int image, String text, View.OnClickListener listener, Integer itemTag) {
        // The overloads below only turn a resource id into a Drawable or String and default the
        // index to one before the last child. Each one ends in the Drawable and String versions of
        // addElement or createElement.
        return createElement(image, text, popup.getChildCount() - 1, listener, itemTag);
    }

    public View addElement(@DrawableRes int image, String text, View.OnClickListener listener, Integer itemTag) {
        return addElement(image, text, popup.getChildCount() - 1, listener, itemTag);
    }

    public View addElement(@DrawableRes int image, String text, int index, View.OnClickListener listener, Integer itemTag) {
        return addElement(context.getResources().getDrawable(image), text, index, listener, itemTag);
    }

    public View createElement(@DrawableRes int image, String text, int index, View.OnClickListener listener, Integer itemTag) {
        return createElement(context.getResources().getDrawable(image), text, index, listener, itemTag);
    }

    public View addElement(Drawable image, int itemNameId, View.OnClickListener listener, Integer itemTag) {
        return addElement(image, itemNameId, popup.getChildCount() - 1, listener, itemTag);
    }

    public View createElement(Drawable image, int itemNameId, View.OnClickListener listener, Integer itemTag) {
        return createElement(image, itemNameId, popup.getChildCount() - 1, listener, itemTag);
    }

    public View addElement(Drawable image, int itemNameId, int index, View.OnClickListener listener, Integer itemTag) {
        return addElement(image, context.getResources().getString(itemNameId), index, listener, itemTag);
    }

    public View createElement(Drawable image, int itemNameId, int index, View.OnClickListener listener, Integer itemTag) {
        return createElement(image, context.getResources().getString(itemNameId), index, listener, itemTag);
    }

    public View addElement(@DrawableRes int image, int itemNameId, View.OnClickListener listener) {
        return addElement(image, itemNameId, listener, null);
    }

    public View addElement(@DrawableRes int image, int itemNameId, View.OnClickListener listener, Integer itemTag) {
        return addElement(image, itemNameId, popup.getChildCount() - 1, listener, itemTag);
    }

    public View createElement(@DrawableRes int image, int itemNameId, View.OnClickListener listener) {
        return createElement(image, itemNameId, listener, null);
    }

    public View createElement(@DrawableRes int image, int itemNameId, View.OnClickListener listener, Integer itemTag) {
        return createElement(image, itemNameId, popup.getChildCount() - 1, listener, itemTag);
    }

    public View addElement(@DrawableRes int image, int itemNameId, int index, View.OnClickListener listener) {
        return addElement(image, itemNameId, index, listener, null);
    }

    public View addElement(@DrawableRes int image, int itemNameId, int index, View.OnClickListener listener, Integer itemTag) {
        return addElement(image, context.getString(itemNameId), index, listener, itemTag);
    }

    public View createElement(@DrawableRes int image, int itemNameId, int index, View.OnClickListener listener, Integer itemTag) {
        return createElement(image, context.getString(itemNameId), index, listener, itemTag);
    }

    public View addElement(Drawable image, String itemName, View.OnClickListener listener, Integer itemTag) {
        return addElement(image, itemName, popup.getChildCount() - 1, listener, itemTag);
    }

    public View createElement(Drawable image, String itemName, View.OnClickListener listener, Integer itemTag) {
        return createElement(image, itemName, popup.getChildCount() - 1, listener, itemTag);
    }

    public View addElement(Drawable image, String itemName, int index, View.OnClickListener listener, Integer itemTag) {
        // Builds the row and then inserts it through addElement(View, int). The row's own
        // listener, which goes through run, is therefore wrapped once more.
        return addElement(createElement(image, itemName, listener, itemTag), index);
    }

    public View createElement(Drawable image, String itemName, int index, View.OnClickListener listener) {
        return createElement(image, itemName, index, listener, null);
    }

    public View createElement(Drawable image, String itemName, int index, View.OnClickListener listener, Integer itemTag) {
        // The row is a horizontal LinearLayout with an icon and a label. A transparent divider
        // between them, drawn only in the middle, sets their spacing.
        LinearLayout menuItem = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuItem.setOrientation(LinearLayout.HORIZONTAL);
        menuItem.setGravity(Gravity.CENTER);

        menuItem.setDividerDrawable(context.getResources().getDrawable(R.drawable.empty));
        menuItem.setDividerPadding((int) context.getResources().getDimension(R.dimen.menu_divider_padding));
        menuItem.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        menuItem.setLayoutParams(params);
        menuItem.setOnClickListener(v -> run(menuItem, listener));
        if (itemTag != null) {
            // The tag is stored under the R.string.app_name key rather than the plain tag slot.
            menuItem.setTag(R.string.app_name, itemTag);

            // Derive a view id from the tag, the item name and the hosting context class
            char[] cs = (itemName + this.context.getClass().getName()).toCharArray();
            Integer itemId = itemTag;

            for (char c : cs) itemId += c;
            // The id ends up as 2 * itemTag plus the sum of the char codes of the name and the
            // context class name. For example, tag 5 and chars summing to 1000 give 1010. The
            // Integer sum wraps on overflow, and the same inputs always give the same id.
            menuItem.setId(itemTag + itemId);
        }

        ImageView menuItemIcon = new ImageView(context);
        int iconSewidth = (int) context.getResources().getDimension(R.dimen.menu_image_size);
        menuItemIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSewidth, iconSewidth));
        // The icon tint depends on night mode: text_grey when it is enabled, icon_theme_claro
        // otherwise.
        menuItemIcon.setImageDrawable(ViewUtil.setTint(image, BaseActivity.isNigthModeEnabled(Prefs.with(this.context), this.context) ? context.getResources().getColor(R.color.text_grey) : context.getResources().getColor(R.color.icon_theme_claro)));

        int menuItemIconPadding = ViewUtil.dpToPx(context, 7);

        menuItemIcon.setPadding(menuItemIconPadding, menuItemIconPadding, menuItemIconPadding, menuItemIconPadding);
        // The ids btn and text are what updateNewFeacureMark4View and showNewFeatureToast look up,
        // so rows must keep them.
        menuItemIcon.setId(R.id.btn);

        menuItem.addView(menuItemIcon);

        // View.setForeground on an ImageView needs API 23, so below that no new-feature mark is
        // drawn on rows.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ViewUtil.hasNewFeature(menuItem))
                menuItemIcon.setForeground(getResources().getDrawable(R.drawable.new_feature));
            else menuItemIcon.setForeground(null);
        }

        TextView menuItemName = new TextView(context);
        menuItemName.setId(R.id.text);
        int rightMargin = (int) context.getResources().getDimension(R.dimen.menu_margin);
        LinearLayout.LayoutParams nameLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameLP.setMarginEnd(rightMargin);
        menuItemName.setLayoutParams(nameLP);

        menuItemName.setText(itemName);

        menuItem.addView(menuItemName);

        // This recomputes badges over the popup's current children, which does not yet include
        // this row unless it is added later.
        updateNewFeacureMark();

        return menuItem;
    }

    public void removeElement(int itemIndex) {
        // Throws if the index is out of range. The popup is not resized until the next showPopup.
        popup.removeViewAt(itemIndex);
    }

    public void removeElement(View fromRemove) {
        if (fromRemove != null) popup.removeView(fromRemove);
    }

    /**
     * Anchors the popup to this button with no horizontal offset.
     */
    public void showPopup() {
        showPopup(this, 0);
    }

    public void showPopup(View v, int offsetX) {
        try {
            // Closes any new-feature toast first so both popups are never shown together. A null
            // window before the first toast throws, and the catch absorbs it.
            popupNFWindow.dismiss();
        } catch (Exception dne) {
            // tried to dismiss a popup that was not successfully created. Meh, nothing I can do
        }

        int itemsInPopup = 0;

        for (int i = 0; i < popup.getChildCount(); i++) {
            if (popup.getChildAt(i).getVisibility() == VISIBLE) itemsInPopup += 1;
        }

        // With no visible entry, nothing is shown instead of an empty popup.
        if (itemsInPopup == 0) return;

        // The height is 37 dp per visible entry, plus 24 dp for each gap between entries, plus 20
        // dp. For three entries: extra = 2 * 24 + 20 = 68, and 37 * 3 + 68 = 179 dp, which is then
        // converted to pixels.
        int extra = (itemsInPopup - 1) * 24 + 20;
        int totalPopupHeight = ViewUtil.dpToPx(context, 37 * itemsInPopup + extra);

        popupWindow.setHeight(totalPopupHeight);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        int top = location[1];
        int boxHeight = v.getHeight();

        // offsetX is a horizontal offset from the anchor's left edge.
        popupWindow.showAsDropDown(v, offsetX, 0);

        try {
            // Dim the content behind the popup
            View container = (View) popupWindow.getContentView().getParent();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();

            p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            p.dimAmount = 0.3f;
            wm.updateViewLayout(container, p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPopup(View v) {
        showPopup(v, 0);
    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public void setOnDismiss(PopupWindow.OnDismissListener listener) {
        // The listener is set on the menu popup only, not on the new-feature toast.
        popupWindow.setOnDismissListener(listener);
    }

    public void updateNewFeacureMark() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Clears this button's badge first. Each child check below can set it again, so the
            // button stays badged if any row is new.
            setForeground(null);

            for (int i = 0; i < popup.getChildCount(); i++) {
                updateNewFeacureMark4View(popup.getChildAt(i));
            }
        }
    }

    public View updateNewFeacureMark4View(View view) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                // A view counts as new when it is flagged itself or, for a ViewGroup, when
                // ViewUtil.hasNewFeature reports so. The button's badge is set before the btn
                // lookup, so it still appears even if that lookup fails.
                if (ViewUtil.isNewFeature(view) || view instanceof ViewGroup && ViewUtil.hasNewFeature((ViewGroup) view)) {
                    setForeground(context.getResources().getDrawable(R.drawable.new_feature));
                    // A child without a view of id btn makes findViewById return null. The
                    // resulting exception is caught and printed, and the view is still returned.
                    view.findViewById(R.id.btn).setForeground(context.getResources().getDrawable(R.drawable.new_feature));
                } else {
                    view.findViewById(R.id.btn).setForeground(context.getDrawable(R.drawable.empty));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public void showPopupNewFeature(Drawable image, String itemName, View anchor) {
        showPopupNewFeature(image, itemName, anchor, null);
    }

    public void showPopupNewFeature(Drawable image, String itemName, View anchor, View.OnClickListener listener) {
        // Don't show if the anchor (the view to show it by) isn't visible.
        if (anchor == null || anchor.getVisibility() != VISIBLE) return;

        // The toast never appears over an open menu.
        if (popupWindow != null && popupWindow.isShowing()) return;

        // The toast layout and window are built once and reused, so each call only replaces the
        // icon and text. The window is not focusable, so it does not take input focus.
        if (popupNF == null) {
            view = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.new_feature_toast, null);
            view.setOnClickListener(v -> hideNewFeatureToast.run());
            popupNF = view.findViewById(R.id.popup);

            popupNFWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupNFWindow.setClippingEnabled(true);
        }

        ((ImageView) popupNF.findViewById(R.id.btn)).setImageDrawable(image);
        ((TextView) popupNF.findViewById(R.id.text)).setText(itemName);

        int itemsInPopup = 0;

        for (int i = 0; i < popupNF.getChildCount(); i++) {
            if (popupNF.getChildAt(i).getVisibility() == VISIBLE) itemsInPopup += 1;
        }

        // The toast height is the menu icon size plus 20 dp, independent of how many children the
        // toast layout has.
        int totalPopupHeight = ViewUtil.dpToPx(context, 20) + (int) context.getResources().getDimension(R.dimen.menu_image_size);

        popupNFWindow.setHeight(totalPopupHeight);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int maxHeight = dm.heightPixels;
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int top = location[1];
        int boxHeight = view.getHeight();

        try {
            // If the anchor cannot host a popup yet, this retries after 3 s on the current
            // thread's looper. The retry passes the same listener, so a tap on that toast behaves
            // the same.
            popupNFWindow.showAsDropDown(anchor);
        } catch (Exception e) {
            // can't show this for some reason, retry later
            new Handler().postDelayed(() -> showPopupNewFeature(image, itemName, anchor, listener), 3000);
        }

        // Both animations run together on the toast content, since the set does not share one
        // interpolator.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce1));
        set.addAnimation(AnimationUtils.loadAnimation(context, R.anim.floating));

        popupNF.startAnimation(set);

        // getHandler is null while this view is detached, so no auto-hide is scheduled then.
        // Removing the pending runnable first restarts the 10 second timer on repeated calls
        // instead of stacking several hides.
        if (getHandler() != null) {
            // Be gone in 10 seconds or less
            getHandler().removeCallbacks(hideNewFeatureToast);
            getHandler().postDelayed(hideNewFeatureToast, TimeUnit.SECONDS.toMillis(10));
        }

        // A tap on the toast body runs the given listener with the anchor or, with none, opens the
        // menu at the anchor, then closes the toast. This replaces the earlier listener on popupNF
        // each call.
        popupNF.setOnClickListener(v -> {
            if (listener != null) listener.onClick(anchor);
            else showPopup(anchor);
            popupNFWindow.dismiss();
        });
    }

    /**
     * Kept as a single field so removeCallbacks can find the same instance that postDelayed
     * queued. It reads popupNFWindow when it runs, not when it is created.
     */
    private Runnable hideNewFeatureToast = () -> popupNFWindow.dismiss();

    public void showNewFeatureToast() {
        showNewFeatureToast(this);
    }

    public void showNewFeatureToast(View anchor) {
        // Each child is cast to LinearLayout outside the try, so every popup child must be one.
        if (ViewUtil.hasNewFeature(popup)) {
            LinearLayout item;

            for (int i = 0; i < popup.getChildCount(); i++) {
                item = (LinearLayout) popup.getChildAt(i);
                if (ViewUtil.hasNewFeature(item)) {
                    try {
                        // Each flagged row calls showPopupNewFeature on the same shared toast, so
                        // the icon and text end up as those of the last flagged row. Rows lacking
                        // the btn or text ids throw, and the exception is caught and printed.
                        showPopupNewFeature(((ImageView) item.findViewById(R.id.btn)).getDrawable(),
                                ((TextView) item.findViewById(R.id.text)).getText().toString(), anchor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
