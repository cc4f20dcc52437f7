/*
 * Shows chat and other alerts, either as an in-app banner while the main activity is visible or as
 * a system notification otherwise. notifyChatMessage tries the banner first and returns early when
 * it can. Otherwise it, like notifyOtherMessage, builds an Intent to MainActivity, wraps it in a
 * PendingIntent keyed by userid.hashCode(), and posts it under that same id on a channel whose id
 * is the type string. On Android O and above, channels are created just before posting.
 * createNotificationChanels can create all five known channels ahead of time with high importance;
 * re-creating an existing channel does not change its importance, so whichever call creates a
 * given id first decides it.
 */
package com.daldaria.mobile.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.Group;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.MainActivity;

public class NotificactionUtil {


    /**
     * Extra key under which the type reaches MainActivity, so it can pick the page to open.
     */
    public static final String NOTIFY_TYPE = "notification_type";
    /**
     * type serves three purposes: it is the page passed to setPage, the channel id, and the
     * selector for the channel's display name. Hashing userid gives one notification slot per
     * chat, so a newer message from the same chat replaces the older one; for example, "42" hashes
     * to 1662.
     */
    public static void notifyChatMessage(Context context, String title, String text, String type, String userid, BaseMessage message) {

        // When no main activity is registered (null), the code goes straight to the system
        // notification.
        MainActivity activity = AppController.mainActivity();

        if (activity != null) {

            // If isShowing or runOnUiThread throws, the error is printed and control falls through
            // to the system notification, so the message is not lost.
            try {

                if (activity.isShowing()) {

                    // The banner and vibration are only queued here, and the return below runs at
                    // once. The system notification is therefore skipped even if the queued work
                    // later fails, because this try does not cover it.
                    activity.runOnUiThread(() -> {

                        activity.notifyMessage(title + ": " + text, message, (v) -> {
                            activity.setPage(type);
                            // Only the receiver type "user" opens a private chat by userid. Every
                            // other receiver type goes the group route and needs getReceiver() to
                            // be a Group for the cast.
                            if(message.getReceiverType().equals("user")) {
                                ChatUtil.gotoPrivChat(userid, activity);
                            }else {
                                Group group =(Group)message.getReceiver();
                                ChatUtil.gotoGroup(group, activity,null);
                            }
                        });

                        // Vibrates once for 500 ms. API 26 is the first level that has
                        // VibrationEffect.
                        Vibrator class_vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        if (Build.VERSION.SDK_INT >= 26) {
                            class_vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            class_vibrator.vibrate(500);
                        }
                    });
                    return;
                }

            }catch (Exception e) {
                e.printStackTrace();
            }

        }
        // CLEAR_TOP brings an existing MainActivity to the front and closes the activities above
        // it, so the extras arrive at that instance.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(NOTIFY_TYPE, type);
        intent.putExtra("user_id", userid);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Extras are not part of PendingIntent identity, so the request code is the chat's (as the
        // notification id) and FLAG_UPDATE_CURRENT puts this message's extras in. FLAG_ONE_SHOT
        // lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, userid.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // On O and above, the channel's sound settings govern, so setSound only affects older
        // devices.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, type)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26 (O). Below that, the builder's channel id
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int id = -1;

            // Known types get their own channel name. Any other type still gets its own channel id
            // (the type string) but shows the default name.
            switch (type) {

                case AppPagesToOpen.SUB_PAGE_GROUPLIST_STR:
                    id = R.string.notifications_chanel_groupchat;
                    break;

                case AppPagesToOpen.SUB_PAGE_CHATLIST_STR:
                    id = R.string.notifications_chanel_privchat;
                    break;

                case AppPagesToOpen.SUB_PAGE_LIKEDME_STR:
                    id = R.string.notifications_chanel_likedme;
                    break;

                case AppPagesToOpen.SUB_PAGE_MATCH_STR:
                    id = R.string.notifications_chanel_match;
                    break;
                default:
                    id = R.string.notifications_chanel_default;
                    break;
            }

            // Created with IMPORTANCE_DEFAULT. If createNotificationChanels already created this
            // id with HIGH, the channel keeps HIGH.
            NotificationChannel notificationChannel = new NotificationChannel(type, context.getString(id), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(userid.hashCode() /* ID of notification */, notificationBuilder.build());

    }
    /**
     * Has no in-app banner path and no "user_id" extra. On O and above, any type uses the default
     * channel name.
     */
    public static void notifyOtherMessage(Context context, String title, String text, String type, String userid) {


        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(NOTIFY_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Uses the same request code and the same target class as a chat notification for the same
        // userid. The two therefore resolve to one PendingIntent, and FLAG_UPDATE_CURRENT replaces
        // its extras with this intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, userid.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, type)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(type, context.getString(R.string.notifications_chanel_default), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Shares its notification id with chat notifications for the same userid, so one replaces
        // the other on screen.
        notificationManager.notify(userid.hashCode(), notificationBuilder.build());

    }
    /**
     * To remove a notification posted by this class, pass userid.hashCode(), the id used when it
     * was posted.
     */
    public static void dismis(int id, Context context) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(id);//dismis notif
    }

    /**
     * Creates the four sub-page channels plus the default one, all with IMPORTANCE_HIGH. Below O
     * the loop does nothing.
     */
    public static void createNotificationChanels(Context context) {

        String[] channel_ids = {

                AppPagesToOpen.SUB_PAGE_GROUPLIST_STR,
                AppPagesToOpen.SUB_PAGE_CHATLIST_STR,
                AppPagesToOpen.SUB_PAGE_LIKEDME_STR,
                AppPagesToOpen.SUB_PAGE_MATCH_STR,
                AppPagesToOpen.DEFAULT_NOTIFICATION_TYPE


        };

        for (String channel_id : channel_ids) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                int id = -1;

                switch (channel_id) {

                    case AppPagesToOpen.SUB_PAGE_GROUPLIST_STR:
                        id = R.string.notifications_chanel_groupchat;
                        break;

                    case AppPagesToOpen.SUB_PAGE_CHATLIST_STR:
                        id = R.string.notifications_chanel_privchat;
                        break;

                    case AppPagesToOpen.SUB_PAGE_LIKEDME_STR:
                        id = R.string.notifications_chanel_likedme;
                        break;

                    case AppPagesToOpen.SUB_PAGE_MATCH_STR:
                        id = R.string.notifications_chanel_match;
                        break;
                    default:
                        id = R.string.notifications_chanel_default;
                        break;
                }

                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Calling this before any notify method fixes these channels at high importance.
                NotificationChannel notificationChannel = new NotificationChannel(channel_id, context.getString(id), NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);

            }
        }
    }

    /**
     * Its strings are shared in three roles: the notification type, the page MainActivity opens,
     * and the channel id.
     */
    public class AppPagesToOpen {

        public static final String DEFAULT_NOTIFICATION_TYPE = "otros";//pagina por defecto(cuando el tipo no lo tenemos) que abriremos en la app

        public static final String PAGE_PROFILE = "profile";
        public static final String PAGE_CHAT_STR = "chat";
        public static final String PAGE_SEARCH_STR = "search";

        /**
         * Each of these four sub-pages has its own channel name string in the switches above.
         */
        public static final String SUB_PAGE_MATCH_STR = "chat_matchList";
        public static final String SUB_PAGE_LIKEDME_STR = "chat_likedMeList";
        public static final String SUB_PAGE_CHATLIST_STR = "chat_chatList";
        public static final String SUB_PAGE_GROUPLIST_STR = "chat_groupList";
    }

}
