// Stand-in for Firebase, which needs Google Play services that the Robolectric phone lacks.
package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's app object: Google Play services are not on the Robolectric phone, so
 * the real library cannot start there. It keeps the application context for the other stand-ins.
 */
public class FirebaseApp {

    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
