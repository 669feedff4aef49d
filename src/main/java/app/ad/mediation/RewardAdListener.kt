/*
 * Handles a rewarded video's playback callbacks from the mediation SDK, keeping shared state on
 * AdManager.instance and in KvHelper. On show, it clears the loading, videoComplete and skipped
 * flags and stores the served eCPM and network unit id under play_reward_ecpm and play_reward_id.
 * The click, close, complete and skip callbacks read those stored values instead of the live ad.
 * Complete and skip set their flags so that close logs a "play" event only when neither happened.
 * Show failures and video errors notify the listener and at once request a new load through
 * AdManager.loadRewardAd.
 */
package app.ad.mediation

import android.app.Activity
import app.ad.listener.AdRewardListener
import lib.base.data.kv.KvHelper
import cn.talmevo.common.utils.Util
import cn.talmevo.third.xlog.xLog
import cn.lanvabex.lib.collect.CollectManager
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener

class RewardAdListener(
    private val page: String,
    private val unitId: String,
    private val listener: AdRewardListener?,
    private val activity: Activity,
    private val position: String,
    private val fromPosition: String
) : GMRewardedAdListener {
    override fun onRewardedAdShow() {
        //视频广告渲染成功，开始展示
        AdManager.instance.loading = false
        // These flags are reset on every show so that values left by a previous ad do not suppress
        // the play event logged on close.
        AdManager.instance.videoComplete = false
        AdManager.instance.skipped = false
        // The listener's unit id defaults to an empty string, while the logged unit_id falls back
        // to the constructor's unitId. An eCPM that is missing or not a number is reported as 0.0.
        listener?.onAdShow(AdManager.instance.rewardAd?.showEcpm?.adNetworkRitId?:"",
            try {
                (AdManager.instance.rewardAd?.showEcpm?.preEcpm ?: 0).toString().toDouble()
            } catch (ex:Exception){
                0.0
            })
        xLog.e(
            "xiaoming",
            "  onRewardedAdShow = " + AdManager.instance.rewardAd?.showEcpm?.adNetworkRitId
        )
        CollectManager.logEventInternal(
            "show",
            hashMapOf(
                "type" to "rewarded_video_ad",
                "status" to "success",
                "page" to page,
                "ecpm" to (AdManager.instance.rewardAd?.showEcpm?.preEcpm ?: "0"),
                "trace_id" to KvHelper.decodeString("ad_trace_id"),
                "unit_id" to (AdManager.instance.rewardAd?.showEcpm?.adNetworkRitId ?: unitId)
            ),
            null,
            true
        )
        // Storing these values lets the click, close, complete and skip callbacks report the ad
        // that was actually shown, even though they never read rewardAd.
        KvHelper.encode("play_reward_ecpm", AdManager.instance.rewardAd?.showEcpm?.preEcpm ?: "0")
        KvHelper.encode("play_reward_id", AdManager.instance.rewardAd?.showEcpm?.adNetworkRitId ?: "")
        xLog.e(AdManager.getTag(AdManager.instance), "   onRewardedAdShow:   ecpm" + AdManager.instance.rewardAd?.showEcpm?.preEcpm)
    }

    override fun onRewardedAdShowFail(error: AdError) {
        CollectManager.logEvent(
            "show",
            hashMapOf(
                "type" to "rewarded_video_ad",
                "status" to "failed",
                "page" to page,
                "trace_id" to KvHelper.decodeString("ad_trace_id"),
                "unit_id" to (AdManager.instance.rewardAd?.showEcpm?.adNetworkRitId ?: unitId)
            )
        )
        AdManager.instance.loading = false
        //广告展示失败回调
        listener?.onShowFail(error.code.toString(), error.message)
        // The reload uses the same unit, page and position but passes null instead of this
        // listener, so the caller learns of this attempt only through onShowFail.
        AdManager.instance.loadRewardAd(
            activity,
            unitId,
            page,
            position,
            null
        )
        xLog.e(AdManager.getTag(AdManager.instance), "   onRewardedAdShowFail: ")
    }

    override fun onRewardClick() {
        xLog.e(AdManager.getTag(AdManager.instance), "   onRewardClick: ")
        ///视频广告点击回调
        listener?.onAdClick(KvHelper.decodeString("play_reward_id"))
        CollectManager.logEvent(
            "click",
            hashMapOf(
                "type" to "rewarded_video_ad",
                "page" to page,
                "name" to "",
                "ecpm" to KvHelper.decodeString("play_reward_ecpm"),
                "unit_id" to KvHelper.decodeString("play_reward_id")
            )
        )
    }

    override fun onRewardedAdClosed() {
        // Recorded on every close, whether or not the video finished or was skipped.
        AdManager.instance.lastAdCloseTimestamp = Util.getCurrentTimeStamp()
        xLog.e(
            AdManager.getTag(AdManager.instance),
            "   onRewardedAdClosed: ad_id" + KvHelper.decodeString("play_reward_id")
        )
        // A play event is logged here only when the user closed without finishing or skipping,
        // because those two paths have already logged one.
        if (AdManager.instance.videoComplete == false && AdManager.instance.skipped == false) {
            // Elapsed time is now plus play_duration minus play_time. For example, play_time
            // 10000, play_duration 2000 and now 25000 give 17000 ms, logged as "17" after integer
            // division by 1000.
            val duration = System.currentTimeMillis() + KvHelper.decodeLong(
                "play_duration"
            ) - KvHelper.decodeLong("play_time")
            CollectManager.logEvent(
                "play",
                hashMapOf(
                    "type" to "rewarded_video_ad",
                    "page" to page,
                    "from_page" to page,
                    "from_position" to fromPosition,
                    "ecpm" to KvHelper.decodeString("play_reward_ecpm"),
                    "unit_id" to KvHelper.decodeString("play_reward_id"),
                    "duration" to (duration / 1000).toString()
                )
            )
        }
        // The stored eCPM is a string. If it is empty or not numeric, parsing throws, ecpm stays
        // 0.0, and onAdClose still fires.
        var ecpm = 0.0
        try {
            ecpm = KvHelper.decodeString("play_reward_ecpm").toDouble()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        listener?.onAdClose(
            KvHelper.decodeString("play_reward_id"),
            ecpm
        )

        xLog.e(
            "xiaoming",
            "traceid  onRewardedAdClosed = " + KvHelper.decodeString("ad_trace_id")
        )
        // The close is logged as a click on ad_close_btn through logEventInternal, with the same
        // trailing arguments as the success show event.
        CollectManager.logEventInternal(
            "click",
            hashMapOf(
                "type" to "rewarded_video_ad",
                "page" to page,
                "ecpm" to KvHelper.decodeString("play_reward_ecpm"),
                "unit_id" to KvHelper.decodeString("play_reward_id"),
                "name" to "ad_close_btn"
            ),
            null,
            true
        )
    }

    override fun onVideoComplete() {
        // Setting this before the close callback makes onRewardedAdClosed skip its own play event
        // for this view.
        AdManager.instance.videoComplete = true
        val duration = System.currentTimeMillis() + KvHelper.decodeLong("play_duration") - KvHelper.decodeLong("play_time")
        xLog.e(
            AdManager.getTag(AdManager.instance),
            "   onVideoComplete: " + KvHelper.decodeString("play_reward_id") + "   duation = " + duration
        )
        CollectManager.logEvent(
            "play",
            hashMapOf(
                "type" to "rewarded_video_ad",
                "page" to page,
                "from_page" to page,
                "from_position" to fromPosition,
                "ecpm" to KvHelper.decodeString("play_reward_ecpm"),
                "unit_id" to KvHelper.decodeString("play_reward_id"),
                "duration" to (duration / 1000).toString()
            )
        )
        //视频广告播放完成回调
    }

    override fun onVideoError() {
        xLog.e(AdManager.getTag(AdManager.instance), "   onVideoError: ")
        CollectManager.logEventInternal(
            "show",
            hashMapOf(
                "type" to "rewarded_video_ad",
                "status" to "failed",
                "page" to page,
                "trace_id" to KvHelper.decodeString("ad_trace_id"),
                "unit_id" to (AdManager.instance.rewardAd?.showEcpm?.adNetworkRitId ?: unitId)
            ),
            null,
            true
        )
        // Video errors carry no code or message, so the listener receives two empty strings.
        listener?.onShowFail("", "")
        //广告展示错误回调
        AdManager.instance.loadRewardAd(
            activity,
            unitId,
            page,
            position,
            null
        )
    }

    override fun onRewardVerify(rewardItem: RewardItem) {
        var transId = ""
        // transId stays empty when there is no custom data. It also stays empty when the transId
        // entry is missing or not a String, since the failed cast is caught. In every case the
        // listener still gets onRewardVerify.
        if (rewardItem.getCustomData() != null) {
            xLog.e(
                AdManager.getTag(AdManager.instance),
                "   onRewardVerify:  customData " + rewardItem.getCustomData().toString()
            )
            try {
                transId = rewardItem.getCustomData()["transId"] as String
                xLog.e(
                    AdManager.getTag(AdManager.instance),
                    "   onRewardVerify:  KEY_TRANS_ID " + transId
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                xLog.e(
                    AdManager.getTag(AdManager.instance),
                    "   onRewardVerify: Exception" + ex.toString()
                )
            }
        }
        listener?.onRewardVerify(transId)
    }

    override fun onSkippedVideo() {
        // Marking the skip keeps onRewardedAdClosed from logging another play event for this view.
        AdManager.instance.skipped = true
        CollectManager.logEvent(
            "click",
            hashMapOf(
                "type" to "rewarded_video_ad",
                "page" to page,
                "name" to "ad_skip_btn",
                "unit_id" to KvHelper.decodeString("play_reward_id")
            )
        )
        //用户跳过了视频广告回调
        val duration = System.currentTimeMillis() + KvHelper.decodeLong(
            "play_duration"
        ) - KvHelper.decodeLong("play_time")
        xLog.e(AdManager.getTag(AdManager.instance), "   onSkippedVideo: " + duration)
        CollectManager.logEvent(
            "play",
            hashMapOf(
                "type" to "rewarded_video_ad",
                "page" to page,
                "from_page" to page,
                "from_position" to fromPosition,
                "ecpm" to KvHelper.decodeString("play_reward_ecpm"),
                "unit_id" to KvHelper.decodeString("play_reward_id"),
                "duration" to (duration / 1000).toString()
            )
        )
    }
}
