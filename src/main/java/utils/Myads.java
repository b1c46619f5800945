/*
 * Declares six methods covering ads, sharing and three URL getters.
 */
package utils;

public interface Myads {
    void showInterstitial();
    String getStoreURL();
    String getRateURL();
    String getPrivacyURL();
    void ShareMe();
    void showReward();
}
