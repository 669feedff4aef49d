/*
 * Handles the mediation SDK's load callbacks for a rewarded video, logging each outcome as a
 * "load" event tagged with the given trace id and updating shared state on AdManager.instance. A
 * successful load resets retryCount and the loading flag and passes the best eCPM and network unit
 * id to the optional RewardLoadListener. Caching only logs. A failure clears loading, notifies the
 * listener, destroys the current rewardAd and then either reloads once through loadRewardAd or
 * resets the retry counter.
 */
package app.ad.mediation

import android.app.Activity
import app.ad.listener.RewardLoadListener
import lib.base.data.kv.KvHelper
import cn.talmevo.third.xlog.xLog
import cn.lanvabex.lib.collect.CollectManager
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback

class RewardVideoLoadCallback(
    private val page: String,
    private val traceId: String,
    private val unitId: String,
    private val listener: RewardLoadListener?,
    private val activity: Activity,
    private val position: String
) : GMRewardedAdLoadCallback {
    override fun onRewardVideoAdLoad() {
        // Clearing retryCount on success gives the next chain of failures a fresh retry.
        AdManager.instance.retryCount = 0
        AdManager.instance.loading = false
        xLog.e(
            AdManager.getTag(AdManager.instance),
            "traceid  onRewardVideoAdLoad = " + KvHelper.decodeString(
                "ad_trace_id"
            )
        )
        xLog.e(
            AdManager.getTag(AdManager.instance),
            "  onRewardVideoAdLoad  adid  " + AdManager.instance.rewardAd?.bestEcpm?.adNetworkRitId
        )
        CollectManager.logEvent(
            "load",
            hashMapOf(
                "type" to "rewarded_video_ad",
                "status" to "success",
                "page" to page,
                "trace_id" to traceId,
                "ecpm" to (AdManager.instance.rewardAd?.bestEcpm?.preEcpm ?: ""),
                "unit_id" to (AdManager.instance.rewardAd?.bestEcpm?.adNetworkRitId ?: unitId)
            )
        )
        // When bestEcpm is unavailable, the listener gets an empty eCPM string and the
        // constructor's unitId.
        listener?.onLoadSuccess(AdManager.instance.rewardAd?.bestEcpm?.preEcpm ?: "", AdManager.instance.rewardAd?.bestEcpm?.adNetworkRitId ?: unitId)
    }

    override fun onRewardVideoCached() {
        xLog.e(
            "xiaoming",
            "traceid  onRewardVideoCached" + KvHelper.decodeString("ad_trace_id")
        )
        // Unlike the success event, unit_id here is always the requested unitId, never the network
        // unit.
        CollectManager.logEvent(
            "load",
            hashMapOf(
                "type" to "rewarded_video_ad",
                "status" to "cached",
                "page" to page,
                "trace_id" to traceId,
                "ecpm" to (AdManager.instance.rewardAd?.bestEcpm?.preEcpm ?: ""),
                "unit_id" to unitId
            )
        )
    }

    override fun onRewardVideoLoadFail(adError: AdError) {
        AdManager.instance.loading = false
        xLog.e(
            "xiaoming",
            "traceid  onRewardVideoLoadFail" + KvHelper.decodeString("ad_trace_id")
        )
        val map =
            hashMapOf(
                "type" to "rewarded_video_ad",
                "status" to "failed",
                "page" to page,
                "trace_id" to traceId,
                "unit_id" to unitId,
                "err_code" to adError.code.toString(),
                "err_msg" to adError.message
            )
        // The listener is told before the retry starts, so it sees this failure even when a retry
        // follows.
        listener?.onLoadFail(adError.code.toString(), adError.message)
        CollectManager.logEvent(
            "load",
            map
        )
        xLog.e(
            AdManager.getTag(AdManager.instance),
            "gromor load RewardVideo ad error : " + adError.code + ", " + adError.message
        )
        AdManager.instance.rewardAd?.destroy()
        // Retry the load once before giving up
        if (AdManager.instance.retryCount < 1) {
            // On a first failure, retryCount goes from 0 to 1 and a reload starts. A second
            // failure sees 1, resets the count to 0 and stops, so at most one retry follows each
            // failed load.
            AdManager.instance.retryCount++
            AdManager.instance.loadRewardAd(
                activity,
                unitId,
                page,
                position,
                null
            )
        } else {
            AdManager.instance.retryCount = 0
        }
    }
}
