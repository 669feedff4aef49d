/*
 * Receives one reward video show's events from AdManager.showRewardAd. MainActivity's chest, for
 * one, keeps the trans id from the verify and claims its gold only at close.
 */
package app.ad.listener;

/**
 * The events of one reward video show, in the order they come: shown, reward verified (with the
 * trans id the server checks), closed. A skipped video closes without the verify.
 */
public interface AdRewardListener {
    void onAdShow(String adId, double ecpm);

    void onRewardVerify(String transId);

    void onAdClose(String adId, double ecpm);

    default void onAdClick(String adId) {
    }

    void onShowFail(String code, String message);

    /**
     * The ad a show needed could not be loaded.
     */
    default void onLoadFail(String code) {
    }
}
