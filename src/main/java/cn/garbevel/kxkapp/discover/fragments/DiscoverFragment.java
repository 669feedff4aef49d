/*
 * Hosts a content feed widget from the content SDK as the only page of a ViewPager, and runs a
 * countdown ring that rewards the user for watching it. The widget's play and pause callbacks
 * start, resume or pause the ring. When the ring completes, onFinish asks the DiscoverTaskManager
 * to record a watch, and the finished callbacks write the returned counts into static
 * XngApplication fields (currTimes, totalTimes, isLastTask, rewardCoinText) and the balances into
 * KvHelper. Each finished callback then either resets the ring or, once the count reaches the
 * total, pulses the floating red packet. Tapping the red packet fetches a reward preview and opens
 * a dialog; from there the user claims directly or through a reward ad, whose close decides which
 * presenter call records the reward.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.XngApplication;
import cn.garbevel.kxkapp.discover.bean.FinisWatchVideoBean;
import cn.garbevel.kxkapp.discover.bean.HomeBaseBean;
import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;
import cn.garbevel.kxkapp.discover.bean.NewRewardIdBean;
import cn.garbevel.kxkapp.discover.bean.PreViewGoldBean;
import cn.garbevel.kxkapp.main.MainActivity;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.signin.CircleTimer2View;
import cn.garbevel.kxkapp.ui.pager.FragmentListPagerAdapter;
import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.utils.AdSdkManager;
import cn.garbevel.kxkapp.utils.DisplayUtils;
import cn.garbevel.kxkapp.utils.SoundUtils;
import cn.garbevel.kxkapp.utils.TrackingUtils;
import cn.garbevel.kxkapp.widget.AttachLayout;
import cn.garbevel.kxkapp.widget.dialog.RedPacketDialog;
import cn.talmevo.common.base.BaseFragment;
import cn.talmevo.common.bean.TrackLoginInfo;
import cn.talmevo.common.toast.CommonToast;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.talmevo.common.utils.Util;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import com.androidkun.xtablayout.XTabLayout;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.ad.listener.AdInteractionListener;
import app.ad.listener.AdRewardListener;
import app.ad.mediation.AdManager;
import lib.base.data.kv.KvHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements the ring's finish listener and the three DiscoverTaskManager callback interfaces, so
 * initData can register this fragment as the presenter's single receiver for watch results.
 */
public class DiscoverFragment extends BaseFragment implements CircleTimer2View.OnFinishListener,
        DiscoverTaskManager.WatchVideoCallback, DiscoverTaskManager.WatchVideoResultListener,
        DiscoverTaskManager.WatchVideoListener {
    AttachLayout attachRel;
    CircleTimer2View mTimerView2;
    TextView tvTaskNum;
    ViewPager viewpager;
    ImageView redIv;
    RelativeLayout mTimerRel;
    TextView tvInGold;
    XTabLayout tlTabLayout;
    View viewStatus;
    /**
     * One title for the one page that setupViewPager adds.
     */
    private String[] tabTitles = new String[]{"发现"};

    private IDPWidget dpWidget;

    /**
     * Created with the fragment and never reassigned in this class, so the presenter != null
     * checks below always pass.
     */
    private DiscoverTaskManager presenter = new DiscoverTaskManager();

    /**
     * Ring length in seconds. refreshTaskState seeks to timerSeconds * 1000 = 15000 ms to show a
     * full, stopped ring once every task is done.
     */
    private int timerSeconds = 15;

    private final List<Fragment> fragmentList = new ArrayList<>();

    private TranslateAnimation translateAnim;
    private AlphaAnimation alphaAnim;

    /**
     * Default unit ids. Before each show they are replaced by the values stored under
     * gromor_reward_id and gromor_insert_id, when those are not empty.
     */
    private String rewardAdId = "YOUR_REWARD_AD_ID";//激励广告位
    private String insertAdId = "YOUR_INTERSTITIAL_AD_ID";//插屏广告位

    /**
     * Mirrors onHiddenChanged. While it is true, refreshTaskState returns without touching any
     * view.
     */
    private boolean hidden = false;//判断当前页面是否被隐藏
    private AnimationSet goldAnimSet;
    /**
     * True from the start of showGoldAnim until onAnimationEnd. A call made during those 1000 ms
     * only updates the label text and does not restart the animation.
     */
    private boolean goldAnimRunning = false;
    private RedPacketDialog rewardDialog;
    /**
     * Set true only by onRewardVerify. onAdClose reads it to tell a verified reward from an ad
     * closed early. It is cleared before each ad request, in onFinish, and on a direct claim, so a
     * verify from an earlier ad cannot count.
     */
    private boolean rewardPending = false;
    /**
     * Transaction id from the last onRewardVerify. It is passed to startWatchVideoTask and later
     * to submitTaskRecord.
     */
    private String rewardSessionId = "";
    /**
     * Server answer to "follow with an interstitial", fetched in onAdShow. It is read when the
     * reward ad closes, so a late reply leaves the value from the previous ad in use.
     */
    private boolean showAdFlag = false;
    /**
     * The single claim tip popup. showRedTip will not build another while this one is showing. It
     * is dismissed on drag, on hide, on view destruction, and whenever tasks remain.
     */
    private PopupWindow tipPopup;
    /**
     * adId and ecpm are captured when a verified reward ad closes and are reported by
     * onWatchVideoByIdFinished through submitTaskRecord.
     */
    private String adId;
    private double ecpm;

    /**
     * Shows "+" plus the reward coin text, then scales it from 0.3 to 1.2 about its centre while
     * fading alpha from 0.5 to 1 over 1000 ms, and hides it at the end. The animation set is built
     * on the first call and reused afterwards.
     */
    private void showGoldAnim() {
        if (tvInGold != null) {
            tvInGold.setVisibility(View.VISIBLE);
            tvInGold.setText("+" + XngApplication.rewardCoinText);
        }
        // The text is refreshed before this guard, so a reward arriving mid-animation still shows
        // its own amount.
        if (goldAnimRunning) {
            return;
        }
        if (goldAnimSet == null) {
            float startScale = 0.3f;
            float endScale = 1.2f;
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setFillAfter(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(startScale, endScale, startScale, endScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            scaleAnimation.setDuration(1000);
            // false lets each child animation keep its own interpolator, not a shared one.
            goldAnimSet = new AnimationSet(false);
            goldAnimSet.addAnimation(scaleAnimation);
            goldAnimSet.addAnimation(alphaAnimation);
            goldAnimSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    goldAnimRunning = false;
                    if (tvInGold != null) {
                        tvInGold.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        goldAnimRunning = true;
        if (tvInGold != null) {
            // Clearing first makes the reused set play from its start, not from where a previous
            // run stopped.
            tvInGold.clearAnimation();
            tvInGold.startAnimation(goldAnimSet);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected String getPageName() {
        return "discoverIndexPage";
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    private void initAnims() {
        if (translateAnim == null) {
            // Keeps x unchanged and moves y from 0 up to -40 dp, converted to pixels, over 1000
            // ms.
            translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.ABSOLUTE, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.ABSOLUTE, -DisplayUtils.dpToPx(40.0f));
            translateAnim.setDuration(1000);
        }

        if (alphaAnim == null) {
            alphaAnim = new AlphaAnimation(0.5f, 1.0f);
            alphaAnim.setDuration(1000);
            alphaAnim.setFillAfter(true);
        }
    }

    /**
     * Builds the draw feed widget and ties the ring to playback. Video or ad play starts the ring
     * only while tasks remain. Continue resumes it, or keeps it paused on the last task. Pause,
     * completion, over and request failure all pause it, so the ring advances only while content
     * is actually playing.
     */
    private void initDrawWidget() {
        dpWidget = AdSdkManager.getInstance().createDrawWidget(DPWidgetDrawParams.obtain()
                .adOffset(0)
                .drawChannelType(2)
                .drawContentType(3)
                .hideClose(true, null)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(new IDPDrawListener() {
                    @Override
                    public void onDPRequestFail(int code, String message, @Nullable Map<String, Object> extraInfo) {
                        if (mTimerView2 != null)
                            mTimerView2.pauseAnimation();
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> map) {
                        if (mTimerView2 != null)
                            mTimerView2.pauseAnimation();
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {
                        if (mTimerView2 != null) {
                            if (!XngApplication.isLastTask) {
                                mTimerView2.resumeAnimation();
                            } else {
                                mTimerView2.pauseAnimation();
                            }
                        }
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {
                        if (mTimerView2 != null)
                            mTimerView2.pauseAnimation();
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {
                        if (mTimerView2 != null)
                            mTimerView2.pauseAnimation();
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        if (mTimerView2 != null && !XngApplication.isLastTask)
                            mTimerView2.startAnimation();
                    }
                })
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> map) {
                        if (mTimerView2 != null)
                            mTimerView2.pauseAnimation();
                    }

                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> map) {
                        if (mTimerView2 != null) {
                            if (!XngApplication.isLastTask) {
                                mTimerView2.resumeAnimation();
                            } else {
                                mTimerView2.pauseAnimation();
                            }
                        }
                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> map) {
                        if (mTimerView2 != null)
                            mTimerView2.pauseAnimation();
                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> map) {
                        if (mTimerView2 != null && !XngApplication.isLastTask)
                            mTimerView2.startAnimation();
                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> map) {
                        xLog.d("zhangsan", " onDPAdShow    -----" + map.toString());
                        // Marks that a content ad was shown, then logs a show event. The ecpm and
                        // unit id are added to the event only when their keys are present in the
                        // SDK map.
                        XngApplication.contentAdShown = true;

                        HashMap<String, String> param = new HashMap<>();
                        param.put("page", "discoverIndexPage");

                        param.put("type", "csj_content_ad");
                        if (map.containsKey("open_ad_content_a"))
                            param.put("ecpm", map.get("open_ad_content_a").toString());
                        if (map.containsKey("ad_id"))
                            param.put("unit_id", map.get("ad_id").toString());
                        CollectManager.logEvent("show", param);

                        // If either key is missing, get returns null and toString throws; if ecpm
                        // is not numeric, parseDouble throws. Both are caught here, and no
                        // progress is submitted for that ad.
                        try {
                            if (presenter != null) {
                                double ecpm = Double.parseDouble(map.get("open_ad_content_a").toString());
                                presenter.submitWatchProgress(map.get("ad_id").toString(), ecpm);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDPAdClicked(Map<String, Object> map) {
                    }
                }));
    }

    /**
     * Adds the widget's fragment as the only page and binds the tab strip to the pager. dpWidget
     * must already be built, which is why both call sites run this straight after initDrawWidget.
     */
    private void setupViewPager() {
        fragmentList.add(dpWidget.getFragment());
        //初始化Adapter
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), tabTitles, fragmentList);
        //viewPager加载Adapter
        viewpager.setAdapter(pagerAdapter);
        tlTabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Pauses the ring at once, then resumes it after 500 ms on the main thread unless the last
     * task is reached. AutoDispose disposes the pending timer at the matching lifecycle end event,
     * so it never fires into a torn-down fragment.
     */
    private void restartTimer() {
        xLog.d("zhangsan", " reStartAnim ");
        if (mTimerView2 != null)
            mTimerView2.pauseAnimation();
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(tick -> {
                    if (mTimerView2 != null)
                        if (!XngApplication.isLastTask) {
                            mTimerView2.resumeAnimation();
                        }
                }, error -> {
                    if (error != null) {
                        error.printStackTrace();
                    }
                });
    }

    @Override
    protected void initData() {
        // Order matters here. The status bar is set up first, then the SDK widget, stored ad ids
        // and event observers. Next come the presenter listeners, then ring setup, and finally a
        // local refresh followed by the server refresh.
        SystemBarUtils.setStatusBarTransparent(getActivity(), false);
        SystemBarUtils.setStatusHeight(requireContext(), viewStatus);
        // Registered before init so the init event, when it tells of success, builds the widget.
        // If the SDK is already initialized, the widget is built directly below instead.
        LiveEventBus.get("DP_INIT_SUCCESS", Boolean.class).observe(this, value -> {
            xLog.d("zhangsan", " LiveEventKeys.DP_INIT_SUCCESS  " + value);
            // A false value means SDK init failed, and no widget or page is built.
            if (!value)
                return;
            initDrawWidget();
            setupViewPager();
        });

        // When the SDK is already initialised, init is not called again and the widget is built
        // immediately.
        if (AdSdkManager.getInstance().initialized) {
            initDrawWidget();
            setupViewPager();
        } else {
            AdSdkManager.getInstance().init(XngApplication.getApp(), true);
        }

        if (!TextUtils.isEmpty(KvHelper.getString("gromor_reward_id"))) {
            rewardAdId = KvHelper.getString("gromor_reward_id");
        }

        LiveEventBus.get("REFRESH_USER_STATES_ENABLE_KEY", String.class).observe(this, value -> onLoginStateChanged((TrackLoginInfo) null));
        // Every LiveEventBus observer is bound to this fragment's lifecycle through observe(this,
        // …). This one simply re-runs refreshTaskState.
        LiveEventBus.get("CIRCLE_TIMER_UPDATE_POSITIOIN", boolean.class).observe(this, value -> refreshTaskState());
        LiveEventBus.get("DIALOG_REWARD_SHOW_KEY", Boolean.class).observe(this, o -> {
            // Acts only when the count has reached the total. It marks the last task and requests
            // the watch_packet preview, unless the reward dialog is already open.
            if (XngApplication.currTimes >= XngApplication.totalTimes) {
                XngApplication.isLastTask = true;
                if (rewardDialog != null && rewardDialog.isShowing())
                    return;
                presenter.requestPreViewGold("watch_packet", new WatchPacketPreviewCallback(this));
            }
        });

        // Registered before any presenter request, so every watch result and failure reaches this
        // fragment.
        presenter.setWatchVideoCallback(this);
        presenter.setWatchVideoResultListener(this);
        presenter.setWatchVideoListener(this);
        initAnims();
        // Sets the 15 s duration, then builds the animator, and sets the listener through which
        // ring completion calls onFinish.
        mTimerView2.setDurationSeconds(timerSeconds);
        mTimerView2.initAnimator();
        mTimerView2.setFinishListener(this);
        // Shows the counts already held in XngApplication until the home-data reply replaces them.
        refreshTaskState();
        // The watch counts start from the home-info reply.
        presenter.requestHomeData(new DiscoverTaskManager.WithDrawHomeCallback<HomeBaseBean>() {
            @Override
            public void onResult(HomeBaseBean homeBaseBean) {
                if (homeBaseBean.getData() != null && homeBaseBean.getData().getTreasure_box() != null
                        && homeBaseBean.getData().getTreasure_box().getTask() != null) {
                    // Remaining box opens = repeat_num − finish_times. For example, 10 repeats
                    // with 3 finished gives boxTimes 7.
                    XngApplication.boxTimes = homeBaseBean.getData().getTreasure_box().getTask().getRepeat_num()
                            - homeBaseBean.getData().getTreasure_box().getFinish_times();
                }
                if (homeBaseBean.getData() != null && homeBaseBean.getData().getWatch_task() != null) {
                    // For example, curr_times 3 and total_times 10: refreshTaskState shows "3/10"
                    // and sets isLastTask false, then the ring is reset and resumes after 500 ms.
                    XngApplication.currTimes = homeBaseBean.getData().getWatch_task().getCurr_times();
                    XngApplication.totalTimes = homeBaseBean.getData().getWatch_task().getTotal_times();
                    refreshTaskState();
                    // With tasks left, the ring starts from 0 as after a reward.
                    if (!XngApplication.isLastTask && mTimerView2 != null) {
                        mTimerView2.seekTo(0);
                        restartTimer();
                    }
                }
            }

            // On failure the previously held counts stay in place.
            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starting to drag the floating red packet closes the tip popup that was shown next to it.
        attachRel.setOnMoveListener(new AttachLayout.OnMoveListener() {
            @Override
            public void onMoveStart() {
                if (tipPopup != null)
                    tipPopup.dismiss();
            }

            @Override
            public void onMoving() {
            }

            @Override
            public void onMoveEnd() {
            }
        });
    }

    @Override
    public void onFinish() {
        xLog.d("zhangsan", "   onFinish   postFinishWatchVideo   XngApplication.isLastTask " + XngApplication.isLastTask);
        if (isAdded() && presenter != null && !XngApplication.isLastTask) {
            rewardPending = false;
            presenter.tryRequestWatchVideo();
        }
    }

    @Override
    public void onWatchVideoByIdFinished(FinisWatchVideoBean watchVideoBean) {
        XngApplication.taskUpdated = true;
        XngApplication.walletUpdated = true;

        SoundUtils.playSound(mContext, R.raw.redpack_open, 0);
        //成功后拿到当前任务执行次数，总上限次数，金币数量
        XngApplication.currTimes = watchVideoBean.getData().getCurr_times();
        XngApplication.totalTimes = watchVideoBean.getData().getTotal_times();
        if (presenter != null) {
            presenter.submitTaskRecord(adId, rewardSessionId, ecpm);
        }
        // Packet coins take precedence. For example, packet 0 and ingot 50 gives "50", which
        // showGoldAnim displays as "+50".
        if (watchVideoBean.getData().getPacket_coin() > 0) {
            XngApplication.rewardCoinText = "" + watchVideoBean.getData().getPacket_coin();
        } else {
            XngApplication.rewardCoinText = "" + watchVideoBean.getData().getIngot_coin();
        }

        //更新余额
        if (watchVideoBean.getData().getAccount_wallet() != null) {
            // Both balances are stored, and REFRESH_USER_MONEY_KEY tells other screens to reload
            // them. When account_wallet is absent, the stored balances are left unchanged.
            KvHelper.put("account_red_num", watchVideoBean.getData().getAccount_wallet().getPacket_coin());
            KvHelper.put("account_gold_num", watchVideoBean.getData().getAccount_wallet().getIngot_coin());
            LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
        }

        //执行完成显示金额
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showGoldRewardPopup(watchVideoBean.getData().getPacket_coin(), watchVideoBean.getData().getIngot_coin());
        }

        if (tvTaskNum != null)
            tvTaskNum.setText(XngApplication.currTimes + "/" + XngApplication.totalTimes);
        // For example, with total 10: curr 9 keeps tasks open, so the ring is reset to 0, restarts
        // after 500 ms, and the tip and pulse are cleared. With curr 10 the ring is left alone and
        // the red packet starts pulsing.
        if (XngApplication.currTimes < XngApplication.totalTimes) {
            XngApplication.isLastTask = false;
            showGoldAnim();
            if (mTimerView2 != null)
                mTimerView2.seekTo(0);
            restartTimer();
            if (tipPopup != null)
                tipPopup.dismiss();
            if (redIv != null) {
                redIv.clearAnimation();
            }
        } else {
            //所有任务执行完毕
            XngApplication.isLastTask = true;
            pulseRedIv(redIv);
        }
    }

    @Override
    public void onWatchVideoFailed(String errorMsg) {
        if (isAdded())
            Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same flow as onWatchVideoByIdFinished without submitTaskRecord. The count text is updated before the popup.
     */
    @Override
    public void onWatchVideoByKeyFinished(FinisWatchVideoBean watchVideoBean) {
        XngApplication.taskUpdated = true;
        XngApplication.walletUpdated = true;

        SoundUtils.playSound(mContext, R.raw.redpack_open, 0);
        //成功后拿到当前任务执行次数，总上限次数，金币数量
        XngApplication.currTimes = watchVideoBean.getData().getCurr_times();
        XngApplication.totalTimes = watchVideoBean.getData().getTotal_times();

        if (watchVideoBean.getData().getPacket_coin() > 0) {
            XngApplication.rewardCoinText = "" + watchVideoBean.getData().getPacket_coin();
        } else {
            XngApplication.rewardCoinText = "" + watchVideoBean.getData().getIngot_coin();
        }
        //更新余额
        if (watchVideoBean.getData().getAccount_wallet() != null) {
            KvHelper.put("account_red_num", watchVideoBean.getData().getAccount_wallet().getPacket_coin());
            KvHelper.put("account_gold_num", watchVideoBean.getData().getAccount_wallet().getIngot_coin());
            LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
        }
        if (tvTaskNum != null)
            tvTaskNum.setText(XngApplication.currTimes + "/" + XngApplication.totalTimes);

        //执行完成显示金额
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showGoldRewardPopup(watchVideoBean.getData().getPacket_coin(), watchVideoBean.getData().getIngot_coin());
        }
        if (XngApplication.currTimes < XngApplication.totalTimes) {
            XngApplication.isLastTask = false;
            showGoldAnim();
            if (mTimerView2 != null)
                mTimerView2.seekTo(0);
            restartTimer();
            if (tipPopup != null)
                tipPopup.dismiss();
            if (redIv != null)
                redIv.clearAnimation();
        } else {
            //所有任务执行完毕
            XngApplication.isLastTask = true;
            pulseRedIv(redIv);
        }
    }

    @Override
    public void onWatchVideoFinished(FinisWatchVideoBean watchVideoBean) {
        XngApplication.taskUpdated = true;
        XngApplication.walletUpdated = true;

        //成功后拿到当前任务执行次数，总上限次数，金币数量
        XngApplication.currTimes = watchVideoBean.getData().getCurr_times();
        XngApplication.totalTimes = watchVideoBean.getData().getTotal_times();
        if (watchVideoBean.getData().getPacket_coin() > 0) {
            XngApplication.rewardCoinText = "" + watchVideoBean.getData().getPacket_coin();
        } else {
            XngApplication.rewardCoinText = "" + watchVideoBean.getData().getIngot_coin();
        }
        //更新余额
        if (watchVideoBean.getData().getAccount_wallet() != null) {
            KvHelper.put("account_red_num", watchVideoBean.getData().getAccount_wallet().getPacket_coin());
            KvHelper.put("account_gold_num", watchVideoBean.getData().getAccount_wallet().getIngot_coin());
            LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
        }
        if (tvTaskNum != null)
            tvTaskNum.setText(XngApplication.currTimes + "/" + XngApplication.totalTimes);

        if (XngApplication.currTimes < XngApplication.totalTimes) {
            XngApplication.isLastTask = false;
            showGoldAnim();
            if (mTimerView2 != null)
                mTimerView2.seekTo(0);
            restartTimer();
            if (tipPopup != null)
                tipPopup.dismiss();
            if (redIv != null)
                redIv.clearAnimation();
        } else {
            //所有任务执行完毕
            XngApplication.isLastTask = true;
            pulseRedIv(redIv);
        }
    }

    /**
     * Syncs the task label, ring and red packet with the current counts. Any exception, such as
     * one from a view not yet bound, is printed and ignored.
     */
    private void refreshTaskState() {
        try {
            if (hidden)
                return;
            redIv.setVisibility(View.VISIBLE);
            mTimerView2.setVisibility(View.VISIBLE);
            tvTaskNum.setText(XngApplication.currTimes + "/" + XngApplication.totalTimes);
            if (XngApplication.currTimes >= XngApplication.totalTimes) {
                XngApplication.isLastTask = true;
                pulseRedIv(redIv);
                // Seeks to 15000 ms so the ring shows as full, then pauses it so playback
                // callbacks cannot restart it (they also check isLastTask).
                mTimerView2.seekTo(timerSeconds * 1000);
                mTimerView2.pauseAnimation();
                if (attachRel != null)
                    attachRel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showRedTip(requireContext(), attachRel, isOnLeftSide(requireContext()));
                        }
                    }, 500);
            } else {
                XngApplication.isLastTask = false;
                if (redIv != null) {
                    redIv.clearAnimation();
                }
                if (tipPopup != null)
                    tipPopup.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启激励广告
     */
    private void requestRewardAd(final String scene, final String previewId, final String rewardType) {
        // Cleared before showing, so only an onRewardVerify from this ad can mark the reward as
        // verified.
        rewardPending = false;
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_reward_id"))) {
            rewardAdId = KvHelper.getString("gromor_reward_id");
        }
        // showRewardAd returns whether the ad could be shown. Only then is the "watch to get a
        // large reward" toast displayed.
        boolean canShow = AdManager.instance.showRewardAd(
                requireActivity(),
                rewardAdId, scene,
                "discoverIndexPage", rewardType,
                String.valueOf(UserSession.getMid()), new AdRewardListener() {
                    @Override
                    public void onRewardVerify(String transId) {
                        rewardPending = true;
                        rewardSessionId = transId;
                    }

                    @Override
                    public void onAdClose(@NotNull final String closedAdId, final double closedEcpm) {
                        // On a verified close, the ad id and ecpm are kept for submitTaskRecord,
                        // and the task is started with the transaction id. An unverified close
                        // falls back to startWatchVideo with the same preview id.
                        if (rewardPending) {
                            XngApplication.rewardAdCompleted = true;
                            if (presenter != null) {
                                adId = closedAdId;
                                ecpm = closedEcpm;
                                presenter.startWatchVideoTask(previewId, rewardSessionId, ecpm);
                            }
                        } else {
                            if (presenter != null) {
                                presenter.startWatchVideo(previewId);
                            }
                        }
                        // The interstitial follows only when the last server answer allowed it.
                        if (showAdFlag) {
                            loadInsertAd();
                        }
                    }

                    @Override
                    public void onAdShow(@NotNull final String shownAdId, final double shownEcpm) {
                        // On show, the server is asked two things: whether an interstitial should
                        // follow, and which reward unit to use next. The next reward ad is then
                        // preloaded with the returned unit id, or with the current one if the
                        // reply fails or is empty.
                        if (presenter != null) {
                            presenter.requestAdStatus(new DiscoverTaskManager.ShowAdCallback<IsShowAdBean>() {
                                @Override
                                public void onSuccess(IsShowAdBean isShowAdBean) {
                                    showAdFlag = isShowAdBean.getData().isShow_ad();
                                }

                                @Override
                                public void onFailure(String errorMsg) {

                                }
                            });

                            presenter.requestNewRewardId(rewardAdId, shownAdId, shownEcpm, new DiscoverTaskManager.NewRewardCallback<NewRewardIdBean>() {
                                @Override
                                public void onSuccess(NewRewardIdBean newRewardIdBean) {
                                    if (newRewardIdBean.getData() != null) {
                                        if (!TextUtils.isEmpty(newRewardIdBean.getData().getGromore_ad_id())) {
                                            rewardAdId = newRewardIdBean.getData().getGromore_ad_id();
                                            // The new id is persisted, so initData and the next
                                            // requestRewardAd also pick it up.
                                            KvHelper.put("gromor_reward_id", rewardAdId);
                                        }
                                    }
                                    AdManager.instance.loadRewardAd(
                                            requireActivity(),
                                            rewardAdId, rewardType, String.valueOf(UserSession.getMid()), null);
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    AdManager.instance.loadRewardAd(
                                            requireActivity(),
                                            rewardAdId, rewardType, String.valueOf(UserSession.getMid()), null);
                                }

                            });
                        }
                    }

                    @Override
                    public void onLoadFail(@NotNull String errorCode) {

                    }

                    @Override
                    public void onShowFail(@NotNull final String message, @Nullable String errorCode) {
                    }
                });
        if (canShow) {
            CommonToast.show("看完视频获得大额奖励");
        }
    }

    /**
     * Shows an interstitial with the stored unit id when there is one. Its show is reported
     * through submitTaskAction; the listener's adId and ecpm parameters shadow the fields of the
     * same names, which stay untouched.
     */
    public void loadInsertAd() {
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_insert_id"))) {
            insertAdId = KvHelper.getString("gromor_insert_id");
        }
        AdInteractionListener adInteractionListener = new AdInteractionListener() {
            @Override
            public void onAdShow(@NotNull String adId, double ecpm) {
                if (presenter != null) {
                    presenter.submitTaskAction(adId, ecpm);
                }
            }

            @Override
            public void onInterstitialFullClosed() {

            }

            @Override
            public void onError(int code, @Nullable String message) {
            }
        };
        AdManager.instance.showInterstitialAd(requireActivity(), insertAdId,
                "discoverIndexPage", String.valueOf(UserSession.getMid()), adInteractionListener);
    }

    /**
     * Handles only the floating red packet, and ignores rapid double taps. With tasks remaining it
     * shows a "continue" toast; otherwise it shows a progress dialog, requests the watch_packet
     * preview and opens the reward dialog with its amounts.
     */
    public void onClick(View v) {
        if (v.getId() != R.id.attach_rel) {
            return;
        }
        if (Util.isFastDoubleClick()) {
            return;
        }
        if (XngApplication.currTimes < XngApplication.totalTimes) {
            Toast.makeText(requireContext(), R.string.continue_tip, Toast.LENGTH_SHORT).show();
        } else {
            ToastProgressDialog.show(requireContext());
            TrackingUtils.trackClick("button", "redPacket", "discoverIndexPage");
            presenter.requestPreViewGold("watch_packet", new DiscoverTaskManager.DataCallback<PreViewGoldBean>() {
                @Override
                public void onSuccess(PreViewGoldBean preViewGoldBean) {
                    ToastProgressDialog.dismiss();
                    // With null data, no dialog opens; the progress dialog has already been
                    // dismissed.
                    if (preViewGoldBean.getData() != null) {
                        showRewardDialog("watch_packet", preViewGoldBean.getData().getPreview_id(),
                                preViewGoldBean.getData().getPacket_coin(), preViewGoldBean.getData().getIngot_coin(),
                                preViewGoldBean.getData().getNo_ad_packet_coin());
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    ToastProgressDialog.dismiss();
                    if (isAdded())
                        Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The dialog is created once and reused, and a second open is refused while it is showing. The
     * listeners are set again on every call, so they capture this call's scene and preview id.
     */
    final void showRewardDialog(final String scene, final String previewId, int packetCoin, int ingotCoin, int noAdPacketCoin) {
        if (!isAdded())
            return;
        if (rewardDialog != null && rewardDialog.isShowing())
            return;
        if (rewardDialog == null) {
            rewardDialog = new RedPacketDialog(
                    requireActivity(),
                    "discoverIndexPage", "");
        }
        rewardDialog.setRewards(packetCoin, ingotCoin, noAdPacketCoin);
        rewardDialog.setLootListener(v -> {
            if (Util.isFastDoubleClick()) {
                return;
            }
            TrackingUtils.trackClick("button", "takeAll", "discoverIndexPage");
            // Taking everything through the ad resets the direct-claim counter.
            KvHelper.put("only_times", 0);
            requestRewardAd(scene, previewId, "turnReward");
        });
        rewardDialog.setReceiveListener(v -> {
            TrackingUtils.trackClick("button", "takeRedPacket", "discoverIndexPage");
            rewardPending = false;
            // Counting from 0, direct claims are allowed while only_times ≤ 3. Values 0, 1, 2 and
            // 3 raise it to 4, so four claims go direct, and the fifth goes through a reward ad
            // and resets the counter to 0.
            if (KvHelper.getInt("only_times") <= 3) {
                KvHelper.put("only_times", KvHelper.getInt("only_times") + 1);
                presenter.startWatchVideo(previewId);
            } else {
                KvHelper.put("only_times", 0);
                requestRewardAd(scene, previewId, "turnReward");
            }
        });
        rewardDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The SDK widget is destroyed, and the tip is dismissed so the popup does not outlive the
        // view it is anchored to.
        if (dpWidget != null) {
            dpWidget.destroy();
        }
        if (tipPopup != null)
            tipPopup.dismiss();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (dpWidget != null) {
            dpWidget.getFragment().onHiddenChanged(hidden);
        }

        if (!hidden) {
            refreshTaskState();
        } else if (tipPopup != null)
            tipPopup.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dpWidget != null) {
            dpWidget.getFragment().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dpWidget != null) {
            dpWidget.getFragment().onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (dpWidget != null) {
            dpWidget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    //缩放动画
    private void pulseRedIv(ImageView redIv) {
        // Pulses the red packet between scale 1 and 0.8 about its centre. Each leg takes 500 ms
        // and it repeats until cleared; clearing first restarts the pulse from scale 1.
        if (redIv == null)
            return;
        redIv.clearAnimation();
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f,
                0.8f,
                1.0f,
                0.80f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setDuration(500);
        redIv.startAnimation(scaleAnimation);
    }

    private boolean isOnLeftSide(Context context) {
        int[] location = new int[2];
        attachRel.getLocationOnScreen(location);
        // Compares the red packet's left edge with half the screen width. For example, on a 1080
        // px screen, x = 100 is less than 540, so it counts as the left side.
        return location[0] < DisplayUtils.getScreenWidth() / 2;
    }

    public void showRedTip(final Context context, View anchor, boolean onLeftSide) {
        // Only one tip is shown at a time; a call made while it is visible does nothing.
        if (tipPopup != null && tipPopup.isShowing())
            return;
        View contentView = View.inflate(context, R.layout.layout_red_tip_white, null);
        TextView tvTip = contentView.findViewById(R.id.tv_tip);
        ImageView ivRedIcon = contentView.findViewById(R.id.ivRedIcon);
        ImageView ivGoldIcon = contentView.findViewById(R.id.ivGoldIcon);
        SpannableStringBuilder builder = new SpannableStringBuilder("点击领取大额红包");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E42B32"));
        // Colours every character after the first two, up to the end of the text.
        builder.setSpan(colorSpan, 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(builder);

        // A red packet on the left shows the red icon in the tip; otherwise the gold icon is
        // shown.
        if (onLeftSide) {
            ivRedIcon.setVisibility(View.VISIBLE);
            ivGoldIcon.setVisibility(View.GONE);
        } else {
            ivRedIcon.setVisibility(View.GONE);
            ivGoldIcon.setVisibility(View.VISIBLE);
        }
        tipPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Not focusable and not dismissed by outside touches, so the tip does not take input away
        // from the feed. It is closed only by the code paths above.
        tipPopup.setFocusable(false);
        tipPopup.setOutsideTouchable(false);
        tipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Nothing is shown once the fragment is detached.
        if (!isAdded())
            return;
        if (anchor.getWindowToken() != null) {
            // The negative y offset of 140 dp raises the popup above the anchor's bottom edge
            // instead of dropping it below.
            tipPopup.showAsDropDown(anchor, 0, -DisplayUtils.dpToPx(140.0f));
        } else {
            // If the anchor is not yet in a window, the tip waits for attachment, shows once, and
            // then removes this listener.
            anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (v.getWindowToken() != null) {
                        tipPopup.showAsDropDown(anchor, 0, -DisplayUtils.dpToPx(140.0f));
                        v.removeOnAttachStateChangeListener(this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

}
