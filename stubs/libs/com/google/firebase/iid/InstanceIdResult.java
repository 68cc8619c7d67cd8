package com.google.firebase.iid;

/**
 * Stand-in for Firebase's instance id result: the push token of this device.
 */
public interface InstanceIdResult {
    String getToken();
}
