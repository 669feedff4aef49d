/*
 * Tells loadRewardAd's caller how the load ended; the ecpm comes as text.
 */
package app.ad.listener;

/**
 * The outcome of a reward video load.
 */
public interface RewardLoadListener {
    void onLoadSuccess(String ecpm, String unitId);

    void onLoadFail(String code, String message);
}
