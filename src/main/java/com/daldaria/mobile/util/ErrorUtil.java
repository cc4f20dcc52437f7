/*
 * Maps failures from four sources to localized strings for display: transport exceptions from
 * network calls, HTTP error responses wrapped in ApiError, the last payment error of a Stripe
 * PaymentIntent, and coded BeldeTroException instances. Each public static method is independent
 * and keeps no state; callers pass the failure object and get back text ready to show, and no
 * method here rethrows. The two convertErrorApiMessage overloads form a chain in which the
 * Response version wraps its argument and delegates to the ApiError version. Several error kinds
 * share one resource string, so the mapping is many-to-one, and the underlying detail survives
 * only where general_error or payment_failure formats it in.
 */
package com.daldaria.mobile.util;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.stripe.android.model.PaymentIntent;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.internal.http2.ConnectionShutdownException;

import retrofit2.Response;

/**
 * Turns network exceptions, API error codes, Stripe payment errors and BeldeTro exceptions into
 * localized user-facing text. Every method reads its strings through
 * AppController.getAppContext(), so that context must be available before any of them is called.
 */
public class ErrorUtil {

    /**
     * HTTP status codes matched against ApiError.code(); of these, convertErrorApiMessage gives
     * its own text only to 401, 403, 404, 500 and 503, and every other code, 200 included, falls
     * to the formatted general_error.
     */
    public static final int NO_ERROR_ = 200;
    public static final int ERROR_AUTH = 400;
    public static final int ERROR_INVALID_TOKEN = 401;
    @Deprecated
    public static final int ERROR_PAYMENT_REQUIRED = 402;
    public static final int ERROR_PERMISSION_DENIED = 403;
    public static final int ERROR_RES_NOT_FOUND = 404;
    public static final int ERROR_ALLREADY_REGISTERED = 409;
    public static final int ERROR_NO_USER_REGISTERED = 406;
    public static final int ERROR_INTERNAL_SERVER = 500;
    public static final int ERROR_NOT_AVALIBLE = 503;

    /**
     * action chooses the wording: KEY_ACTION_TYPE_SEND gives the send text, KEY_ACTION_TYPE_DELETE
     * gives the delete text, and any other value gives the generic connection text. Every network
     * exception type below follows this same mapping.
     */
    public static String convertErrorExceptionMessage (Throwable t, int action) {
        // message is assigned in every branch of the chain below, so a new exception branch must
        // also assign it or the return will not compile.
        String message;
        // instanceof matches subclasses too, so any subtype of these exception types gets the same
        // three-way wording as its listed type.
        if (t instanceof UnknownHostException) {
            // For example, a DNS failure while sending (UnknownHostException with action
            // KEY_ACTION_TYPE_SEND) yields send_connection_error, while the same failure during a
            // delete yields delete_connection_error.
            if (action == AppConstant.KEY_ACTION_TYPE_SEND) {
                message = AppController.getAppContext().getString(R.string.send_connection_error);
            } else if (action == AppConstant.KEY_ACTION_TYPE_DELETE) {
                message = AppController.getAppContext().getString(R.string.delete_connection_error);
            } else {
                message = AppController.getAppContext().getString(R.string.connection_error);
            }
        } else if (t instanceof SocketException) {
            if (action == AppConstant.KEY_ACTION_TYPE_SEND) {
                message = AppController.getAppContext().getString(R.string.send_connection_error);
            } else if (action == AppConstant.KEY_ACTION_TYPE_DELETE) {
                message = AppController.getAppContext().getString(R.string.delete_connection_error);
            } else {
                message = AppController.getAppContext().getString(R.string.connection_error);
            }
        } else if (t instanceof SocketTimeoutException) {
            if (action == AppConstant.KEY_ACTION_TYPE_SEND) {
                message = AppController.getAppContext().getString(R.string.send_connection_error);
            } else if (action == AppConstant.KEY_ACTION_TYPE_DELETE) {
                message = AppController.getAppContext().getString(R.string.delete_connection_error);
            } else {
                message = AppController.getAppContext().getString(R.string.connection_error);
            }
        } else if (t instanceof ConnectionShutdownException) {
            if (action == AppConstant.KEY_ACTION_TYPE_SEND) {
                message = AppController.getAppContext().getString(R.string.send_connection_error);
            } else if (action == AppConstant.KEY_ACTION_TYPE_DELETE) {
                message = AppController.getAppContext().getString(R.string.delete_connection_error);
            } else {
                message = AppController.getAppContext().getString(R.string.connection_error);
            }
        } else if (t instanceof ConnectException) {
            if (action == AppConstant.KEY_ACTION_TYPE_SEND) {
                message = AppController.getAppContext().getString(R.string.send_connection_error);
            } else if (action == AppConstant.KEY_ACTION_TYPE_DELETE) {
                message = AppController.getAppContext().getString(R.string.delete_connection_error);
            } else {
                message = AppController.getAppContext().getString(R.string.connection_error);
            }
        } else {
            // For a non-network throwable, the format argument is t's own message.
            message = AppController.getAppContext().getString(R.string.general_error, t.getMessage());
        }
        return message;
    }

    /**
     * Starts from the plain general_error text, which is what a null error returns; a non-null
     * error is switched on its numeric code. Example: code 404 gives not_found_error, while code
     * 409 matches no case and gives general_error formatted with error.message().
     */
    public static String convertErrorApiMessage (ApiError error){
        String message = AppController.getAppContext().getString(R.string.general_error);
        if (error != null) {
            switch (error.code()) {
                case ERROR_INVALID_TOKEN:
                    message = AppController.getAppContext().getString(R.string.error_invalid_token);
                    break;
                case ERROR_INTERNAL_SERVER:
                    message = AppController.getAppContext().getString(R.string.internal_server_error);
                    break;
                case ERROR_NOT_AVALIBLE:
                    message = AppController.getAppContext().getString(R.string.unavailable_error);
                    break;
                case ERROR_PERMISSION_DENIED:
                    message = AppController.getAppContext().getString(R.string.permission_error);
                    break;
                case ERROR_RES_NOT_FOUND:
                    message = AppController.getAppContext().getString(R.string.not_found_error);
                    break;
                // The default path is the only one that passes the server's own message into the
                // text, so unmapped codes such as 400 or 406 still show that detail.
                default:
                    message = AppController.getAppContext().getString(R.string.general_error, error.message());
            }
        }
        return message;
    }

    /**
     * Overload for a raw Retrofit response: wraps it in an ApiError and reuses the code mapping
     * above rather than reading the response itself.
     */
    public static String convertErrorApiMessage (Response response){
        return  convertErrorApiMessage(new ApiError(response));
    }

    /**
     * Requires a PaymentIntent whose getLastPaymentError() is non-null; a null error code makes
     * the string switch throw NullPointerException. The five recognised decline codes return their
     * text as is, while every other code is classified by error type and wrapped in
     * payment_failure.
     */
    public static String convertErrorStripeMessage (PaymentIntent paymentIntent) {
        String message = "";
        // Both values come from the same last payment error: the code picks a specific message
        // first, and the type is consulted only when the code is not one of the five listed.
        PaymentIntent.Error.Type errorType = paymentIntent.getLastPaymentError().getType();
        String errorCode = paymentIntent.getLastPaymentError().getCode();
        switch (errorCode) {
            case "insufficient_funds":
                message = AppController.getAppContext().getString(R.string.insufficent_funds);
                break;
            case "card_declined":
                message = AppController.getAppContext().getString(R.string.tarjeta_cancelada);
                break;
            case "expired_card":
                message = AppController.getAppContext().getString(R.string.tarjeta_expirada);
                break;
            case "incorrect_cvc":
                message = AppController.getAppContext().getString(R.string.incorrect_cvc);
                break;
            case "incorrect_number":
                message = AppController.getAppContext().getString(R.string.incorrect_number);
                break;
            // Example: an unrecognised code whose type is RateLimitError yields rate_limit_error,
            // which is then formatted into payment_failure; a type with no case here leaves
            // message at its initial value before formatting.
            default:
                switch (errorType) {
                    case ApiConnectionError:
                        message = AppController.getAppContext().getString(R.string.error_connection);
                        break;
                    case ApiError:
                        message = AppController.getAppContext().getString(R.string.internal_server_error);
                        break;
                    case AuthenticationError:
                        message = AppController.getAppContext().getString(R.string.authentication_error);
                        break;
                    case CardError:
                        message = AppController.getAppContext().getString(R.string.card_stripe_error);
                        break;
                    case InvalidRequestError:
                        // Reachable only for codes outside the five above, so this check separates
                        // a failed authentication of the payment from other invalid requests of
                        // the same type.
                        if (paymentIntent.getLastPaymentError().getCode().equals("payment_intent_authentication_failure")) {
                            message = AppController.getAppContext().getString(R.string.payment_intent_authentication_failure);
                        }else {
                            message = AppController.getAppContext().getString(R.string.invalid_request_error);
                        }
                        break;
                    case RateLimitError:
                        message = AppController.getAppContext().getString(R.string.rate_limit_error);
                        break;
                }
                // Returning here instead of breaking means only default-path messages get the
                // payment_failure wrapper; the final return serves the five specific codes
                // unwrapped.
                return AppController.getAppContext().getString(R.string.payment_failure, message);
        }
        return message;
    }

    /**
     * Maps the string code of a BeldeTroException to a chat-related message; a String switch
     * compares with equals, so the match is exact and case-sensitive, and a code with different
     * casing falls to the generic error_message.
     */
    public static String convertErrorCometMessage (BeldeTroException exception){
        String message;
        switch (exception.getCode()) {
            // Stacked case labels share one message, so both input-name codes show
            // comet_invalid_username.
            case "ERROR_INVALID_USER":
            case "ERROR_INVALID_USER_NAME":
                message = AppController.getAppContext().getString(R.string.comet_invalid_username);
                break;
            case "ERROR_INVALID_GROUP_NAME":
                message = AppController.getAppContext().getString(R.string.comet_invalid_groupname);
                break;
            case "ERROR_INCORRECT_INITIATOR":
                message = AppController.getAppContext().getString(R.string.comet_call_incorrect_initiator);
                break;
            case "ERROR_CALL_IN_PROGRESS":
                message = AppController.getAppContext().getString(R.string.comet_call_in_progress);
                break;
            case "ERROR_LOGIN_IN_PROGRESS":
                message = AppController.getAppContext().getString(R.string.comet_login_in_progress);
                break;
            case "ERROR_PASSWORD_MISSING":
                message = AppController.getAppContext().getString(R.string.comet_error_password_missing);
                break;
            case "ERROR_USER_NOT_LOGGED_IN":
                message = AppController.getAppContext().getString(R.string.comet_error_user_not_loggued_in);
                break;
            case "ERROR_EMPTY_CUSTOM_DATA":
                message = AppController.getAppContext().getString(R.string.comet_error_message_empty);
                break;
            case "ERROR_FILE_OBJECT_INVALID":
            case "ERROR_FILE_URL_EMPTY":
                message = AppController.getAppContext().getString(R.string.comet_error_file_invalid);
                break;
            case "ERROR_MESSAGE_TEXT_EMPTY":
                message = AppController.getAppContext().getString(R.string.comet_error_message_text_empty);
                break;
            case "ERROR_LOGOUT_FAIL":
                message = AppController.getAppContext().getString(R.string.comet_error_logout_fail);
                break;
            case "ERROR_REQUEST_IN_PROGRESS":
                message = AppController.getAppContext().getString(R.string.comet_error_request_in_progress);
                break;
            case "ERROR_CALL_NOT_INITIATED":
                message = AppController.getAppContext().getString(R.string.comet_error_call_not_initiated);
                break;
            case "ERROR_CALL":
                message = AppController.getAppContext().getString(R.string.comet_error_call);
                break;
            // Three codes about query bounds and unspecified identifiers all show
            // comet_error_limit_exceeded.
            case "ERROR_LIMIT_EXCEEDED":
            case "ERROR_UID_GUID_NOT_SPECIFIED":
            case "ERROR_INVALID_LIMIT":
                message = AppController.getAppContext().getString(R.string.comet_error_limit_exceeded);
                break;
            // Reuses the connection_error text that convertErrorExceptionMessage gives network
            // exceptions with a generic action, so offline failures read alike on both paths.
            case "ERROR_INTERNET_UNAVAILABLE":
                message = AppController.getAppContext().getString(R.string.connection_error);
                break;
            // These listed codes and any unknown code share error_message; listing them changes
            // nothing at runtime because they would reach default anyway, but it names them in one
            // place.
            case "ERROR_IO_EXCEPTION":
            case "ERROR_JSON_EXCEPTION":
            case "ERROR_XMPP":
            case "ERROR_INVALID_GUID":
            case "ERROR_INVALID_UID":
            case "ERROR_BLANK_UID":
            case "ERROR_UID_WITH_SPACE":
            case "ERROR_CALL_SESSION_MISMATCH":
            case "ERROR_FILTERS_MISSING":
            case "ERROR_EXTENSION_DISABLED":
            case "ERROR_INVALID_MESSAGEID":
            case "ERROR_INVALID_MESSAGE_TYPE":
            case "ERROR_LIST_EMPTY":
            case "ERROR_UPDATESONLY_WITHOUT_UPDATEDAFTER":
            case "ERROR_EMPTY_APPID":
            case "ERROR_REGION_MISSING":
            case "ERROR_APP_SETTINGS_NULL":
            case "ERROR_API_KEY_NOT_FOUND":
            case "ERROR_EMPTY_GROUP_NAME":
            case "ERROR_EMPTY_GROUP_TYPE":
            case "ERROR_INVALID_MESSAGE":
            case "ERROR_INVALID_GROUP":
            case "ERROR_INVALID_CALL":
            case "ERROR_INVALID_CALL_TYPE":
            case "ERROR_INVALID_RECEIVER_TYPE":
            case "ERROR_INVALID_SESSION_ID":
            case "ERROR_ACTIVITY_NULL":
            case "ERROR_UNHANDLED_EXCEPTION":
            case "ERROR_INVALID_FCM_TOKEN":
            case "ERROR_FETECH_JOINED_GROUPS":
            case "ERROR_INVALID_GROUP_TYPE":
            case "INIT_NOT_CALLED":
            case "ERROR_GROUP_JOIN":
            default:
                message = AppController.getAppContext().getString(R.string.error_message);
                break;

        }
        return message;
    }
}
