/*
 * Handles the mediation SDK's callbacks for one express native feed ad. On show, it reports the
 * served network unit id and eCPM to the optional AdShowCallback and logs a "show" event; on
 * click, it logs a "click" event. Both render outcomes drop the ad from AdManager's express ad
 * list. A successful render also puts the rendered view into the container and asks AdManager to
 * show another feed ad for the same activity, unit, page and width.
 */
package app.ad.mediation

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ad.listener.AdShowCallback
import cn.garbevel.kxkapp.R
import cn.talmevo.third.xlog.xLog
import cn.lanvabex.lib.collect.CollectManager
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener

class NativeFeedAdListener(
    private val page: String,
    private val nativeAd: GMNativeAd,
    private val unitId: String,
    private val listener: AdShowCallback?,
    private val container: FrameLayout,
    private val activity: Activity,
    private val width:Float
) : GMNativeExpressAdListener {
    override fun onAdClick() {
        xLog.e("xiaoming", "showFeed onAdClick")
        CollectManager.logEvent(
            "click",
            hashMapOf(
                "type" to "custom_template",
                "page" to page,
                "ecpm" to (nativeAd?.showEcpm?.preEcpm ?: "0"),
                "unit_id" to (nativeAd?.showEcpm?.adNetworkRitId ?: unitId)
            )
        )
    }

    override fun onAdShow() {
        // eCPM is passed as a Double by turning preEcpm into a string and parsing it. A missing
        // value becomes 0, and text that is not a number falls back to 0.0 instead of throwing.
        listener?.onAdShow(nativeAd.showEcpm?.adNetworkRitId ?: unitId, try {
            (nativeAd?.showEcpm?.preEcpm ?: 0).toString().toDouble()
        } catch (ex: Exception) {
            0.0
        })

        CollectManager.logEvent(
            "show",
            hashMapOf(
                "type" to "custom_template",
                "page" to page,
                "ecpm" to (nativeAd?.showEcpm?.preEcpm ?: "0"),
                "unit_id" to (nativeAd?.showEcpm?.adNetworkRitId ?: unitId)
            )
        )
    }

    override fun onRenderFail(view: View, msg: String, code: Int) {
        // A failed render only removes the ad from the list; nothing is shown and the listener is
        // not called.
        AdManager.getExpressAdList(AdManager.instance)?.remove(nativeAd)
    }

    override fun onRenderSuccess(viewWidth: Float, viewHeight: Float) {
        container.setBackgroundResource(R.drawable.shape_white_circle_bg)
        AdManager.getExpressAdList(AdManager.instance)?.remove(nativeAd)
        AdManager.instance.showFeedAd(activity, unitId, page, width,2)
        val adView = nativeAd?.expressView
        // The container's old children are replaced only when an express view exists; otherwise
        // they stay.
        if (adView != null) {
            container.removeAllViews()
            container.addView(adView)
        }
    }
}
