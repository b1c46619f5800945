// Stand-in for the ad network's SDK (not served by any registry): a request with no extras.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
