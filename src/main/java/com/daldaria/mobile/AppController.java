package com.daldaria.mobile;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beldetro.pro.core.AppSettings;
import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.bumptech.glide.Glide;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.adapter.SearchProfileAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.database.DaldariaRoomDatabase;
import com.daldaria.mobile.models.Search;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.repository.MatchRepository;
import com.daldaria.mobile.singleton.UserSingleton;
import com.daldaria.mobile.util.AppConstant;
import com.daldaria.mobile.util.NotificactionUtil;
import com.daldaria.mobile.util.Prefs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.stripe.android.PaymentConfiguration;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The Application. At start-up it sets up logging, the REST client, the local database,
 * payments, ads, notification channels and the chat SDK; afterwards it holds what the
 * screens share: the app context, the main activity, the open chat, the search results, the
 * interstitial ad and a few once-per-process flags.
 */
public class AppController extends Application {

    /** Chat SDK app id (system property daldaria.chat.appId). */
    public static final String CHAT_APP_ID_PROPERTY = "daldaria.chat.appId";
    private static final String CHAT_APP_ID = "daldaria";
    private static final String CHAT_API_KEY = "daldaria-android";
    /** Presence of every user of the app is followed (matches and likes are not XMPP friends). */
    private static final String CHAT_SUBSCRIPTION_TYPE = "ALL_USERS";
    private static final String STRIPE_PUBLISHABLE_KEY = "pk_test_daldaria";
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    /** Profiles asked for in each search page. */
    private static final int SEARCH_COUNT = 10;

    /** Id of the chat open on screen (user uid or group guid), "" when none. */
    public static String currentChat = "";
    public static InterstitialAd interstitialAd;
    public static DaldariaRoomDatabase daldariaRoomDatabase;

    private static Context appContext;
    private static WeakReference<MainActivity> mainActivity = new WeakReference<>(null);
    private static final MutableLiveData<SearchProfileAdapter> searchResults = new MutableLiveData<>();
    private static Call<Search> searchCall;
    /** Ids of the profiles the search results listed since the last reset (see loadProfiles). */
    private static final Set<Integer> listed = new HashSet<>();
    private static MatchRepository matchRepository;
    private static boolean analyticsInitialized;
    private static boolean crashlyticsInitialized;
    private static boolean profileUpdated;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Timber.plant(new Timber.DebugTree());
        Prefs.with(this);
        RestClient.init(this);
        daldariaRoomDatabase = DaldariaRoomDatabase.getDatabase(this);
        matchRepository = new MatchRepository();
        PaymentConfiguration.init(this, STRIPE_PUBLISHABLE_KEY);
        interstitialAd = newInterstitial();
        NotificactionUtil.createNotificationChanels(this);
        BeldeTro.init(this, System.getProperty(CHAT_APP_ID_PROPERTY, CHAT_APP_ID),
                new AppSettings(CHAT_SUBSCRIPTION_TYPE, null), new BeldeTro.CallbackListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Timber.i("Chat SDK ready: %s", s);
                    }

                    @Override
                    public void onError(BeldeTroException e) {
                        Timber.e(e);
                    }
                });
    }

    /** The chat SDK API key the app signs in with. */
    public static String getChatApiKey() {
        return CHAT_API_KEY;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The main screen while it exists, else null. */
    public static MainActivity mainActivity() {
        return mainActivity.get();
    }

    public static void setMainActivity(MainActivity activity) {
        mainActivity = new WeakReference<>(activity);
    }

    /** The logged-in app user: the singleton's, else the one stored at sign-in (null if none). */
    public static User getUser(Context context) {
        User user = UserSingleton.getInstance().getUser();
        if (user == null) {
            user = Prefs.with(context).getObject(AppConstant.KEY_USER, User.class);
            UserSingleton.getInstance().setUser(user);
        }
        return user;
    }

    /**
     * Profiles still to show in the search; a null value means the last search failed with
     * nothing to show.
     */
    public static MutableLiveData<SearchProfileAdapter> getSearchResults() {
        return searchResults;
    }

    /**
     * Fetches a page of search profiles into the search results. Without loadMore or reset, a
     * non-empty result list is only published again. loadMore appends the new profiles (those not
     * listed yet) to the list; reset drops the list (and any search on its way) and starts a new
     * one. A failure publishes null when there is nothing to show, and keeps the list otherwise.
     * A profile listed before and gone from the list was liked or disliked on the search tab;
     * it is not listed again, though a search may be answered before that like or dislike.
     */
    public static void loadProfiles(boolean loadMore, boolean reset) {
        SearchProfileAdapter current = searchResults.getValue();
        if (!loadMore && !reset && current != null && current.size() > 0) {
            searchResults.setValue(current);
            return;
        }
        if (searchCall != null) {
            if (!reset) {
                return;
            }
            searchCall.cancel();
        }
        if (reset && current != null) {
            for (int i = 0; i < current.size(); i++) {
                listed.remove(current.get(i).getIdUsers()); // not decided: may come back
            }
        }
        final SearchProfileAdapter base = reset || current == null ? new SearchProfileAdapter(appContext) : current;
        Call<Search> call = RestClient.get().search(SEARCH_COUNT);
        searchCall = call;
        call.enqueue(new Callback<Search>() {
            @Override
            public void onResponse(Call<Search> call, Response<Search> response) {
                if (call.isCanceled() || searchCall != call) {
                    return;
                }
                searchCall = null;
                if (response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                    // add() skips a profile already listed (same id).
                    for (User user : response.body().getResults()) {
                        if (listed.add(user.getIdUsers()) || base.contains(user)) {
                            base.add(user);
                        }
                    }
                    searchResults.setValue(base);
                } else {
                    failed(base);
                }
            }

            @Override
            public void onFailure(Call<Search> call, Throwable t) {
                if (call.isCanceled() || searchCall != call) {
                    return;
                }
                searchCall = null;
                Timber.e(t);
                failed(base);
            }
        });
    }

    private static void failed(SearchProfileAdapter base) {
        searchResults.setValue(base.size() == 0 ? null : base);
    }

    /** Shows the interstitial when one is loaded. */
    public static void showAdd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /** Loads an interstitial when none is ready. */
    public static void getReadyAds() {
        if (interstitialAd == null) {
            interstitialAd = newInterstitial();
        } else if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /** After an interstitial was shown: an interstitial shows once, so a new one is loaded. */
    public static void finishAdView() {
        interstitialAd = newInterstitial();
    }

    private static InterstitialAd newInterstitial() {
        InterstitialAd ad = new InterstitialAd(appContext);
        ad.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }

    /** Local matches, for lookups off the main thread. */
    public static MatchRepository getMatchRepository() {
        if (matchRepository == null) {
            matchRepository = new MatchRepository();
        }
        return matchRepository;
    }

    /** HTTP status of the REST client's last response; BaseActivity logs out on 401. */
    public static LiveData<Integer> getLastApiResponseObserver() {
        return RestClient.getLastApiResponse();
    }

    public static boolean getAnalyticsInitialized() {
        return analyticsInitialized;
    }

    public static void setAnalyticsInitialized(boolean initialized) {
        analyticsInitialized = initialized;
    }

    public static boolean getCrashlyticsInitialized() {
        return crashlyticsInitialized;
    }

    public static void setCrashlyticsInitialized(boolean initialized) {
        crashlyticsInitialized = initialized;
    }

    /** Whether the profile was edited since the profile page last showed it. */
    public static boolean getProfileUpdated() {
        return profileUpdated;
    }

    public static void setProfileUpdated(boolean updated) {
        profileUpdated = updated;
    }

    /**
     * On logout (prefs already cleared): forgets the user's local data (matches, likes, search,
     * open chat) and the once-per-user flags, so the next user starts clean.
     */
    public static void cleanAllUserData() {
        currentChat = "";
        analyticsInitialized = false;
        crashlyticsInitialized = false;
        profileUpdated = false;
        if (searchCall != null) {
            searchCall.cancel();
            searchCall = null;
        }
        searchResults.setValue(null);
        listed.clear();
        if (daldariaRoomDatabase != null) {
            AsyncTask.execute(() -> daldariaRoomDatabase.clearAllTables());
        }
    }

    /** Forgets, off the main thread, the local like of that user. */
    public static void deleteLikeMe(int userId, Context context) {
        AsyncTask.execute(() -> DaldariaRoomDatabase.getDatabase(context).likedMeDao().deleteByUserId(userId));
    }

    /** Downloads the image into Glide's disk cache, so it shows at once later. */
    public static void downloadCacheImage(String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(appContext).downloadOnly().load(url).submit();
        }
    }
}
