/*
 * Sends like, dislike and unmatch requests through RestClient and reacts to the server's answer in
 * the UI and in the local Room database. Retrofit delivers the callbacks on the Android main
 * thread, where MutableLiveData.setValue and the view calls must run. Database deletes go to
 * AsyncTask.execute's background executor, because Room rejects main-thread queries by default.
 * The sendLike overloads pass nulls down to the six-argument version. unmatch first works out a
 * display name and user id from one of several model types, then asks for confirmation before
 * sending the dislike. It removes the user's match and liked-me rows and conversation only after
 * the server accepts it.
 */
package com.daldaria.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.database.DaldariaRoomDatabase;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.models.Dislike;
import com.daldaria.mobile.models.DislikePutBody;
import com.daldaria.mobile.models.Like;
import com.daldaria.mobile.models.LikePutBody;
import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.Match;
import com.daldaria.mobile.models.User;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUtils {


    /**
     * Convenience overload with no done flag and no callbacks.
     */
    public static void sendLike(int id, boolean likedme, MainActivity activity) {

        sendLike( id,  likedme,  activity, null);
    }

    public static void sendLike(int id, boolean likedme, MainActivity activity, MutableLiveData<Boolean> done) {

        sendLike( id,  likedme,  activity, done, null, null);
    }

    /**
     * When likedme is true, the match screen is skipped even if the server reports a match. On
     * success the user's liked-me row is deleted whether or not it was a match.
     */
    public static void sendLike(int id, boolean likedme, MainActivity activity, MutableLiveData<Boolean> done, Runnable onSucess, Runnable onFail) {

        LikePutBody body = new LikePutBody();
        body.setLikeid(id);
        RestClient.get().like(body).enqueue(new Callback<Like>() {
            @Override
            public void onResponse(Call<Like> call, Response<Like> response) {


                // done becomes true for both successful and HTTP-error responses, before either
                // branch runs, so observers see completion on both paths.
                if(done != null) {
                    done.setValue(true);
                }

                if (!response.isSuccessful()) {

                    // Gson returns null for an empty error body, hence the fresh ApiError. A
                    // missing server message falls back to the HTTP reason phrase. The activity is
                    // handed the raw response for display.
                    ApiError apiError = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                    if (apiError == null) apiError = new ApiError();
                    apiError.setMessage( (apiError.message() == null)? response.message():apiError.message());
                    apiError.setCode(response.code());

                    if(onFail != null) {
                        onFail.run();
                    }

                    activity.showErrorOccurred(response, null);


                } else {

                    if(onSucess != null) {
                        onSucess.run();
                    }

                    if (response.body().isMatch()) {

                        if(likedme == false) {

                            // hideNav comes from the intent that launched the activity and
                            // defaults to false.
                            boolean hideNav = activity.getIntent().getBooleanExtra("hideNav", false);
                            activity.showMatch(response.body().getData(), response.body().getRoomid(), hideNav);

                            activity.runOnUiThread(  activity::notifyMatchOccurred );
                        }
                    }

                    // Runs off the main thread and is not awaited. progress is dismissed right
                    // after it is queued.
                    AsyncTask.execute(() -> {
                        DaldariaRoomDatabase.getDatabase(activity).likedMeDao().deleteByUserId(id);
                    });

                }

                // Reached on both branches, so the progress indicator closes for every HTTP
                // response.
                activity.dismissProgress();
            }

            // Covers network or conversion failures. done is set, progress is dismissed, onFail
            // runs, and then the throwable's message is shown.
            @Override
            public void onFailure(Call<Like> call, Throwable t) {


                if(done != null) {
                    done.setValue(true);
                }
                activity.dismissProgress();

                if(onFail != null) {
                    onFail.run();
                }

                activity.showErrorOccurred(t.getMessage(), null);
            }
        });
    }



    /**
     * Has no success or failure callbacks. HTTP errors are shown as an error snackbar whose text
     * comes from ErrorUtil.convertErrorApiMessage.
     */
    public static void sendDislike(int id, MainActivity activity, MutableLiveData<Boolean> done) {


        DislikePutBody body = new DislikePutBody();
        body.setDislikeid(id);
        RestClient.get().dislike(body).enqueue(new Callback<Dislike>() {
            @Override
            public void onResponse(Call<Dislike> call, Response<Dislike> response) {

                if(done != null) {
                    done.setValue(true);
                }

                if (!response.isSuccessful()) {
                    ApiError apiError = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                    if (apiError == null) apiError = new ApiError();
                    // The HTTP reason phrase is used only when the error body carried no message.
                    if(apiError.message() == null) {
                        apiError.setMessage(response.message());
                    }
                    apiError.setCode(response.code());
                    String msg = ErrorUtil.convertErrorApiMessage(apiError);
                    ViewUtil.showSnackBar(activity, msg, ViewUtil.TYPE_ERROR, null);



                } else {

                    // On success, only the liked-me row is removed. The match row stays, unlike in
                    // unmatch.
                    AsyncTask.execute(() -> {
                        DaldariaRoomDatabase.getDatabase(activity).likedMeDao().deleteByUserId(id);
                    });
                }


                activity.dismissProgress();
            }

            @Override
            public void onFailure(Call<Dislike> call, Throwable t) {

                if(done != null) {
                    done.setValue(true);
                }

                activity.dismissProgress();
                activity.showErrorOccurred(t.getMessage(), null);
            }
        });
    }

    /**
     * Accepts Match, LikedMe, the app's User, or a BeldeTro User. Any other type returns without
     * a dialog.
     */
    public static void unmatch(Object object, Context context) {

        // Same as the four-argument version with no callbacks.
        unmatch(object, context, null, null);

    }
    /**
     * Each instanceof test keeps the previous value when it does not match, so only the branch for
     * the object's actual type changes fullName and userid. Any other type leaves userid at -1,
     * and the method returns before building a dialog. context must be both an Activity and a
     * BaseActivity, because later steps cast it to each.
     */
    public static void unmatch(Object object, Context context, Runnable onSuccess, Runnable onFail) {

        //Dbeemos asegurarnos de que nos envian un objeto valido



        String fullName = "null";//solo se usa para el mensaje de advertencia que se mostrara al usuario
        int userid = -1;//_ID de base de datos
        fullName = (object instanceof Match) ? ((Match) object).getFullname():fullName;
        fullName = (object instanceof LikedMe) ? ((LikedMe) object).getFullname():fullName;

        userid = (object instanceof Match) ? ((Match) object).getIdUsers():userid;
        userid = (object instanceof LikedMe) ? ((LikedMe) object).getIdUsers():userid;

        //si nos pasan una instancia de User, sus datos se aguantaran por encima de datos
        // que tenga una instancia de tipo match o likedme
        fullName = (object instanceof User) ? ((User) object).getFullname():fullName;
        userid = (object instanceof User) ? ((User) object).getIdUsers():userid;

        // This second User model supplies getName() and a string uid, unlike the app's own User.
        fullName = (object instanceof com.beldetro.pro.models.User) ? ((com.beldetro.pro.models.User) object).getName():fullName;
        // A BeldeTro uid that is not numeric throws NumberFormatException before any dialog is
        // shown.
        userid = (object instanceof com.beldetro.pro.models.User) ?  Integer.parseInt(((com.beldetro.pro.models.User) object).getUid()):userid;

        //si -1 no se pudo sacar el user id
        if (userid == -1) {
            return;
        }

        // Copied into an effectively final local so the listener and lambdas can read it.
        int finalUserid = userid;
        // The title is built from only the first name of fullName, using the ya_no_te_gusta format
        // string.
        ConfirmDialog dialog = new ConfirmDialog(context, context.getString(R.string.ya_no_te_gusta, ChatUtil.getFirstName(fullName)), null,
                context.getString(R.string.eliminar), context.getString(R.string.mantener), new ConfirmDialog.OnActionListener() {

            // The accept callback does nothing, so the removal runs only through
            // onButtonCancelClicked below.
            @Override
            public void onButtonAcceptClicked() {

            }

            // Shows progress, then sends the same dislike request that sendDislike uses.
            @Override
            public void onButtonCancelClicked() {

                ((BaseActivity) context).showProgress(context.getString(R.string.eliminando));
                DislikePutBody body = new DislikePutBody();
                body.setDislikeid(finalUserid);
                RestClient.get().dislike(body).enqueue(new Callback<Dislike>() {
                    @Override
                    public void onResponse(Call<Dislike> call, Response<Dislike> response) {

                        ((BaseActivity) context).dismissProgress();

                        if (!response.isSuccessful()) {

                            ApiError apiError = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                            if (apiError == null) apiError = new ApiError();

                            // Only the code is set here. The server message, possibly null, is fed
                            // into the converted text as a format argument.
                            apiError.setCode(response.code());
                            String msg = ErrorUtil.convertErrorApiMessage(apiError);
                            ((BaseActivity) context).showErrorOccurred(String.format(msg, apiError.message()), null);
                            if(onFail != null) {

                                onFail.run();
                            }

                        } else {

                            // Deletes the match row and then the liked-me row, then drops the
                            // "user" conversation. If that last step throws (for example, no main
                            // activity), the error is caught and printed after both deletes have
                            // finished. onSuccess runs right away without waiting for this work.
                            AsyncTask.execute(() -> {
                                DaldariaRoomDatabase.getDatabase(context).matchDao().deleteByUserId(finalUserid);
                                DaldariaRoomDatabase.getDatabase(context).likedMeDao().deleteByUserId(finalUserid);

                                try {
                                    AppController.mainActivity().removeConversationWith("user", String.valueOf(finalUserid));
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });

                            if(onSuccess != null) {

                                onSuccess.run();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Dislike> call, Throwable t) {
                        ((BaseActivity) context).dismissProgress();

                        // Shows a generic connection error text instead of the throwable's
                        // message.
                        String msg = context.getString(R.string.connection_error_general);
                        ((BaseActivity) context).showErrorOccurred(msg, null);

                        if(onFail != null) {

                            onFail.run();
                        }

                    }
                });
            }

            @Override
            public void onLeftNeutralButtonClicked() {

            }

            @Override
            public void onRightButtonClicked() {

            }

            @Override
            public void onDialogDismiss() {

            }
        });

        // Animates the dialog's image before it is shown.
        AnimationsUtils.animateBroken(dialog.getImageView());
        // The bottom view is inflated without a parent. Its report button reports the object
        // unmatch received, not the resolved id.
        LinearLayout linearLayout = (LinearLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.o_tal_vez_necesitas, null);
        linearLayout.findViewById(R.id.btn_report).setOnClickListener((v) -> {
            ((BaseActivity) context).report(object);
        });
        dialog.setBottomView(linearLayout);
        // Shown only after the bottom view is attached, so the report button appears with the
        // dialog.
        dialog.show();
    }


}
