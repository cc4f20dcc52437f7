/*
 * Runs the main screen: a four-page ViewPager for the search, chat, profile and gift pages, with a
 * navigation bar wired through data binding. onCreate builds a low-power location request and its
 * callback, fills the pager, asks the server for version data and schedules a phone-number prompt
 * ten seconds later. Location moves from getLastLocation or requestNewLocationData into
 * sendLocation, which uploads one fix and then stops updates. The launch intent's notification
 * extras or deep-link Uri choose the first page, or open a group, a profile or a chat. The pager
 * adapter keeps one flag per page, so notify calls reload only the pages that were marked.
 */
package com.daldaria.mobile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.core.GroupMembersRequest;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.GroupMember;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.database.DaldariaRoomDatabase;
import com.daldaria.mobile.databinding.ActivityMainBinding;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.fragment.BaseFragment;
import com.daldaria.mobile.fragment.ChatFragment;
import com.daldaria.mobile.fragment.GiftFragment;
import com.daldaria.mobile.fragment.ProfileFragment;
import com.daldaria.mobile.fragment.SearchFragment;
import com.daldaria.mobile.models.Image;
import com.daldaria.mobile.models.Interest;
import com.daldaria.mobile.models.LocationPutBody;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.models.Version;
import com.daldaria.mobile.singleton.UserSingleton;
import com.daldaria.mobile.util.AppConstant;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.NormalContinueException;
import com.daldaria.mobile.util.ViewUtil;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {
  /**
   * Page count returned by MainPagerAdapter.getCount; it has to match the AppConstant.KEY_*
   * positions handled in getItem and the length of itemChange.
   */
  static final int NUM_ITEMS = 4;
  /**
   * Request code for the location permission request; onRequestPermissionsResult acts only on this
   * code.
   */
  public static final int PERMISSION_ID = 42;
  public static final int PERMISSION_CALL_PHONE = 43;
  /**
   * Request code for the location-settings resolution dialog; a RESULT_OK under this code in
   * onActivityResult starts live location updates.
   */
  private static final int REQUEST_CHECK_SETTINGS = 1235;
  private MainPagerAdapter adapter;
  private ActivityMainBinding binding;
  /**
   * Last fix the server accepted. While it is null, sendLocation may upload a fix; once it is set,
   * every later fix is skipped. getLocation returns it.
   */
  private Location location;
  /**
   * Stays null until updateLocation or requestNewLocationData creates it, which is why onDestroy
   * checks it before removing updates.
   */
  private FusedLocationProviderClient mFusedLocationClient;
  private LocationRequest mLocationRequest;
  private LocationCallback mLocationCallback;
  /**
   * Set in initPager when the launch intent's notification_type starts with "chat"; the adapter's
   * getItem reads it and clears it, so the chat page gets those arguments once.
   */
  private boolean showChatPage = false;
  private int movt = 0;
  private PopupWindow popupNFWindow;
  /**
   * One-shot flags set by goToLikedMe and goToGroup; getItem turns each into a chat argument and
   * then clears it.
   */
  private boolean showLikes = false;
  private boolean showGroup = false;
  /**
   * The three page fragments are created once with the activity. The adapter returns these same
   * instances, and the activity calls them directly.
   */
  private SearchFragment search = SearchFragment.newInstance(this);
  private ChatFragment chat = ChatFragment.newInstance(this);
  private ProfileFragment profile = ProfileFragment.newInstance(this);

  /**
   * True between onResume and onPause; isShowing returns it.
   */
  private boolean showing;
  /**
   * Posted on the base class handler by showMotiv to close the phone prompt after ten seconds; it
   * is removed before each new post, so only one timer is pending.
   */
  private Runnable hideNewFeatureToast = () -> popupNFWindow.dismiss();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppController.setMainActivity(this);
    // Cancels every notification this app has posted once the main screen opens.
    NotificationManagerCompat.from(this).cancelAll();
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    binding.setHandler(new MainActivityHandler());
    binding.pager.setDisableSwipe(false);
    // The request and callback are built first because showSettingDialog and
    // requestNewLocationData pass them to the location client.
    createLocationRequest();
    createLocationCallback();
    initPager();
    // showMotiv returns early if the prompt is already showing, and shows nothing when the user
    // has a phone number.
    new Handler().postDelayed(() -> showMotiv(), 10000);
    checkUpdate();

  }

  /**
   * Asks the server for version data asynchronously; a failed call or a non-2xx response changes
   * nothing. The SplashActivity intent carries the NeedUpdate value in its "update" extra.
   */
  private void checkUpdate() {
    RestClient.get().versions().enqueue(new Callback<Version>() {
      @Override
      public void onResponse(Call<Version> call, Response<Version> response) {
        if (response.isSuccessful()) {
          Intent intent = new Intent(MainActivity.this, SplashActivity.class);
          // The running version is compared as "2.8.0". The pref stores the result after a "2800:"
          // prefix, for example "2800:FORCED". FORCED opens the update prompt and closes this
          // screen; OPTIONAL is prompted at the next launch, through the pref.
          Version.NeedUpdate needUpdate = response.body().getAndroid().needUpdate("2.8.0");
          mPrefs.save("update", "2800:" + needUpdate);
          intent.putExtra("update", needUpdate);
          if (needUpdate == Version.NeedUpdate.FORCED) {
            startActivity(intent);
            finish();
          }
        }
      }

      @Override
      public void onFailure(Call<Version> call, Throwable t) {

      }
    });

  }

  /**
   * Runs only while the "auto_location" pref is true, and an unset pref counts as true. Each call
   * creates a new fused client and then goes on to getLastLocation.
   */
  public void updateLocation() {
    if (mPrefs.getBoolean("auto_location", true)) {
      mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
      getLastLocation();
    }
  }

  @SuppressLint("MissingPermission")
  private void getLastLocation() {
    try {
      if (checkPermissions()) {
        if (isLocationEnabled()) {
          if (mFusedLocationClient != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
              // Passing this activity ties the listener to the activity's lifecycle.
              mFusedLocationClient.getLastLocation().addOnCompleteListener(
                  this, task -> {
                    if (task.isComplete() && task.isSuccessful()) {
                      // This local fix shadows the field of the same name.
                      Location location = task.getResult();
                      if (location == null) {
                        requestNewLocationData();
                      } else {
                        sendLocation(location);
                      }
                    }
                  }
              );
            }
          }
        } else {
          showSettingDialog();
        }
      } else {
        requestPermissions();
      }
    } catch (Exception e) {
      e.printStackTrace();

    }
  }

  /**
   * Checks the device settings against mLocationRequest. If they already satisfy it, updates start
   * at once. A resolvable failure opens the system dialog, whose RESULT_OK returns to
   * onActivityResult under REQUEST_CHECK_SETTINGS. Any other failure, or a failed dialog launch,
   * ends the attempt with no retry.
   */
  private void showSettingDialog() {
    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().
        addLocationRequest(mLocationRequest);
    SettingsClient client = LocationServices.getSettingsClient(this);
    Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
    task.addOnSuccessListener(this, locationSettingsResponse -> requestNewLocationData());
    task.addOnFailureListener(this, e -> {
      if (e instanceof ResolvableApiException) {
        // Location settings are not satisfied, but this can be fixed
        // by showing the user a dialog.
        try {
          // Show the dialog by calling startResolutionForResult(),
          // and check the result in onActivityResult().
          ResolvableApiException resolvable = (ResolvableApiException) e;
          resolvable.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
        } catch (IntentSender.SendIntentException sendEx) {
          // Ignore the error.
        }
      }
    });
  }

  /**
   * Low-power priority with a 30 000 ms interval and a 5 000 ms fastest interval. These apply only
   * until the first successful upload, which removes the updates.
   */
  private void createLocationRequest() {
    mLocationRequest = new LocationRequest();
    mLocationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
    mLocationRequest.setInterval(30 * 1000);
    mLocationRequest.setFastestInterval(5 * 1000);
  }

  private void createLocationCallback() {
    mLocationCallback = new LocationCallback() {
      @Override
      public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        Location location = locationResult.getLastLocation();
        sendLocation(location);
      }
    };
  }

  /**
   * Uploads a fix only while none has been accepted and ViewUtil.shouldUpdateLocation agrees,
   * based on the stored prefs. A 2xx answer stores the fix, stops updates and writes the
   * coordinates into the cached "user" pref object through saveData. A failed or non-2xx call
   * leaves the field null, so the next fix from the callback tries again.
   */
  private void sendLocation(Location location) {
    if (this.location == null && ViewUtil.shouldUpdateLocation(mPrefs, location)) {
      LocationPutBody body = new LocationPutBody();
      body.setLatitude(location.getLatitude());
      body.setLongitude(location.getLongitude());
      RestClient.get().location(body).enqueue(new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
          if (response.isSuccessful()) {
            MainActivity.this.location = location;
            // Later fixes are ignored, so the updates end with the upload.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            // The cached user is read from prefs, given the new coordinates and saved back through
            // the base class's saveData.
            User user = mPrefs.getObject("user", User.class);
            user.setLatitude(location.getLatitude());
            user.setLongitude(location.getLongitude());
            saveData(user, false);
          }
        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {

        }
      });
    }
  }

  @SuppressLint("MissingPermission")
  private void requestNewLocationData() {
    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
          Looper.myLooper()
      );
    }
  }

  /**
   * True if either the GPS or the network provider is on; only when both are off does
   * getLastLocation turn to the settings dialog.
   */
  private boolean isLocationEnabled() {
    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  /**
   * Both coarse and fine permission must be granted; either one alone counts as missing.
   */
  private boolean checkPermissions() {
    return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * The user's answer arrives in onRequestPermissionsResult under PERMISSION_ID.
   */
  private void requestPermissions() {
    ActivityCompat.requestPermissions(
        this,
        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
        PERMISSION_ID
    );
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == PERMISSION_ID) {
      // Both permissions must be granted, as getLastLocation asks for them again otherwise.
      if (checkPermissions()) {
        getLastLocation();
      }
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      // A report (REQUEST_REPORT) takes the chat type from the returned data, the report's own
      // intent, and defaults to "group" when it is missing or empty.
      if (requestCode == REQUEST_REPORT) {
        String type = data.getStringExtra("chat_type");
        if (type == null || type.isEmpty()) {
          type = "group";
        }
        chat.removeConversationWith(type, data.getSerializableExtra("user_id"));
        // Passing false marks only the profile page for reload.
        notifyProfileChanged(false);
      }
      if (requestCode == REQUEST_CHECK_SETTINGS) {
        requestNewLocationData();
      }
      switch (binding.getCurrent()) {
        case AppConstant.KEY_SEARCH:
          search.onActivityResult(requestCode, resultCode, data);
          break;
        case AppConstant.KEY_CHAT:
          chat.onActivityResult(requestCode, resultCode, data);
          break;
        case AppConstant.KEY_PROFILE:
          profile.onActivityResult(requestCode, resultCode, data);
          break;
        default:
          break;
      }
      // A null data intent throws here and the catch drops it, so a result without data skips this
      // step.
      try {
        if (data.getBooleanExtra("UPDATE_PHONE_NUMBER", false)) {
          profile.onActivityResult(requestCode, resultCode, data);
        }
      } catch (Exception ignore) {
      }
    }
  }

  /**
   * A launch with the hideNav extra locks swiping and hides the navigation. A notification_type
   * starting with "chat" opens the chat page and then a one-to-one chat for "chat_chatList", or
   * otherwise the group with that user_id. Any other intent goes to startActions. A missing
   * notification_type makes startsWith throw, and the catch leaves showChatPage false.
   */
  private void initPager() {
    if (isNavHiden()) {
      binding.pager.setDisableSwipe(true);
      binding.navigation.setVisibility(View.GONE);
    } else {
      binding.pager.setDisableSwipe(false);
      binding.navigation.setVisibility(View.VISIBLE);
    }
    String type = "";
    try {
      type = getIntent().getStringExtra("notification_type");
      showChatPage = type.startsWith("chat");
    } catch (Exception ignore) {
    }
    adapter = new MainPagerAdapter(getSupportFragmentManager());
    binding.pager.setAdapter(adapter);
    // With four pages, a limit of 3 on each side keeps every page alive, so their fragments keep
    // state across tab switches.
    binding.pager.setOffscreenPageLimit(3);
    if (showChatPage) {
      setCurrentItem(AppConstant.KEY_CHAT);
      String id = getIntent().getStringExtra("user_id");
      if (type.equals("chat_chatList")) {
        // A non-numeric user_id makes Integer.parseInt throw a NumberFormatException here.
        ChatUtil.startChat(Integer.parseInt(id), null, this);
      } else
        ChatUtil.gotoGroup(id, this);
    } else {
      startActions(getIntent());
    }
    // The listener is attached after the first page is chosen, so that first choice does not fire
    // it and the screen name starts as search.
    setCurrentScreen("FragmentSearch");
    binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Keeps the binding's current value in step with swipes, since setCurrentItem,
        // onActivityResult and onBackPressed all read it.
        binding.setCurrent(position);
        switch (position) {
          case AppConstant.KEY_SEARCH:
            MainActivity.this.setCurrentScreen("FragmentSearch");
            binding.icSearch.startAnimation(AnimationUtils.loadAnimation(MainActivity.this.activity, R.anim.bounce1));
            break;
          case AppConstant.KEY_CHAT:
            MainActivity.this.setCurrentScreen("FragmentChat");
            binding.icChat.startAnimation(AnimationUtils.loadAnimation(MainActivity.this.activity, R.anim.bounce1));
            break;
          case AppConstant.KEY_PROFILE:
            MainActivity.this.setCurrentScreen("FragmentProfile");
            binding.icProfile.startAnimation(AnimationUtils.loadAnimation(MainActivity.this.activity, R.anim.bounce1));
            break;
          case AppConstant.KEY_GIFT:
            MainActivity.this.setCurrentScreen("FragmentGift");
            binding.icGift.startAnimation((AnimationUtils.loadAnimation(MainActivity.this.activity, R.anim.bounce1)));
            break;
          default:
            MainActivity.this.setCurrentScreen("FragmentSearch");
            binding.icSearch.startAnimation(AnimationUtils.loadAnimation(MainActivity.this.activity, R.anim.bounce1));
            break;
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Does nothing when the item already equals the binding's current page. Otherwise it updates the
   * binding first and then moves the pager, which fires onPageSelected to set the screen name and
   * bounce the icon.
   */
  public void setCurrentItem(int item) {
    if (item != binding.getCurrent()) {
      binding.setCurrent(item);
      binding.pager.setCurrentItem(item);
    }
  }

  public int getCurrentItem() {
    return binding.getCurrent();
  }

  public void goToProfile() {
    setCurrentItem(AppConstant.KEY_PROFILE);
  }

  /**
   * Switches to the profile page and has the profile fragment open its editor with a prompt
   * string.
   */
  public void goToEditProfile() {
    setCurrentItem(AppConstant.KEY_PROFILE);
    profile.startEditActivity(getString(R.string.ya_casi_has_terminado));
  }

  /**
   * If the chat fragment throws while switching its sub-page, the whole call runs again two
   * seconds later, and again after each further failure.
   */
  public void goToChat() {
    setCurrentItem(AppConstant.KEY_CHAT);
    try {
      chat.setCurrentPage("chat_chatList");
    } catch (Exception e) {
      new Handler().postDelayed(() -> MainActivity.this.goToChat(), 2000);
    }
  }

  public void goToSearch() {
    setCurrentItem(AppConstant.KEY_SEARCH);
  }

  /**
   * Marks itemChange slot 2 (profile) and, when b is true, slot 0 (search). notifyDataSetChanged
   * then makes the pager call getItemPosition for each attached fragment, which reloads only the
   * marked ones.
   */
  public void notifyProfileChanged(boolean b) {
    adapter.notifyItemChanged(2);
    if (b) adapter.notifyItemChanged(0);
    adapter.notifyDataSetChanged();
  }

  /**
   * Marks slot 1, which getItemPosition turns into a ChatFragment.fetchData call, and also calls
   * fetchData directly.
   */
  public void notifyMatchOccurred() {
    adapter.notifyItemChanged(1);
    adapter.notifyDataSetChanged();
    if (chat != null) chat.fetchData();
  }

  public Location getLocation() {
    return location;
  }

  @Override
  protected void onPause() {
    showing = false;
    super.onPause();
  }

  @Override
  protected void onResume() {
    showing = true;
    AppController.currentChat = "";
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    // Location updates still running (no upload succeeded yet) end with the screen.
    if (mFusedLocationClient != null) {
      mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }
    super.onDestroy();
  }


  /**
   * getItem reads showLikes only when the adapter creates the chat page, so the flag arrives as an
   * argument on first creation; setCurrentPage handles a page that already exists.
   */
  public void goToLikedMe() {
    showLikes = true;
    setCurrentItem(AppConstant.KEY_CHAT);
    chat.setCurrentPage("chat_likedMeList");
  }

  public void goToGroup() {
    showGroup = true;
    setCurrentItem(AppConstant.KEY_CHAT);
    chat.setCurrentPage("chat_groupList");
  }

  public void setRecentLikedMe(int i) {
    search.setRecentLikedMe(i);
  }

  public boolean isShowing() {
    return showing;
  }

  /**
   * Maps a page name to a pager position: "search", any name starting with "chat", or "profile";
   * other names do nothing. "search" is written back into notification_type, which the next
   * getItem call reads and clears. A null page throws on startsWith and the catch turns it into a
   * no-op. "chat_matchList" stops at the chat page without choosing a sub-page.
   */
  public void setPage(String page) {
    try {
      if ("search".equals(page)) {
        getIntent().putExtra("notification_type", page);
        setCurrentItem(AppConstant.KEY_SEARCH);
      } else if (page.startsWith("chat")) {
        setCurrentItem(AppConstant.KEY_CHAT);
        switch (page) {
          case "chat_likedMeList":
            goToLikedMe();
            break;
          case "chat_groupList":
            goToGroup();
            break;
          case "chat_chatList":
            goToChat();
            break;
          case "chat_matchList":
            //do nothing
            break;
        }
      } else if (page.equals("profile")) {
        setCurrentItem(AppConstant.KEY_PROFILE);
      }
    } catch (Exception ignore) {
    }
  }

  /**
   * Hands the message to the chat page's conversation refresh, then shows a normal-style snackbar
   * whose tap runs the given listener.
   */
  public void notifyMessage(String text, BaseMessage message, View.OnClickListener listener) {
    chat.refreshConversation(message);
    ViewUtil.showSnackBar(this, text, ViewUtil.TYPE_NORMAL, true, listener);
  }

  public void clearSearch() {
    search.clearSearch();
  }

  /**
   * Read from the current intent on every call and false when the extra is absent.
   */
  public boolean isNavHiden() {
    return getIntent().getBooleanExtra("hideNav", false);
  }

  public void removeConversation(String type, String id) {
    chat.removeConversation(type, id);
  }

  public void removeConversationWith(String type, String id) {
    chat.removeConversationWith(type, id);
  }

  public void updateChat() {
    chat.updateChat();
  }

  public void saveInterest(Interest interest) {
    mPrefs.save("interest", interest);
  }

  public void saveOwnImages(List<Image> list) {
    mPrefs.save("own_images", list);
  }

  /**
   * A page with an open popup closes the popup first. Otherwise NormalContinueException, or any
   * other failure, lands in the catch. From any page but search, with navigation shown, back
   * returns to search. On search, or with navigation hidden, the default back handling runs.
   */
  @Override
  public void onBackPressed() {
    try {
      // Calling adapter.getItem here also clears the notification_type extra and can use up the
      // chat flags, just as the pager's own calls do; for the gift page it returns a new
      // GiftFragment.
      BaseFragment f = (BaseFragment) adapter.getItem(binding.getCurrent());
      if (!f.isPopupShowing()) {
        throw new NormalContinueException("not showing");
      }
      f.hidePopup();
    } catch (Exception e) {
      if (binding.getCurrent() != AppConstant.KEY_SEARCH && !isNavHiden()) {
        binding.getHandler().setCurrent(AppConstant.KEY_SEARCH);
      } else {
        super.onBackPressed();

      }
    }
  }


  /**
   * Passed to the layout through binding.setHandler; it sends page selections to setCurrentItem.
   */
  public class MainActivityHandler {
    public void setCurrent(int i) {
      MainActivity.this.setCurrentItem(i);
    }
  }

  /**
   * Handles a deep-link Uri whose first path segment is "group" or "user"; for a path such as
   * /user/15, segment 1 is the id "15". Any exception, including a null Uri from requireNonNull or
   * a missing segment, falls back to setPage with the notification_type of getIntent().
   */
  private void startActions(Intent openIntent) {
    try {
      Uri data = openIntent.getData();
      List<String> pathSegments = Objects.requireNonNull(data).getPathSegments();
      switch (pathSegments.get(0)) {
        case "group":
          String id = pathSegments.get(1);
          // Membership is checked by searching the group for the logged-in user's full name and
          // then matching the returned members. A lookup before the chat sign-in (a cold start:
          // onResume starts it) runs again once signed in; a non-member or another failure gets a
          // group preview instead.
          new GroupMembersRequest.GroupMembersRequestBuilder(id)
              .setSearchKeyword(AppController.getUser(this).getFullname())
              .build()
              .fetchNext(new BeldeTro.CallbackListener<List<GroupMember>>() {

                @Override
                public void onSuccess(List<GroupMember> list) {
                  boolean isMember = false;
                  // Only members matching the search keyword come back, so other members sharing
                  // the name still have to pass ChatUtil.isLoggedInUser.
                  for (GroupMember user : list) {
                    if (ChatUtil.isLoggedInUser(user)) {
                      isMember = true;
                      break;
                    }
                  }
                  if (isMember)
                    ChatUtil.gotoGroup(id, MainActivity.this);
                  else
                    BaseActivity.previewGroup(id, () ->
                        MainActivity.this.showErrorOccurred(
                            MainActivity.this.getString(R.string.group_not_found, data.toString()), null
                        ), MainActivity.this);
                }

                @Override
                public void onError(BeldeTroException e) {
                  if ("ERROR_USER_NOT_LOGGED_IN".equals(e.getCode())) {
                    // Once the chat sign-in succeeds, the same intent is handled again from the
                    // start.
                    ChatUtil.loginUser(() -> startActions(openIntent), null);
                    return;
                  }
                  BaseActivity.previewGroup(id, () ->
                      MainActivity.this.showErrorOccurred(
                          MainActivity.this.getString(R.string.group_not_found, data.toString()), null
                      ), MainActivity.this);
                }
              });
          break;
        case "user":
          // The user's own id opens the profile page, and the Uri is cleared first so this intent
          // does not trigger the action again.
          String user = pathSegments.get(1);
          if (ChatUtil.isLoggedInUser(user)) {
            getIntent().setData(null);
            setPage("profile");
          } else {
            // A non-numeric id becomes -1, which is then looked up like any other id.
            int uId;
            try {
              uId = Integer.parseInt(pathSegments.get(1));
            } catch (Exception e) {
              uId = -1;
            }
            int finalUId = uId;
            // Room blocks the calling thread, so the match lookup runs in the background and the
            // page switch returns to the UI thread. A matched user gets a profile preview, and in
            // every case the screen lands on search.
            AsyncTask.execute(() -> {
              if (DaldariaRoomDatabase.getDatabase(activity).matchDao().findByUserId(finalUId) != null) {
                openIntent.setData(null);
                showProfile(user);
              }
              runOnUiThread(() -> setCurrentItem(AppConstant.KEY_SEARCH));
            });
          }
          break;
        default:
          break;
      }
    } catch (Exception e) {
      setPage(getIntent().getStringExtra("notification_type"));
    }

  }

  /**
   * Fetches the profile by the id string and previews it; a non-2xx answer, an empty body or a
   * network failure all show the same error dialog.
   */
  private void showProfile(String user) {
    RestClient.get().viewProfile(user).enqueue(new Callback<User>() {
      @Override
      public void onResponse(Call<User> call, Response<User> response) {
        if (response.isSuccessful() && response.body() != null)
          BaseActivity.previewProfile(response.body(), MainActivity.this);
        else
          new ErrorDialog(
              MainActivity.this, MainActivity.this.getString(R.string.error), MainActivity.this.getString(R.string.error_view_profile), MainActivity.this.getString(R.string.close), null, false
          ).show();
      }

      @Override
      public void onFailure(Call<User> call, Throwable t) {
        new ErrorDialog(
            MainActivity.this, MainActivity.this.getString(R.string.error), MainActivity.this.getString(R.string.error_view_profile), MainActivity.this.getString(R.string.close), null, false
        ).show();
      }
    });
  }


  @Override
  protected void startUiUpdating() {
    super.startUiUpdating();
  }

  /**
   * Shows a floating prompt at the top of the screen asking for a phone number, but only when the
   * cached user has none. Tapping the outer view dismisses it; tapping the content opens the
   * profile page and the phone editor. hideNewFeatureToast closes it after ten seconds. Any
   * failure, such as no user in UserSingleton, is swallowed and nothing shows.
   */
  private void showMotiv() {
    try {
      if (popupNFWindow != null && popupNFWindow.isShowing()) return;
      String phoneNumber = UserSingleton.getInstance().getUser().getPhoneNumber();
      if (phoneNumber == null || phoneNumber.isEmpty()) {
        LinearLayout popUpView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.new_feature_toast, null);
        popupNFWindow = new PopupWindow(
            popUpView, LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, false
        );
        popUpView.setOnClickListener(v -> popupNFWindow.dismiss());
        LinearLayout popupContent = popUpView.findViewById(R.id.popup);
        popupNFWindow.setClippingEnabled(true);
        ((ImageView)popupContent.findViewById(R.id.btn)).setImageDrawable(getResources().getDrawable(R.drawable.ic_phone));
        int p = ViewUtil.dpToPx(this, 4);
        popupContent.findViewById(R.id.btn).setPadding(p,p,p,p);
        ((TextView) popupContent.findViewById(R.id.text)).setText(getString(R.string.completa_tu_perfil_phone_number));
        try {
          // A failed show is only printed; the animation and the dismiss timer below still run.
          popupNFWindow.showAtLocation(binding.getRoot(), Gravity.TOP, 0, 0);
        } catch (Exception e) {
          e.printStackTrace();
        }
        AnimationSet floatAnim = new AnimationSet(false);
        floatAnim.addAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce1));
        floatAnim.addAnimation(AnimationUtils.loadAnimation(this, R.anim.floating));
        popupContent.startAnimation(floatAnim);
        handler.removeCallbacks(hideNewFeatureToast);
        handler.postDelayed(hideNewFeatureToast, TimeUnit.SECONDS.toMillis(10));
        popupContent.setOnClickListener(v -> {
          try {
            goToProfile();
            // The result reaches the profile page, as when ProfileFragment opens the editor.
            startActivityForResult(new Intent(activity, EditPhoneActivity.class), ProfileFragment.REQUEST_EDIT_PROFILE);
          } catch (Exception e) {
            e.printStackTrace();
          }
          popupNFWindow.dismiss();
        });
      }
    } catch (Exception ignore) {
    }
  }

  /**
   * Writes a timestamp under "BAT_OPTIMIZE" only while the stored value is 0. On a fresh install
   * the pref reads 0, so the current epoch millis are saved; later launches read that nonzero
   * value and leave it as is.
   */
  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    long datetime = mPrefs.getLong("BAT_OPTIMIZE", 0);
    if (datetime == 0) {
      Calendar calendar = Calendar.getInstance();
      datetime = calendar.getTimeInMillis();
      mPrefs.save("BAT_OPTIMIZE", datetime);
    } else {
      Calendar.getInstance().getTimeInMillis();
    }
  }

  @Override
  public void finish() {
    // With an interstitial ad loaded and navigation shown, the ad is shown, and the real finish
    // waits five seconds and closes the ad view first. With navigation hidden, or no ad loaded,
    // the activity finishes at once. The forced-update path in checkUpdate also goes through here.
    if (AppController.interstitialAd.isLoaded() && !isNavHiden()) {
      AppController.showAdd();
      new Handler().postDelayed(
          () -> {
            AppController.finishAdView();
            super.finish();
          }, 5000
      );
    } else {
      super.finish();
    }
  }


  /**
   * Serves the fixed fragments by position and turns notifyItemChanged into reloads: a marked slot
   * makes getItemPosition call that fragment's refresh method once and clear the flag. It returns
   * super's position, so pages are never replaced, only their data refreshed.
   */
  class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * One flag per slot: 0 search, 1 chat, 2 profile; getItemPosition does not read slot 3.
     */
    boolean[] itemChange = new boolean[4];

    MainPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return NUM_ITEMS;
    }

    @Override
    public Fragment getItem(int position) {
      // The extra is cleared on every call, so whichever page the pager asks for first uses it up;
      // the chat page passes it on only when showChatPage is set.
      String notificationType = getIntent().getStringExtra("notification_type");
      getIntent().putExtra("notification_type", "");
      switch (position) {
        case AppConstant.KEY_SEARCH:
          return search;
        case AppConstant.KEY_CHAT:

          // The three flags are checked in order and each is cleared once used, so one creation
          // carries at most one sub-page choice.
          if (showChatPage) {
            Bundle args = new Bundle();
            args.putString("notification_type", notificationType);
            chat.setArguments(args);
            showChatPage = false;
          } else if (showLikes) {
            Bundle args = new Bundle();
            args.putString("notification_type", "chat_likedMeList");
            chat.setArguments(args);
            showLikes = false;
          } else if (showGroup) {
            Bundle args = new Bundle();
            args.putString("notification_type", "chat_groupList");
            chat.setArguments(args);
            showGroup = false;
          }
          return chat;
        case AppConstant.KEY_PROFILE:
          return profile;
        case AppConstant.KEY_GIFT:
          // The gift page gets a new fragment on each call, unlike the other three.
          return new GiftFragment();
        default:
          break;
      }
      // A position that matches no key returns null.
      return null;
    }

    /**
     * Only sets the flag; the reload happens when notifyDataSetChanged later triggers
     * getItemPosition.
     */
    void notifyItemChanged(int i) {
      itemChange[i] = true;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      if (object instanceof SearchFragment && itemChange[0]) {
        ((SearchFragment) object).checkCompleteProfile();
        itemChange[0] = false;
      }
      if (object instanceof ChatFragment && itemChange[1]) {
        ((ChatFragment) object).fetchData();
        itemChange[1] = false;
      }
      if (object instanceof ProfileFragment && itemChange[2]) {
        ((ProfileFragment) object).loadData();
        itemChange[2] = false;
      }
      return super.getItemPosition(object);
    }

  }
}
