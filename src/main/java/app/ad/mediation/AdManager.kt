/*
 * Runs reward videos, interstitials and feed ads through the mediation SDK from one shared
 * instance. A reward show goes from showRewardAd straight to playRewardAd when rewardAd is ready.
 * Otherwise it calls loadRewardAd first and plays from the load's success. loading is set at both
 * of those steps, so further show calls return false until it is cleared. Interstitials are loaded
 * anew on every call and shown as soon as they load, and their events go to an
 * AdInteractionListener. Feed ads wait in expressAdList: the count overload tops the list up, and
 * the container overload renders its head, loading one first when the list is empty.
 */
package app.ad.mediation

import android.app.Activity
import android.widget.FrameLayout
import app.ad.listener.AdInteractionListener
import app.ad.listener.AdRewardListener
import app.ad.listener.AdShowCallback
import app.ad.listener.RewardLoadListener
import cn.talmevo.third.xlog.xLog
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import lib.base.data.kv.KvHelper
import java.util.UUID

/**
 * The one way to the Gromore ads: reward videos, interstitials and feed ads, reached as
 * AdManager.instance. The listeners in this package read and write its state.
 */
class AdManager private constructor() {
    private val tag = "AdManager"

    /** True from the start of a reward load or show until it succeeds or fails; a show is refused meanwhile. */
    var loading = false
    var videoComplete = false
    var skipped = false

    /** The latest reward ad. A new load replaces it without destroying the one on screen. */
    var rewardAd: GMRewardAd? = null
    var retryCount = 0
    var lastAdCloseTimestamp = 0L

    /** Loaded feed ads waiting for a container. */
    private val expressAdList = mutableListOf<GMNativeAd>()

    fun loadRewardAd(activity: Activity, unitId: String, page: String, position: String, listener: RewardLoadListener?) {
        loading = true
        val traceId = UUID.randomUUID().toString()
        // The same trace id is saved under ad_trace_id and given to the load callback, so the
        // stored value and the callback carry the id of this load.
        KvHelper.put("ad_trace_id", traceId)
        val ad = GMRewardAd(activity, unitId)
        // Stored before the load finishes. showRewardAd's load success reads this field, so it
        // plays whatever rewardAd holds at that moment, which is this ad unless another load
        // replaced it meanwhile.
        rewardAd = ad
        ad.loadAd(
            GMAdSlotRewardVideo.Builder().setUserID(position).build(),
            RewardVideoLoadCallback(page, traceId, unitId, listener, activity, position)
        )
    }

    /**
     * Shows the loaded reward video, or loads one and shows it once loaded (a failed load reaches
     * listener.onLoadFail). Returns false, showing nothing, while a load or show is under way.
     */
    fun showRewardAd(
        activity: Activity, unitId: String, adType: String, page: String, scene: String, position: String,
        listener: AdRewardListener?
    ): Boolean {
        // The false return lets the caller know this call started nothing.
        if (loading) {
            return false
        }
        xLog.e(tag, "showRewardAd $adType $scene")
        val ad = rewardAd
        // A loaded ad that has not been shown yet is played without a new load.
        if (ad != null && ad.isReady) {
            playRewardAd(ad, activity, unitId, page, scene, position, listener)
        } else {
            loadRewardAd(activity, unitId, page, position, object : RewardLoadListener {
                override fun onLoadSuccess(ecpm: String, unitId2: String) {
                    // loading stays true from loadRewardAd through the load, and playRewardAd sets
                    // it again, so no second show can slip in between.
                    playRewardAd(rewardAd!!, activity, unitId, page, scene, position, listener)
                }

                override fun onLoadFail(code: String, message: String) {
                    // Only the code is forwarded; the message is dropped.
                    listener?.onLoadFail(code)
                }
            })
        }
        // true only means a play or a load was started, not that the video played or paid.
        return true
    }

    private fun playRewardAd(
        ad: GMRewardAd, activity: Activity, unitId: String, page: String, scene: String, position: String,
        listener: AdRewardListener?
    ) {
        // Set again here because the ready path reaches this point without loadRewardAd.
        loading = true
        // The play events report now + play_duration - play_time.
        KvHelper.put("play_time", System.currentTimeMillis())
        KvHelper.put("play_duration", 0L)
        // The listener is attached before showRewardAd so the show's events reach it.
        ad.setRewardAdListener(RewardAdListener(page, unitId, listener, activity, position, scene))
        ad.showRewardAd(activity)
    }

    fun showInterstitialAd(activity: Activity, unitId: String, page: String, position: String, listener: AdInteractionListener?) {
        // A new ad object on every call; nothing is cached between interstitials.
        val ad = GMInterstitialFullAd(activity, unitId)
        ad.loadAd(GMAdSlotInterstitialFull.Builder().setUserID(position).build(), object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullAdLoad() {
                ad.setAdInterstitialFullListener(object : GMInterstitialFullAdListener {
                    override fun onInterstitialFullShow() {
                        xLog.e(tag, "onInterstitialFullShow $page")
                        // Falls back to the unit id and to 0.0 when showEcpm is missing or preEcpm
                        // is not a number, e.g. preEcpm "abc" gives 0.0.
                        listener?.onAdShow(ad.showEcpm?.adNetworkRitId ?: unitId, ad.showEcpm?.preEcpm?.toDoubleOrNull() ?: 0.0)
                    }

                    override fun onInterstitialFullShowFail(adError: AdError) {
                        listener?.onError(adError.code, adError.message)
                    }

                    override fun onInterstitialFullClosed() {
                        listener?.onInterstitialFullClosed()
                    }
                })
                ad.showAd(activity)
            }

            override fun onInterstitialFullLoadFail(adError: AdError) {
                // Load failures arrive through the same onError as show failures.
                listener?.onError(adError.code, adError.message)
            }
        })
    }

    /** Renders a loaded feed ad into the container, loading one first when none is waiting. */
    fun showFeedAd(activity: Activity, unitId: String, page: String, width: Float, container: FrameLayout, listener: AdShowCallback?) {
        val render = { ad: GMNativeAd ->
            ad.setNativeAdListener(NativeFeedAdListener(page, ad, unitId, listener, container, activity, width))
            ad.render()
        }
        // With nothing waiting, one ad is loaded and the first loaded is rendered through
        // onLoaded.
        if (expressAdList.isEmpty()) {
            showFeedAd(activity, unitId, page, width, 1, render)
        } else {
            render(expressAdList[0])
        }
    }

    /** Loads feed ads until count of them wait for the next shows; onLoaded gets the first one loaded. */
    fun showFeedAd(activity: Activity, unitId: String, page: String, width: Float, count: Int, onLoaded: ((GMNativeAd) -> Unit)? = null) {
        // Enough ads are already waiting, so nothing loads and onLoaded is never called. For
        // example, 2 waiting with count 1 returns here.
        if (expressAdList.size >= count) {
            return
        }
        // Asks only for the shortfall: count 3 with 1 waiting gives setAdCount(2). The width is
        // truncated, e.g. 359.7 becomes 359.
        val slot = GMAdSlotNative.Builder().setImageAdSize(width.toInt(), 0).setAdCount(count - expressAdList.size).build()
        GMUnifiedNativeAd(activity, unitId).loadAd(slot, object : GMNativeAdLoadCallback {
            override fun onAdLoaded(ads: List<GMNativeAd>) {
                // Every loaded ad joins the list, including the one handed to onLoaded.
                expressAdList.addAll(ads)
                if (ads.isNotEmpty()) {
                    onLoaded?.invoke(ads[0])
                }
            }

            override fun onAdLoadedFail(adError: AdError) {
                // A failure is only logged: onLoaded is not called and the container gets no ad.
                xLog.e(tag, "feed ad load failed $page: " + adError.code + ", " + adError.message)
            }
        })
    }

    companion object {
        @JvmField
        val instance = AdManager()

        fun getTag(manager: AdManager) = manager.tag

        /**
         * Returns the list itself, not a copy, so changes by the caller change what showFeedAd
         * sees.
         */
        fun getExpressAdList(manager: AdManager): MutableList<GMNativeAd> = manager.expressAdList
    }
}
