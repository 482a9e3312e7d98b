// Stand-in for Firebase's FirebaseApp (its served build does not resolve with its dependencies):
// initializeApp starts nothing and returns the one app instance.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Always returns an app here, where Firebase returns null if the default options resource
        // cannot be found.
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
