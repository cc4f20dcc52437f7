package com.daldaria.mobile.apimanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daldaria.mobile.util.Prefs;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * Gives the app its backend service. get() signs every call with the session hash the sign-in
 * stored in the "user_token" pref and posts every HTTP status to the last-response LiveData, whose
 * 401 makes BaseActivity log the user out; getSimple() sends neither (it only deletes chat
 * conversations, which name their user). Callbacks run on the main thread, as the callers expect.
 * The base URL comes from the system property daldaria.api.url, so runs and tests can point it at
 * a local backend.
 */
public class RestClient {
    /** System property holding the backend's base URL. */
    public static final String BASE_URL_PROPERTY = "daldaria.api.url";
    /** Base URL when the property is not set. */
    public static final String DEFAULT_BASE_URL = "https://api.dating.example/";

    private static final MutableLiveData<Integer> lastApiResponse = new MutableLiveData<>();
    private static Context appContext;
    private static ApiService service;
    private static ApiService simpleService;
    private static String serviceUrl;

    /**
     * Gives RestClient the context it reads the session hash with; the Application calls it once
     * at start-up.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The backend service with the session hash and status reporting.
     */
    public static synchronized ApiService get() {
        build();
        return service;
    }

    /**
     * The backend service without the session hash and without status reporting.
     */
    public static synchronized ApiService getSimple() {
        build();
        return simpleService;
    }

    /**
     * HTTP status of each response of get(), set on the main thread in arrival order.
     */
    public static LiveData<Integer> getLastApiResponse() {
        return lastApiResponse;
    }

    /**
     * The base URL from daldaria.api.url, ending in "/" as Retrofit needs.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * (Re)builds both services when the base URL changed since the last build.
     */
    private static void build() {
        String url = getBaseUrl();
        if (service != null && url.equals(serviceUrl)) return;
        OkHttpClient simple = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        OkHttpClient signed = simple.newBuilder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = token();
                    if (token != null && !token.isEmpty()) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    Response response = chain.proceed(request);
                    // One main-thread setValue per response: postValue would keep only the latest
                    // of several quick statuses, and a 401 could be lost.
                    int code = response.code();
                    onMain(() -> lastApiResponse.setValue(code));
                    return response;
                })
                .build();
        service = retrofit(url, signed).create(ApiService.class);
        simpleService = retrofit(url, simple).create(ApiService.class);
        serviceUrl = url;
    }

    private static Retrofit retrofit(String url, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                // Retrofit only finds the main thread by itself on a Dalvik VM.
                .callbackExecutor(RestClient::onMain)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .build();
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The stored session hash, or null before sign-in or before init.
     */
    private static String token() {
        if (appContext == null) {
            Timber.i("RestClient.init was not called; sending without session hash");
            return null;
        }
        return Prefs.with(appContext).getString("user_token", null);
    }
}
