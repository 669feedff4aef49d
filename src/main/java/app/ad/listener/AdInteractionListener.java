/*
 * Receives an interstitial's shown, closed and error events from AdManager.showInterstitialAd.
 */
package app.ad.listener;

/**
 * The events of an interstitial show.
 */
public interface AdInteractionListener {
    void onAdShow(String adId, double ecpm);

    void onInterstitialFullClosed();

    void onError(int code, String message);
}
