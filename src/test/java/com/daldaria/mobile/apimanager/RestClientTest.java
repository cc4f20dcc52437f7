package com.daldaria.mobile.apimanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.daldaria.mobile.models.ConfirmNewPhone;
import com.daldaria.mobile.models.ConfirmTopup;
import com.daldaria.mobile.models.DislikePutBody;
import com.daldaria.mobile.models.GetRooms;
import com.daldaria.mobile.models.GetUserData;
import com.daldaria.mobile.models.Image;
import com.daldaria.mobile.models.Interest;
import com.daldaria.mobile.models.Like;
import com.daldaria.mobile.models.LikePutBody;
import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.LocationPutBody;
import com.daldaria.mobile.models.RecargaTopup;
import com.daldaria.mobile.models.RecargaTopupResponse;
import com.daldaria.mobile.models.RechargeHistoryBody;
import com.daldaria.mobile.models.RequestNewPhone;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.models.UserPutBody;
import com.daldaria.mobile.models.Version;
import com.daldaria.mobile.util.ApiError;
import com.daldaria.mobile.util.Prefs;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RestClient against the backend stand-in, called the way the screens call it: accounts and
 * sign-in, likes and matches, and the status codes and rules the screens branch on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestClientTest {
    private Backend backend;
    private Prefs prefs;
    private int phones = 51000000;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start(0);
        System.setProperty(RestClient.BASE_URL_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        RestClient.init(app);
        prefs = Prefs.with(app);
        prefs.save("user_token", "");
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(RestClient.BASE_URL_PROPERTY);
    }

    /** Signs up as the sign-up screen does; returns the new account (its password kept). */
    private User signUp(String email, String gender) throws IOException {
        User user = new User();
        user.setFullname("Usuario " + gender + " " + email.length());
        user.setGender(gender);
        user.setEmail(email);
        user.setPhoneNumber("53" + phones++);
        user.setPassword("secreto1");
        Response<com.daldaria.mobile.models.CreateEmail> created = RestClient.get().createEmail(user).execute();
        assertEquals(200, created.code());
        User data = created.body().getData();
        data.setPassword(user.getPassword());
        return data;
    }

    /** Signs up, activates with the outbox code and signs in; the session becomes this user's. */
    private User account(String email, String gender) throws IOException {
        User user = signUp(email, gender);
        assertTrue(RestClient.get().activate(email, backend.lastCode(email)).execute().isSuccessful());
        signIn(email, "secreto1");
        return user;
    }

    private void signIn(String emailOrPhone, String password) throws IOException {
        Response<com.daldaria.mobile.models.LoginEmail> login =
                RestClient.get().loginEmail(emailOrPhone, password, "android", "push-1").execute();
        assertEquals(200, login.code());
        prefs.save("user_token", login.body().getHash());
    }

    private Like like(int id) throws IOException {
        LikePutBody body = new LikePutBody();
        body.setLikeid(id);
        return RestClient.get().like(body).execute().body();
    }

    private static MultipartBody picture(String part) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(part, "foto.jpg", RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2, 3, 4}))
                .build();
    }

    @Test
    public void signUpActivateSignInAndReadOwnData() throws IOException {
        User created = signUp("ana@mail.example", "F");
        assertTrue(created.getIdUsers() > 0);
        String code = backend.lastCode("ana@mail.example");
        assertEquals(code, backend.lastCode(created.getPhoneNumber()));

        assertTrue(RestClient.get().activate("ana@mail.example", code).execute().isSuccessful());
        signIn("ana@mail.example", "secreto1");

        GetUserData data = RestClient.get().getUserData().execute().body();
        assertEquals(created.getIdUsers(), data.getData().getIdUsers());
        assertEquals("ana@mail.example", data.getData().getEmail());
        assertEquals(created.getFullname(), data.getData().getFullname());
    }

    @Test
    public void likingEachOtherMakesAMatchBothSee() throws IOException {
        User ana = account("ana@mail.example", "F");
        User beto = account("beto@mail.example", "M");

        prefs.save("user_token", "");
        signIn("ana@mail.example", "secreto1");
        assertFalse(like(beto.getIdUsers()).isMatch());

        signIn("beto@mail.example", "secreto1");
        List<LikedMe> likedMe = RestClient.get().getLikedMe().execute().body().getLikes();
        assertEquals(1, likedMe.size());
        assertEquals(ana.getIdUsers(), likedMe.get(0).getIdUsers());
        Like match = like(ana.getIdUsers());
        assertTrue(match.isMatch());
        assertEquals(ana.getIdUsers(), match.getData().getIdUsers());
        assertNotNull(match.getRoomid());
        assertTrue(RestClient.get().getLikedMe().execute().body().getLikes().isEmpty());

        GetRooms betoRooms = RestClient.get().getRooms().execute().body();
        assertEquals(ana.getIdUsers(), betoRooms.getRooms().get(0).getUser().getIdUsers());
        signIn("ana@mail.example", "secreto1");
        GetRooms anaRooms = RestClient.get().getRooms().execute().body();
        assertEquals(beto.getIdUsers(), anaRooms.getRooms().get(0).getUser().getIdUsers());
        assertEquals(match.getRoomid(), anaRooms.getRooms().get(0).getMatch().getRoomId());

        // Unmatch is a dislike: the room goes for both.
        DislikePutBody dislike = new DislikePutBody();
        dislike.setDislikeid(beto.getIdUsers());
        assertTrue(RestClient.get().dislike(dislike).execute().isSuccessful());
        assertTrue(RestClient.get().getRooms().execute().body().getRooms().isEmpty());
        signIn("beto@mail.example", "secreto1");
        assertTrue(RestClient.get().getRooms().execute().body().getRooms().isEmpty());
    }

    @Test
    public void wrongActivationCodeIs402AndResendGivesAWorkingCode() throws Exception {
        signUp("ana@mail.example", "F");
        String first = backend.lastCode("ana@mail.example");
        String wrong = first.equals("0000") ? "1111" : "0000";
        assertEquals(402, RestClient.get().activate("ana@mail.example", wrong).execute().code());
        // Before activation the sign-in is refused, but not as bad credentials (400) or unknown (406).
        int refused = RestClient.get().loginEmail("ana@mail.example", "secreto1", "android", null).execute().code();
        assertNotEquals(400, refused);
        assertNotEquals(406, refused);

        assertTrue(RestClient.get().resendConfirmationCode("ana@mail.example").execute().isSuccessful());
        assertTrue(RestClient.get().activate("ana@mail.example", backend.lastCode("ana@mail.example")).execute().isSuccessful());
        Response<Object> unknown = RestClient.get().activate("nadie@mail.example", "1234").execute();
        assertTrue(new JSONObject(unknown.errorBody().string()).has("errors"));
    }

    @Test
    public void signInAndRecoveryStatusesAreTheOnesTheScreensCheck() throws IOException {
        User ana = account("ana@mail.example", "F");
        assertEquals(400, RestClient.get().loginEmail("ana@mail.example", "otra-clave", "android", null).execute().code());
        assertEquals(406, RestClient.get().loginEmail("nadie@mail.example", "secreto1", "android", null).execute().code());
        // The phone signs in too.
        signIn(ana.getPhoneNumber(), "secreto1");

        User again = new User();
        again.setFullname("Otra Ana");
        again.setGender("F");
        again.setEmail("ana@mail.example");
        again.setPhoneNumber("5359999999");
        again.setPassword("secreto1");
        Response<?> exists = RestClient.get().createEmail(again).execute();
        assertEquals(409, exists.code());

        assertEquals(406, RestClient.get().sendRecovery("nadie@mail.example").execute().code());
        assertTrue(RestClient.get().sendRecovery(ana.getPhoneNumber()).execute().isSuccessful());
        String code = backend.lastCode(ana.getPhoneNumber());
        String wrong = code.equals("0000") ? "1111" : "0000";
        assertEquals(400, RestClient.get().recovery(ana.getPhoneNumber(), wrong, "nueva123", "nueva123").execute().code());
        assertTrue(RestClient.get().recovery(ana.getPhoneNumber(), code, "nueva123", "nueva123").execute().isSuccessful());
        assertEquals(400, RestClient.get().loginEmail("ana@mail.example", "secreto1", "android", null).execute().code());
        signIn("ana@mail.example", "nueva123");
    }

    @Test
    public void everyStatusReachesTheLastResponseOnTheMainThreadAnd401WithoutSession() throws Exception {
        AtomicReference<Thread> callbackThread = new AtomicReference<>();
        RestClient.get().getUserData().enqueue(new Callback<GetUserData>() {
            @Override
            public void onResponse(Call<GetUserData> call, Response<GetUserData> response) {
                callbackThread.set(Thread.currentThread());
            }

            @Override
            public void onFailure(Call<GetUserData> call, Throwable t) {
                callbackThread.set(Thread.currentThread());
            }
        });
        for (int i = 0; i < 100 && callbackThread.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Looper.getMainLooper().getThread(), callbackThread.get());
        assertEquals(Integer.valueOf(401), RestClient.getLastApiResponse().getValue());

        account("ana@mail.example", "F");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(200), RestClient.getLastApiResponse().getValue());

        // getSimple() neither signs nor reports: the conversation delete names its user itself.
        prefs.save("user_token", "");
        assertTrue(RestClient.getSimple().deleteConversationForUser("1", "1_user_2").execute().isSuccessful());
        assertEquals(404, RestClient.getSimple().deleteConversationForUser("999", "x").execute().code());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(200), RestClient.getLastApiResponse().getValue());
    }

    @Test
    public void profileIsCompleteWithPictureBirthDateAndGenderAndImagesAreServedBack() throws IOException {
        account("ana@mail.example", "F");
        assertEquals(412, RestClient.get().profileComplete().execute().code());

        String url = RestClient.get().profilePicture(picture("profilepic")).execute().body().getFile();
        okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        assertEquals(4, served.body().bytes().length);

        UserPutBody young = new UserPutBody();
        young.setBirthDate(java.time.LocalDate.now().minusYears(17).toString());
        Response<?> refused = RestClient.get().updateProfile(young).execute();
        assertEquals(422, refused.code());
        ApiError error = new Gson().fromJson(refused.errorBody().charStream(), ApiError.class);
        assertNotNull(error.message());

        UserPutBody adult = new UserPutBody();
        adult.setBirthDate("1995-03-04");
        assertTrue(RestClient.get().updateProfile(adult).execute().isSuccessful());
        assertTrue(RestClient.get().profileComplete().execute().isSuccessful());

        int id = RestClient.get().uploadImage(picture("files[]")).execute().body().getSuccess().get(0).getId();
        List<Image> own = RestClient.get().getOwnImages().execute().body();
        assertEquals(id, own.get(0).getIdImages());
        assertTrue(RestClient.get().deleteImage(id).execute().isSuccessful());
        assertTrue(RestClient.get().getOwnImages().execute().body().isEmpty());
        assertEquals(404, RestClient.get().deleteImage(id).execute().code());
    }

    @Test
    public void searchFollowsGenderAgesAndDistance() throws Exception {
        int[] ids = new int[4];
        String[][] people = {{"m1@mail.example", "M", "1990-01-01", "23.12", "-82.37"},  // La Habana, 30+
                {"m2@mail.example", "M", "2004-01-01", "23.13", "-82.36"},               // too young
                {"m3@mail.example", "M", "1991-01-01", "20.02", "-75.82"},               // Santiago, far
                {"f1@mail.example", "F", "1990-01-01", "23.12", "-82.37"}};              // other gender
        for (int i = 0; i < people.length; i++) {
            ids[i] = account(people[i][0], people[i][1]).getIdUsers();
            UserPutBody body = new UserPutBody();
            body.setBirthDate(people[i][2]);
            RestClient.get().updateProfile(body).execute();
            LocationPutBody at = new LocationPutBody();
            at.setLatitude(Double.parseDouble(people[i][3]));
            at.setLongitude(Double.parseDouble(people[i][4]));
            assertTrue(RestClient.get().location(at).execute().isSuccessful());
        }
        account("ana@mail.example", "F");
        LocationPutBody here = new LocationPutBody();
        here.setLatitude(23.11);
        here.setLongitude(-82.36);
        RestClient.get().location(here).execute();
        assertEquals(4, RestClient.get().search(10).execute().body().getResults().size());

        Interest interest = new Interest();
        interest.setGender("M");
        interest.setAgeBegin(25);
        interest.setAgeEnd(60);
        interest.setDistance(50);
        assertTrue(RestClient.get().postInterest(interest).execute().isSuccessful());
        assertEquals(50, RestClient.get().getInterestData().execute().body().getInterest().get(0).getDistance());
        List<User> results = RestClient.get().search(10).execute().body().getResults();
        assertEquals(1, results.size());
        assertEquals(ids[0], results.get(0).getIdUsers());
        assertEquals("La Habana", results.get(0).getGeoCity());

        interest.setDistance(1000);
        RestClient.get().postInterest(interest).execute();
        assertEquals(2, RestClient.get().search(10).execute().body().getResults().size());
        // Someone already answered leaves the suggestions.
        like(ids[0]);
        assertEquals(ids[2], RestClient.get().search(10).execute().body().getResults().get(0).getIdUsers());

        interest.setAgeEnd(20);
        assertEquals(422, RestClient.get().postInterest(interest).execute().code());
        LocationPutBody wrong = new LocationPutBody();
        wrong.setLatitude(123);
        Response<?> refused = RestClient.get().location(wrong).execute();
        assertEquals(400, refused.code());
        assertTrue(new JSONObject(refused.errorBody().string()).has("errors"));
    }

    @Test
    public void phoneChangeNeedsTheCodeSentToTheNewNumber() throws IOException {
        account("ana@mail.example", "F");
        RequestNewPhone request = new RequestNewPhone();
        request.setPhoneNumber("5355554444");
        assertTrue(RestClient.get().requestNewPhone(request).execute().isSuccessful());
        String code = backend.lastCode("5355554444");

        ConfirmNewPhone confirm = new ConfirmNewPhone();
        confirm.setPhoneNumber("5355554444");
        confirm.setCode(code.equals("0000") ? "1111" : "0000");
        Response<?> wrong = RestClient.get().confirmNewPhone(confirm).execute();
        assertFalse(wrong.isSuccessful());
        assertNotEquals(wrong.message(), new ApiError(wrong).message());

        confirm.setCode(code);
        assertTrue(RestClient.get().confirmNewPhone(confirm).execute().isSuccessful());
        assertEquals("5355554444", RestClient.get().getUserData().execute().body().getData().getPhoneNumber());
        assertTrue(RestClient.get().removePhoneNumber().execute().isSuccessful());
        assertNull(RestClient.get().getUserData().execute().body().getData().getPhoneNumber());
    }

    @Test
    public void topUpIsDeliveredOnlyOncePaid() throws IOException {
        account("ana@mail.example", "F");
        assertTrue(RestClient.get().recargaPrices().execute().body().getAsJsonObject()
                .getAsJsonObject("prices").has("10"));
        RecargaTopup order = new RecargaTopup();
        order.setAmount(7);
        order.setPhone_number("5351234567");
        assertEquals(422, RestClient.get().recargaTopup(order).execute().code());
        order.setAmount(10);
        RecargaTopupResponse opened = RestClient.get().recargaTopup(order).execute().body();
        assertEquals(11.5, opened.getPrice(), 0.001);
        String intent = opened.getClient_secret().split("_secret_")[0];

        assertEquals(402, RestClient.get().confirmTopup(new ConfirmTopup(intent)).execute().code());
        backend.markPaid(intent);
        String reference = RestClient.get().confirmTopup(new ConfirmTopup(intent)).execute().body().getReference();
        assertNotNull(reference);
        assertEquals(409, RestClient.get().confirmTopup(new ConfirmTopup(intent)).execute().code());

        RechargeHistoryBody page = new RechargeHistoryBody();
        page.setStart(0);
        page.setLength(10);
        assertEquals(1, RestClient.get().getRechargeHistory(page).execute().body().getEntries().get(0).getConfirmed());
        page.setStart(10);
        assertTrue(RestClient.get().getRechargeHistory(page).execute().body().getEntries().isEmpty());
    }

    @Test
    public void versionsTellWhetherTheRunningVersionMustUpdate() throws IOException {
        assertEquals(Version.NeedUpdate.NO, RestClient.get().versions().execute().body().getAndroid().needUpdate("2.8.0"));
        backend.setVersions("2.10.0", "2.8");
        assertEquals(Version.NeedUpdate.OPTIONAL, RestClient.get().versions().execute().body().getAndroid().needUpdate("2.8.0"));
        backend.setVersions("3.0.0", "2.8.1");
        assertEquals(Version.NeedUpdate.FORCED, RestClient.get().versions().execute().body().getAndroid().needUpdate("2.8.0"));
        assertTrue(Version.compare("2.10.0", "2.9.1") > 0);
        assertEquals(0, Version.compare("2.8", "2.8.0"));
    }
}
