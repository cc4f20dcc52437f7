package com.daldaria.mobile.apimanager;

import com.daldaria.mobile.models.ConfirmNewPhone;
import com.daldaria.mobile.models.ConfirmTopup;
import com.daldaria.mobile.models.ConfirmTopupResponse;
import com.daldaria.mobile.models.CreateEmail;
import com.daldaria.mobile.models.CreateFacebook;
import com.daldaria.mobile.models.DeleteImage;
import com.daldaria.mobile.models.DeviceToken;
import com.daldaria.mobile.models.DeviceTokenBody;
import com.daldaria.mobile.models.Dislike;
import com.daldaria.mobile.models.DislikePutBody;
import com.daldaria.mobile.models.GetGifts;
import com.daldaria.mobile.models.GetInterestData;
import com.daldaria.mobile.models.GetLikedMe;
import com.daldaria.mobile.models.GetRooms;
import com.daldaria.mobile.models.GetUserData;
import com.daldaria.mobile.models.Image;
import com.daldaria.mobile.models.Interest;
import com.daldaria.mobile.models.Invitations;
import com.daldaria.mobile.models.InvitationsBody;
import com.daldaria.mobile.models.Like;
import com.daldaria.mobile.models.LikePutBody;
import com.daldaria.mobile.models.LocationPutBody;
import com.daldaria.mobile.models.LocationSearch;
import com.daldaria.mobile.models.LoginEmail;
import com.daldaria.mobile.models.LoginFacebook;
import com.daldaria.mobile.models.PostInterest;
import com.daldaria.mobile.models.ProfileComplete;
import com.daldaria.mobile.models.ProfilePicture;
import com.daldaria.mobile.models.RecargaTopup;
import com.daldaria.mobile.models.RecargaTopupResponse;
import com.daldaria.mobile.models.RechargeHistoryBody;
import com.daldaria.mobile.models.RechargeHistoryResponse;
import com.daldaria.mobile.models.Reporting;
import com.daldaria.mobile.models.RequestNewPhone;
import com.daldaria.mobile.models.ResponseReportReason;
import com.daldaria.mobile.models.Search;
import com.daldaria.mobile.models.SendRecovery;
import com.daldaria.mobile.models.SimpleResponse;
import com.daldaria.mobile.models.UpdateProfile;
import com.daldaria.mobile.models.UploadImage;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.models.UserPutBody;
import com.daldaria.mobile.models.Version;
import com.google.gson.JsonElement;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's REST endpoints: each method fixes its HTTP verb and path here, relative to the
 * base URL of RestClient. Errors come back as a non-2xx status with a JSON body
 * {"code", "message", "errors"}, the three shapes the callers read.
 */
public interface ApiService {

    // ----- account -----------------------------------------------------------------------------

    /** Email sign-up; 409 when the email or phone already has an account. */
    @POST("auth/register")
    Call<CreateEmail> createEmail(@Body User user);

    /** Facebook sign-up; 409 with errors.Email when the email is taken. */
    @POST("auth/register/facebook")
    Call<CreateFacebook> createFacebook(@Body User user);

    /** Activates an account with the code sent at sign-up; 402 for a wrong code. */
    @FormUrlEncoded
    @POST("auth/activate")
    Call<Object> activate(@Field("email") String email, @Field("code") String code);

    /** Sends a new activation code. */
    @FormUrlEncoded
    @POST("auth/activate/resend")
    Call<JsonElement> resendConfirmationCode(@Field("email") String email);

    /** Sign-in by email or phone; 400 for a wrong password, 406 for an unknown account. */
    @FormUrlEncoded
    @POST("auth/login")
    Call<LoginEmail> loginEmail(@Field("user") String emailOrPhone, @Field("password") String password,
                                @Field("platform") String platform, @Field("push_token") String pushToken);

    /** Sign-in with a Facebook id; 404 "User not found" when it has no account. */
    @POST("auth/login/facebook")
    Call<LoginFacebook> loginFacebook(@Body User user);

    /** Sends a password-recovery code to the account's email or phone; 406 when unknown. */
    @FormUrlEncoded
    @POST("auth/recovery/send")
    Call<SendRecovery> sendRecovery(@Field("user") String emailOrPhone);

    /** Sets a new password with the recovery code; 400 for a wrong code. */
    @FormUrlEncoded
    @POST("auth/recovery")
    Call<JsonElement> recovery(@Field("user") String emailOrPhone, @Field("code") String code,
                               @Field("password") String password, @Field("confirm") String confirm);

    // ----- own profile -------------------------------------------------------------------------

    @GET("user")
    Call<GetUserData> getUserData();

    /** 2xx when the profile is complete (picture, birth date, gender), 412 otherwise. */
    @GET("user/complete")
    Call<ProfileComplete> profileComplete();

    @PUT("user")
    Call<UpdateProfile> updateProfile(@Body UserPutBody user);

    @DELETE("user")
    Call<UpdateProfile> deleteProfile();

    @GET("user/interest")
    Call<GetInterestData> getInterestData();

    @POST("user/interest")
    Call<PostInterest> postInterest(@Body Interest interest);

    @POST("user/device-token")
    Call<DeviceToken> deviceToken(@Body DeviceTokenBody body);

    /** Asks for a code at the new number. */
    @POST("user/phone")
    Call<JsonElement> requestNewPhone(@Body RequestNewPhone body);

    /** Sets the new number once its code matches. */
    @POST("user/phone/confirm")
    Call<JsonElement> confirmNewPhone(@Body ConfirmNewPhone body);

    @DELETE("user/phone")
    Call<JsonElement> removePhoneNumber();

    /** Moves the user to the given coordinates. */
    @PUT("user/location")
    Call<JsonElement> location(@Body LocationPutBody body);

    /** Finds a place by its name. */
    @GET("location/search")
    Call<LocationSearch> location(@Query("q") String query);

    // ----- images ------------------------------------------------------------------------------

    /** Multipart with the picture in part "profilepic". */
    @POST("user/profile-picture")
    Call<ProfilePicture> profilePicture(@Body MultipartBody body);

    /** Multipart with the pictures in parts "files[]". */
    @POST("images")
    Call<UploadImage> uploadImage(@Body MultipartBody body);

    @GET("images")
    Call<List<Image>> getOwnImages();

    @DELETE("images/{id}")
    Call<DeleteImage> deleteImage(@Path("id") int idImages);

    @GET("users/{id}/images")
    Call<List<Image>> getOtherImages(@Path("id") int userId);

    // ----- people ------------------------------------------------------------------------------

    /** The next count profiles that fit the user's interest, nearest first. */
    @GET("search")
    Call<Search> search(@Query("count") int count);

    /** One profile, not enveloped; 404 when unknown. */
    @GET("users/{id}")
    Call<User> viewProfile(@Path("id") String userId);

    @PUT("like")
    Call<Like> like(@Body LikePutBody body);

    /** Dislike, which also undoes a match (unmatch). */
    @PUT("dislike")
    Call<Dislike> dislike(@Body DislikePutBody body);

    /** Matches with their chat rooms. */
    @GET("rooms")
    Call<GetRooms> getRooms();

    /** Users who liked me and whom I have not answered. */
    @GET("likes")
    Call<GetLikedMe> getLikedMe();

    @GET("gifts")
    Call<GetGifts> getGifts();

    @GET("report/reasons")
    Call<ResponseReportReason> report_reasons();

    @POST("report/user")
    Call<SimpleResponse> report(@Body Reporting reporting);

    @POST("report/group")
    Call<SimpleResponse> reportGroup(@Body Reporting reporting);

    @POST("invitations")
    Call<Invitations> invitations(@Body InvitationsBody body);

    /** Hides a chat conversation for the given chat user (RestClient.getSimple()). */
    @DELETE("conversations/{uid}/{conversationId}")
    Call<JsonElement> deleteConversationForUser(@Path("uid") String uid, @Path("conversationId") String conversationId);

    // ----- app and top-ups ---------------------------------------------------------------------

    @GET("versions")
    Call<Version> versions();

    /** {"prices": {"<amount CUC>": <price USD>, ...}}. */
    @GET("recharge/prices")
    Call<JsonElement> recargaPrices();

    /** Opens a top-up order and its card payment; returns the payment's client secret. */
    @POST("recharge/topup")
    Call<RecargaTopupResponse> recargaTopup(@Body RecargaTopup body);

    /** Delivers a paid top-up; 402 while the payment is not done. */
    @POST("recharge/confirm")
    Call<ConfirmTopupResponse> confirmTopup(@Body ConfirmTopup body);

    @POST("recharge/history")
    Call<RechargeHistoryResponse> getRechargeHistory(@Body RechargeHistoryBody body);
}
