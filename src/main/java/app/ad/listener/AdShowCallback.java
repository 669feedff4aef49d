/*
 * Handed through AdManager.showFeedAd to learn when a feed ad shows.
 */
package app.ad.listener;

/**
 * A feed ad was shown in its container.
 */
public interface AdShowCallback {
    void onAdShow(String adId, double ecpm);
}
