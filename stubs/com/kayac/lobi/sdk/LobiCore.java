// Stand-in for the Lobi SDK (a sign-in and ranking service): the player is kept in memory; no server.
package com.kayac.lobi.sdk;

import android.content.Context;

public class LobiCore {
    static String sUserName;

    public static void setup(Context context) {
    }

    public static boolean isSignedIn() {
        return sUserName != null;
    }
}
