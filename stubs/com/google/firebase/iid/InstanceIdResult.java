/*
 * Stand-in for Firebase Instance ID's result (com.google.firebase:firebase-iid), which no registry
 * serves here. Only the members the app calls.
 */
package com.google.firebase.iid;

/** What getInstanceId() answers: the instance's push token. */
public interface InstanceIdResult {

    String getToken();
}
