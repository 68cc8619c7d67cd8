// Stand-in for Firebase instance ids, which need Google Play services that the Robolectric phone lacks.
package com.google.firebase.iid;

/**
 * Stand-in for Firebase's instance id result: the push token of this device.
 */
public interface InstanceIdResult {
    String getToken();
}
