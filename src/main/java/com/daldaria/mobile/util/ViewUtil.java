/*
 * Static helpers that fill and style Android views: custom snackbars, date, time and age text,
 * image loading, keyboard control, country and phone-prefix lookup, a location-change check and a
 * new-feature badge. The date helpers share static SimpleDateFormat instances, and FORMATTER_ALL
 * is switched to UTC before each parse, so stored UTC timestamps display in the device's zone. The
 * badge flow runs in order: setFeatureVersion tags a view, isNewFeature and hasNewFeature read
 * that tag against the stored list of shown view ids, updateNewFeacureMark draws or clears the
 * badge, and setNewFeatureShowed records the id so later checks return false.
 */
package com.daldaria.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.glide.GlideImageLoader;
import com.daldaria.mobile.listeners.OnSwipeTouchListener;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.widget.GenderView;
import com.google.android.material.snackbar.Snackbar;

import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ViewUtil {
    /**
     * Snackbar style codes read by makeSnackBar's switch; any other value keeps the default
     * background and text color.
     */
    public static final int TYPE_NORMAL = 0x0;
    public static final int TYPE_SUCCESS = 0x1;
    public static final int TYPE_INFO = 0x2;
    public static final int TYPE_ERROR = 0x3;

    /**
     * Distance in meters (50 km) a new location must exceed before shouldUpdateLocation reports a
     * change.
     */
    private static final float MAX_DISTANCE_IN_METERS = 50 * 1000;

    /**
     * Month names come from the default locale as it was when the class loaded.
     */
    private static final DateFormatSymbols FORMAT_SYMBOLS = new DateFormatSymbols();
    private static final SimpleDateFormat TO_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final SimpleDateFormat TO_OTHER_DATE = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    private static final SimpleDateFormat FORMATTER_ALL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static final SimpleDateFormat TO_TIME_ALL = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private static final SimpleDateFormat TO_TIME = new SimpleDateFormat("HH:mm", Locale.getDefault());


    public static void showSnackBar(Activity activity, String msg, int type, View.OnClickListener onClick) {
        showSnackBar(activity, msg, type, false, onClick);
    }

    /**
     * Anchors on the activity's content root, so the activity must already have a content view.
     */
    public static void showSnackBar(Activity activity, String msg, int type, boolean withIcon, View.OnClickListener onClick) {
        makeSnackBar(activity.findViewById(android.R.id.content), msg, type, withIcon, onClick).show();
    }

    private static Snackbar makeSnackBar(@NonNull View view, String msg, int type, View.OnClickListener onClick) {
        return makeSnackBar(view, msg, type, false, onClick);
    }

    /**
     * Builds the snackbar but does not show it. The view's context must be an Activity, because
     * the custom row is inflated through its layout inflater; any other context makes the cast
     * throw ClassCastException.
     */
    private static Snackbar makeSnackBar(@NonNull View view, String msg, int type, boolean withIcon, View.OnClickListener onClick) {
        // Indefinite length stops the library from dismissing it; the callback below closes it
        // five seconds after it appears instead.
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE);

        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar sb) {
                super.onShown(sb);
                // A no-argument Handler binds to the calling thread's looper, so onShown must run
                // on a looper thread such as the main thread.
                new Handler().postDelayed(snackbar::dismiss, 5000);
            }
        });

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView tvOriginal = snackbarLayout.findViewById(R.id.snackbar_text);
        // INVISIBLE rather than GONE, so the hidden built-in text still reserves its space while
        // the inflated row draws the message.
        tvOriginal.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp: with an icon, 25 px on each side; without one, 100 px on
        // each side.
        params.setMargins(withIcon ? 25 : 100, 0, !withIcon ? 100 : 25, 0);
        snackbarLayout.setLayoutParams(params);
        params.gravity = Gravity.BOTTOM;

        Animation bounce = AnimationUtils.loadAnimation(view.getContext(), R.anim.bounce1);
        bounce.setDuration(1000);

        LinearLayout container;
        // Only the icon layout gets the bounce animation, played once for one second on the icon
        // view.
        if (withIcon) {
            container = (LinearLayout) ((Activity) view.getContext()).getLayoutInflater()
                    .inflate(R.layout.simple_line_icon, null);
            ((ImageView) container.findViewById(R.id.icon)).startAnimation(bounce);
        } else {
            container = (LinearLayout) ((Activity) view.getContext()).getLayoutInflater()
                    .inflate(R.layout.simple_line, null);
        }

        TextView textView = container.findViewById(R.id.textView);
        textView.setText(msg);
        snackbarLayout.addView(container);
        // Text color and a leading icon are set only for success, info and error; TYPE_NORMAL
        // keeps the layout's text color and chooses a dark or light background from the night-mode
        // setting.
        switch (type) {
            case TYPE_NORMAL:
                Context ctx = view.getContext();
                snackbarLayout.setBackgroundResource(
                        BaseActivity.isNigthModeEnabled(Prefs.with(ctx), ctx) ? R.drawable.navigation_background_dark : R.drawable.navigation_background);
                break;
            case TYPE_SUCCESS:
                textView.setTextColor(Color.BLACK);
                snackbarLayout.setBackgroundResource(R.drawable.snackbar_background_success);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icons8_success, 0, 0, 0);
                break;
            case TYPE_INFO:
                textView.setTextColor(Color.WHITE);
                snackbarLayout.setBackgroundResource(R.drawable.snackbar_background_info);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icons8_information, 0, 0, 0);
                break;
            case TYPE_ERROR:
                textView.setTextColor(Color.WHITE);
                snackbarLayout.setBackgroundResource(R.drawable.snackbar_background_error);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icons8_error, 0, 0, 0);
                break;
        }

        // A tap anywhere on the snackbar closes it, and a swipe right, left or down does the same.
        snackbarLayout.setOnClickListener((v) -> snackbar.dismiss());
        snackbarLayout.setOnTouchListener(new OnSwipeTouchListener(view.getContext()) {
            @Override
            public void onSwipeRight() {
                snackbar.dismiss();
            }

            @Override
            public void onSwipeLeft() {
                snackbar.dismiss();
            }

            @Override
            public void onSwipeBottom() {
                snackbar.dismiss();
            }

            // onClick runs once per tap, when the finger lifts, before swipe detection sees the
            // event.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onClick != null && event.getAction() == MotionEvent.ACTION_UP)
                    onClick.onClick(v);
                return super.onTouch(v, event);
            }
        });

        textView.setCompoundDrawablePadding(20);
        return snackbar;
    }

    /**
     * Private overload for callers that already hold an anchor view; it always shows the message
     * without an icon.
     */
    private static void showSnackBar(@NonNull View view, String msg, int type, View.OnClickListener onClick) {
        makeSnackBar(view, msg, type, onClick).show();
    }

    /**
     * Returns whole pixels rounded to the nearest integer; at density 2.75, 15 dp gives 41.25,
     * which rounds to 41.
     */
    public static int dpToPx(Context ctx, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics()));
    }

    /**
     * Unlike dpToPx, this returns the unrounded product: 15 dp at density 2.75 is 41.25.
     */
    public static float dpToPixel(float dp, Resources resources) {
        return (dp * resources.getDisplayMetrics().density);
    }


    /**
     * Null or empty URLs are skipped without touching the view or the progress bar; otherwise the
     * load runs at high priority through GlideImageLoader.
     */
    public static void loadImage(ImageView view, String url, ProgressBar progressBar) {
        if (url != null && !url.isEmpty()) {
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH);


            new GlideImageLoader(view, progressBar).load(url, options);

        }
    }

    /**
     * Expects "yyyy-MM-dd" followed by a space and more text, such as a time. Input with no space,
     * or a date part without three dash-separated fields, leaves the text view unchanged.
     */
    public static void registerDate(TextView textView, String date) {
        if (date != null) {
            String[] split = date.split(" ");
            if (split.length > 1) {
                String[] split1 = split[0].split("-");
                if (split1.length == 3) {
                    // The month number selects a default-locale short month name, cut to three
                    // characters and capitalized. parseInt drops leading zeros from the day, so
                    // day "07" prints as 7. Non-numeric parts throw NumberFormatException to the
                    // caller.
                    date = capitalize(firstThree(FORMAT_SYMBOLS.getShortMonths()[Integer.parseInt(split1[1]) - 1]))
                            + " " + Integer.parseInt(split1[2]) + ", " + split1[0];
                    textView.setText(textView.getContext().getString(R.string.register_date, date));
                }
            }
        }
    }

    /**
     * The input must match "yyyy-MM-dd HH:mm:ss" and is read as UTC. It is shown as dd-MM-yyyy in
     * the device's zone, so a late-evening UTC time can move to the next day. Parse failures are
     * printed and the text is left as it was.
     */
    public static void createdAtDate(TextView textView, String date) {
        if (date != null) {
            try {
                FORMATTER_ALL.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parse = FORMATTER_ALL.parse(date);
                textView.setText(TO_OTHER_DATE.format(parse));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same UTC parse as createdAtDate, but shows only HH:mm in local time: 23:30:00 UTC shows as
     * 01:30 on a UTC+2 device.
     */
    public static void createdAtTime(TextView textView, String date) {
        if (date != null) {
            try {
                FORMATTER_ALL.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parse = FORMATTER_ALL.parse(date);
                textView.setText(TO_TIME.format(parse));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes a bare "yyyy-MM-dd" string. Null or wrongly shaped input still fills the birthdate
     * template, with an empty date.
     */
    public static void birthDate(TextView textView, String date) {
        if (date != null) {
            String[] split1 = date.split("-");
            if (split1.length == 3) {
                date = capitalize(firstThree(FORMAT_SYMBOLS.getShortMonths()[Integer.parseInt(split1[1]) - 1]))
                        + " " + Integer.parseInt(split1[2]) + ", " + split1[0];
            } else {
                date = "";
            }
        } else {
            date = "";
        }

        textView.setText(textView.getContext().getString(R.string.birthdate, date));
    }

    /**
     * Code 0 gives orange, 1 gives green and -1 gives red. For any other code the color stays 0,
     * the resource lookup throws, and the catch leaves the existing filter in place.
     */
    public static void stateIndicator(ImageView imageView, int code) {
        try {
            int color = 0;
            Context ctx = imageView.getContext();
            switch (code) {
                case 0:
                    color = R.color.orange;
                    break;
                case 1:
                    color = R.color.green_accept;
                    break;
                case -1:
                    color = R.color.red_cancel;
                default:
                    break;
            }

            imageView.setColorFilter(ctx.getResources().getColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DateFormat.parse reads from the start of the string, so any text after the yyyy-MM-dd date
     * is ignored.
     */
    public static void age(TextView textView, String date) {
        if (date != null) {
            try {
                Date parse = TO_DATE.parse(date);
                int age = calculateAge(parse, new Date());
                textView.setText(String.valueOf(age));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The view's layout params must be LinearLayout params, or the cast throws. Own messages get a
     * 15 dp top margin and others 1 dp.
     */
    public static void chatMessageMargin(TextView textView, boolean isMine) {
        int padding = dpToPx(textView.getContext(), isMine ? 15 : 1);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.setMargins(0, padding, 0, 0);
        textView.setLayoutParams(params);
    }

    /**
     * The string resource is formatted with the count first and then parsed as HTML, so markup in
     * the resource is rendered. From API 24 on, the compact mode flag is passed.
     */
    public static void htmlSelected(TextView textView, int num) {
        String text = textView.getContext().getString(R.string.invitados, num);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }

    /**
     * Shows the first character in upper case; null or empty input clears the text.
     */
    public static void firstLetter(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(String.valueOf(value.charAt(0)).toUpperCase());
        } else {
            textView.setText("");
        }
    }

    /**
     * A non-empty type that is not one of the three known values shows the public label. Null or
     * empty clears the text.
     */
    public static void groupType(TextView textView, String type) {
        Context context = textView.getContext();
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "public":
                    textView.setText(context.getString(R.string.group_type_public));
                    break;
                case "private":
                    textView.setText(context.getString(R.string.group_type_private));
                    break;
                case "password":
                    textView.setText(context.getString(R.string.group_type_password));
                    break;
                default:
                    textView.setText(context.getString(R.string.group_type_public));
                    break;
            }
        } else {
            textView.setText("");
        }
    }

    /**
     * Both dates are written as yyyyMMdd integers, and the quotient counts whole years. Born on
     * month-day 0615 and checked thirty years later on 0614, the difference is 299999, which
     * divides to 29 because the birthday has not yet come.
     */
    private static int calculateAge(Date dateOfBirth, Date currentDate) {
        int d1 = Integer.parseInt(FORMATTER.format(dateOfBirth));
        int d2 = Integer.parseInt(FORMATTER.format(currentDate));
        return (d2 - d1) / 10000;
    }

    /**
     * The value must be non-empty; substring(0, 1) throws on an empty string.
     */
    public static String capitalize(String value) {
        return value.substring(0, 1).toUpperCase() + value.substring(1);
    }

    private static String firstThree(String value) {
        return value.substring(0, Math.min(3, value.length()));
    }

    /**
     * Reads one char at a time, so every step advances by one. It keeps '+' and anything
     * Character.isDigit accepts: "+1 (23) 4-5" becomes "+12345".
     */
    public static String cleanNumber(String number) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, charCount; i < number.length(); i += charCount) {
            final int codePoint = number.charAt(i);
            charCount = Character.charCount(codePoint);
            if (codePoint == '+' || Character.isDigit(codePoint))
                builder.append(Character.toChars(codePoint));
        }
        return builder.toString();
    }

    /**
     * Returns null when no push token has been stored.
     */
    public static String getDeviceToken(Context ctx) {
        return Prefs.with(ctx).getString("KEY_PUSH_TOKEN", null);
    }

    /**
     * Tries sources in order: the SIM's country ISO whenever the SIM state is not ABSENT, then the
     * network's country ISO if an operator name is reported, then the country of the first
     * configured locale.
     */
    public static String getCountryCode(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName = tm.getNetworkOperatorName();
        return tm.getSimState() != android.telephony.TelephonyManager.SIM_STATE_ABSENT ? tm.getSimCountryIso().toUpperCase()
                : (operatorName != null && !operatorName.isEmpty() ? tm.getNetworkCountryIso().toUpperCase()
                        : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        context.getResources().getConfiguration().getLocales().get(0).getCountry() :
                        context.getResources().getConfiguration().locale.getCountry());
    }

    /**
     * Returns the part before the first space of the first country_codes entry that ends with the
     * ISO code. A matching entry must contain a space, or substring gets -1 and throws. Returns
     * null for an empty code or no match.
     */
    public static String getPhonePrefix(Context context) {
        String id = getCountryCode(context).trim();
        if (!TextUtils.isEmpty(id)) {
            String[] codes = context.getResources().getStringArray(R.array.country_codes);
            id = id.toUpperCase();
            for (String code : codes) {
                if (code.endsWith(id)) {
                    return code.substring(0, code.indexOf(" "));
                }
            }
        }

        return null;
    }

    /**
     * Null input fails on unboxing and an index outside the enum's range fails on lookup; both
     * return null.
     */
    public static String getGender(Integer integer) {
        try {
            return GenderView.Gender.values()[integer].toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static void btnDownAnimation(@NonNull View v, Context ctx) {
        Animation bounce = AnimationUtils.loadAnimation(ctx, R.anim.bounce);
        v.startAnimation(bounce);
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the keyboard to
     * close.
     */
    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * matches needs the whole string to be one or more of the listed sequences, so an empty string
     * or any mixed text returns false.
     */
    public static boolean isEmoji(String szCheck) {
        final String emojiPattern = "(?:[\uD83C\uDFF4\uDB40\uDC67\uDB40\uDC62\uDB40\uDC00-\uDB40\uDD9A]\uFE0F?|[\uD83E\uDD00-\uD83E\uDDFF\u200D]|[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)+";
        return szCheck.matches(emojiPattern);
    }

    /**
     * Returns true when no user is saved or a saved coordinate is zero, false when both
     * coordinates are unchanged, and otherwise true only for a move beyond 50 km. A 60 km move
     * returns true and a 10 km move returns false.
     */
    public static boolean shouldUpdateLocation(Prefs prefs, Location newLocation) {
        User savedUser = prefs.getObject("user", User.class);
        if (savedUser == null)
            return true;
        double oldLatitude = savedUser.getLatitude(),
                oldLongitude = savedUser.getLongitude(),
                newLatitude = newLocation.getLatitude(),
                newLongitude = newLocation.getLongitude();
        // String.valueOf of a double prints zero as "0.0", so either stored coordinate being zero
        // skips the distance check.
        boolean dontCheck = String.valueOf(oldLatitude).equals("0") ||
                String.valueOf(oldLatitude).equals("0.0") ||
                String.valueOf(oldLongitude).equals("0") ||
                String.valueOf(oldLongitude).equals("0.0");
        if (dontCheck) {
            return true;
        }

        if ((oldLatitude == newLatitude) && (oldLongitude == newLongitude)) {
            return false;
        }

        Location locationA = new Location("locationA");
        locationA.setLatitude(oldLatitude);
        locationA.setLongitude(oldLongitude);

        Location locationB = new Location("locationB");
        locationB.setLatitude(newLatitude);
        locationB.setLongitude(newLongitude);

        return locationA.distanceTo(locationB) > MAX_DISTANCE_IN_METERS;
    }

    /**
     * Reads View's private listener holder by reflection and returns its click listener. It
     * returns null when the view has no listener holder yet, and on any reflection failure, since
     * the catch swallows every exception.
     */
    public static View.OnClickListener getOnClickListener(View view) {
        try {
            Class<?> viewClazz   = Class.forName("android.view.View");
            Field listenerInfoField = viewClazz.getDeclaredField("mListenerInfo");
            if (listenerInfoField != null) {
                listenerInfoField.setAccessible(true);
            }
            Object listenerInfo = listenerInfoField.get(view);
            Class<?> listenerClazz = Class.forName("android.view.View$ListenerInfo");
            Field oldOnClickListener = listenerClazz.getDeclaredField("mOnClickListener");
            if (oldOnClickListener != null && listenerInfo != null)
                return (View.OnClickListener) oldOnClickListener.get(listenerInfo);

        } catch (Exception e) { }

        return null;
    }



    /**
     * Copies the drawable through its constant state and mutates the copy, so the tint does not
     * spread to other drawables sharing that state. Before API 21, an SRC_IN color filter stands
     * in for the tint.
     */
    public static Drawable setTint(Drawable d, int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(d.getConstantState().newDrawable().mutate());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(wrappedDrawable, color);
        } else {
            wrappedDrawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        return wrappedDrawable;
    }

    /**
     * A view is new when its feature-version tag is at most 2800 and its id is not found in the
     * stored shown-ids string. A view with no tag fails on unboxing and returns false.
     */
    public static boolean isNewFeature(View view) {
        try {
            if (2800 >= (int) view.getTag(R.string.app_name)) {
                if (!Prefs.with(view.getContext()).getString("KEY_NEW_FEATURE_VERSION", "")
                        .contains(String.valueOf(view.getId()))) {
                    return true;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return false;
    }

    /**
     * Looks at the group and its direct children only; deeper descendants are not checked.
     */
    public static boolean hasNewFeature(ViewGroup viewGroup) {
        if (isNewFeature(viewGroup))
            return true;

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (isNewFeature(viewGroup.getChildAt(i)))
                return true;
        }

        return false;
    }

    /**
     * Stores the version under the same tag key isNewFeature reads, and returns the view for
     * chaining.
     */
    public static View setFeatureVersion(View view, int version) {
        view.setTag(R.string.app_name, version);
        return view;
    }

    /**
     * Appends the id to the stored array only while the view still counts as new, so repeated
     * calls do not add duplicates.
     */
    public static void setNewFeatureShowed(View view) {
        Prefs prefs = Prefs.with(view.getContext());
        if (isNewFeature(view) && !prefs.getString("KEY_NEW_FEATURE_VERSION", "").contains(String.valueOf(view.getId()))) {
            List<String> strings = new ArrayList<>(Arrays.asList(prefs.getStringArray("KEY_NEW_FEATURE_VERSION", new String[0])));
            strings.add(String.valueOf(view.getId()));
            prefs.save("KEY_NEW_FEATURE_VERSION", strings.toArray(new String[]{}));
        }
    }

    /**
     * View.setForeground exists only from API 23, so below that the view is returned unchanged.
     * Here the badge is cleared by setting a null foreground.
     */
    public static View updateNewFeacureMark(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isNewFeature(view))
                view.setForeground(view.getContext().getResources().getDrawable(R.drawable.new_feature));
            else
                view.setForeground(null);
        }

        return view;
    }

    /**
     * Same check across the group and its children, but a group with no new feature gets the empty
     * drawable rather than null.
     */
    public static View updateNewFeacureMark(ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasNewFeature(viewGroup))
                viewGroup.setForeground(viewGroup.getContext().getResources().getDrawable(R.drawable.new_feature));
            else
                viewGroup.setForeground(viewGroup.getContext().getResources().getDrawable(R.drawable.empty));
        }

        return viewGroup;
    }
}
