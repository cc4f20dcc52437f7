/*
 * Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging),
 * which no registry serves here. A started service whose intent extras are handed to
 * onMessageReceived as a RemoteMessage. Only the members the app uses.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base class of the app's push receiver. */
public class FirebaseMessagingService extends Service {

    /** Each start delivers its extras as one push message, then the service may stop. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each push message. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the push token changes. */
    public void onNewToken(String token) {
    }
}
