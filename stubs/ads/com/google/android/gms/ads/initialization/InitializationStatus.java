// Stand-in for the ad network's SDK (not served by any registry): the result of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
