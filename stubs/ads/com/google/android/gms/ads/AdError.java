// Stand-in for the ad network's SDK (not served by any registry): an error from an ad call.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
