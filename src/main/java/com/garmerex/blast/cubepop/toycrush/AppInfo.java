/*
 * Holds the app's store, rating and privacy links; STORE_URL and RATE_URL stay null until
 * getAppData is called with a Context.
 */
package com.garmerex.blast.cubepop.toycrush;

import android.content.Context;

public class AppInfo {
    
    public static final int STORE_VALUE = 1;

    public static  String STORE_URL;
    public static  String RATE_URL;
    public static final String	    PRIVACY_URL				= "https://studio-legal.example/privacy-policy/";
    public static void getAppData(Context activity)
    {
        // Google Play Data
        STORE_URL = "https://play.google.com/store/apps/developer?id=Example+Studio";
        // The rating link targets this app's own package name.
        RATE_URL = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }
}
