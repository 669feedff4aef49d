/*
 * Shows the task center list and runs the claim flow for each task. initData builds the list and
 * registers the fragment with taskPresenter, whose list replies rebuild the rows and whose
 * finish-task replies credit coins. A finished task first fetches a reward preview and opens
 * TaskRewardDialog. Taking everything plays a reward video watched by AdStateListener, while the
 * red-packet-only choice claims directly through RewardDialogCallback. Claims remove the row and
 * set XngApplication.taskListDirty, which the next onHiddenChanged consumes to refetch; the gold
 * widget also starts a 60-second countdown.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.XngApplication;
import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.FinishTaskBean;
import cn.garbevel.kxkapp.discover.bean.PreViewGoldBean;
import cn.garbevel.kxkapp.discover.bean.TaskListBean;
import cn.garbevel.kxkapp.main.MainActivity;
import cn.garbevel.kxkapp.main.bean.AutoJump;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.signin.adapter.TaskAdapter;
import cn.garbevel.kxkapp.utils.AppUtils;
import cn.garbevel.kxkapp.utils.TrackingUtils;
import cn.garbevel.kxkapp.widget.GridSpacingItemDecoration;
import cn.garbevel.kxkapp.widget.MyLinearLayoutManager;
import cn.garbevel.kxkapp.widget.dialog.TaskRewardDialog;
import cn.talmevo.common.base.BaseFragment;
import cn.talmevo.common.delay.DelayUtils;
import cn.talmevo.common.delay.DelayedTask;
import cn.talmevo.common.toast.CommonToast;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.talmevo.common.utils.Util;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;

import lib.base.data.kv.KvHelper;
import app.ad.mediation.AdManager;
import app.ad.listener.AdInteractionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Task center page. It is both the list callback and the finish-task handler of taskPresenter, so
 * onSuccess(TaskListBean) rebuilds the list and onFinishTask applies a claimed reward.
 */
public class TaskFragment extends BaseFragment implements DiscoverTaskManager.DataCallback<TaskListBean>, DiscoverTaskManager.FinishTaskHandler {
    //任务数据
    private List<TaskListBean.TaskListDetailBean> taskList = new ArrayList<>();
    //任务列表
    RecyclerView mRecyclerView;
    //适配器
    protected TaskAdapter adapter;
    //布局管理器
    protected LinearLayoutManager layoutManager;
    //任务状态管理
    DiscoverTaskManager taskPresenter = new DiscoverTaskManager();
    //红包弹窗
    TaskRewardDialog rewardDialog;
    //总任务的数据
    private TaskListBean taskData;
    // Gromore 激励视频广告默认id
    String rewardAdId = "YOUR_REWARD_AD_ID";
    // 激励视频奖励回调返回的标识
    String adToken;
    // Gromore 激励视频播放奖励
    double adRewardAmount;
    //页面是否隐藏，也用于控制领取按钮曝光只上报一次
    private boolean hidden = false;
    //是否配发奖励，默认不配发
    boolean rewardPending = false;
    //当前的previewId
    String previewId = "";
    //是否展示插屏广告
    boolean showAd = false;
    //可领取奖励的任务数量
    private int redCount = 0;
    /**
     * Set by the first countdown tick and cleared in onFinish; while it is true, startCountdown
     * returns without restarting the timer.
     */
    private boolean timerRunning = false;
    //状态栏占位
    View viewStatus;
    //刷新
    TextView tvRetry;
    /**
     * Created on first use and reused for later countdowns; onDestroy cancels it and drops it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Replaced in loadInsertAd by the id stored under gromor_insert_id when that value is not
     * empty.
     */
    private String insertAdId = "YOUR_INSERT_AD_ID";

    //初始化列表
    private void initView() {
        // taskList is only cleared, added to and removed from, never reassigned, so the instance
        // given here stays the one that onSuccess and removeItem edit.
        adapter = new TaskAdapter(requireActivity(), taskList);
        // Zero durations and no change animations let the full notifyDataSetChanged refreshes used
        // by this fragment redraw without animation.
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        layoutManager = new MyLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration((int) getResources().getDimension(R.dimen.item_space)));
        mRecyclerView.setAdapter(adapter);
        // Both handlers are registered before the first request, so its reply reaches onSuccess,
        // onFailure or onFinishTask here.
        taskPresenter.setTaskListCallback(this);
        taskPresenter.setFinishTaskHandler(this);
        taskPresenter.requestTaskList();
    }

    //空列表提示
    TextView tvEmpty;

    //延迟300毫秒后重新请求任务列表
    final void scheduleRefresh() {
        // Every failed claim path calls this so the rows show the server's state again; the task
        // is handed the fragment's lifecycle along with the delay.
        DelayUtils.runDelayed(getLifecycle(), new DelayedTask() {
            @Override
            public void run() {
                if (taskPresenter != null) {
                    taskPresenter.requestTaskList();
                }
            }
        }, 300L, TimeUnit.MILLISECONDS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected String getPageName() {
        return "taskCenter";
    }

    @Override
    protected void initData() {
        //设置状态栏透明
        SystemBarUtils.setStatusBarTransparent(getActivity(), false);
        //内部的顶部的留白
        SystemBarUtils.setStatusHeight(requireContext(), viewStatus);
        initView();
        // A stored non-empty id replaces the default reward ad id; requestRewardAd reads it again
        // before each video.
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_reward_id"))) {
            rewardAdId = KvHelper.getString("gromor_reward_id");
        }
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_retry) {
            if (Util.isFastDoubleClick()) {
                return;
            }
            taskPresenter.requestTaskList();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //任务条目点击事件
        adapter.setOnItemClickListener(new TaskAdapter.TaskItemClickListener() {
            @Override
            public void onItemClick(final TaskListBean.TaskListDetailBean item, final int position) {
                //领取金币组件，直接拉起激励视频广告
                if (item.getTask_id().equals("receive_ingot")) {
                    requestRewardAd("receive_ingot", "", "getGold", position);
                    //任务完成
                } else if (item.getFinish_times() >= item.getNeed_times()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "button");
                    map.put("task", AppUtils.getTaskKeyName(item.getTask_id(), true));
                    map.put("name", "getReward");
                    map.put("page", "taskCenter");
                    CollectManager.logEvent("click", map);
                    //请求奖励预览，获取previewId，用于后面激励视频领取
                    ToastProgressDialog.show(requireContext());
                    // The preview yields the preview_id and coin amounts; the dialog carries that
                    // id into both the video claim and the direct claim.
                    taskPresenter.requestPreViewGold(item.getTask_id(), new DiscoverTaskManager.DataCallback<PreViewGoldBean>() {
                        @Override
                        public void onSuccess(PreViewGoldBean preViewGoldBean) {
                            ToastProgressDialog.dismiss();
                            if (preViewGoldBean.getData() != null) {
                                showRewardDialog(item.getTask_id(), preViewGoldBean.getData().getPreview_id(), preViewGoldBean.getData().getPacket_coin(), preViewGoldBean.getData().getIngot_coin(), preViewGoldBean.getData().getNo_ad_packet_coin(), AppUtils.getTaskKeyName(item.getTask_id(), true), position);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            // Closed on failure as well, so the dialog opened before the request
                            // never stays up.
                            ToastProgressDialog.dismiss();
                            if (isAdded()) {
                                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    //任务未完成，跳转到主页面第一个标签去做任务
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "button");
                    map.put("task", AppUtils.getTaskKeyName(item.getTask_id(), false));
                    map.put("name", "getReward");
                    map.put("page", "taskCenter");
                    CollectManager.logEvent("click", map);
                    AutoJump auto = new AutoJump();
                    auto.setIndex(0);
                    LiveEventBus.get("update_main_bottom_jump").post(auto);
                }
            }
        });
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    //请求激励视频广告
    private void requestRewardAd(String taskId, String previewId, String name, int position) {
        // Cleared before every ad, so a true left over from an earlier ad is not read as this ad's
        // reward. Only onRewardVerify sets it again.
        rewardPending = false;
        //获取最新的rewardId
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_reward_id"))) {
            // Reread each time, because RewardIdCallback stores a new id under gromor_reward_id
            // after each shown ad.
            rewardAdId = KvHelper.getString("gromor_reward_id");
        }
        // The hint toast is shown only when showRewardAd returns true.
        if (AdManager.instance.showRewardAd(requireActivity(), rewardAdId, taskId, "taskCenter", name, String.valueOf(UserSession.getMid()), new AdStateListener(this, name, previewId, taskId,position))) {
            if (isAdded()) {
                CommonToast.show("看完视频获得大额奖励");
            }
        }
    }

    private void showRewardDialog(String taskId, String previewId, int packet_coin, int ingot_coin, int no_ad_packet_coin, String taskName, int position) {
        // The preview reply can arrive after the fragment is detached; nothing is built then.
        if (!isAdded()) {
            return;
        }
        rewardDialog = new TaskRewardDialog(requireActivity(), "taskCenter", AppUtils.getTaskKeyName(taskId, true));
        rewardDialog.updateAmounts(packet_coin, ingot_coin, no_ad_packet_coin);
        //全领取
        rewardDialog.setTakeAllListener(result -> {
            if (Util.isFastDoubleClick()) {
                return;
            }
            // A fast repeated tap is ignored, so a second video is not requested.
            requestRewardAd(taskId, previewId, taskName, position);
        });
        // The red-packet choice claims without a video through RewardDialogCallback.
        rewardDialog.setTakeRedPacketListener(new RewardDialogCallback(this, taskId, previewId, position));
        if (isAdded()) {
            rewardDialog.show();
        }
    }

    @Override
    public void onSuccess(TaskListBean taskListBean) {
        //请求完成后
        taskData = taskListBean;
        //成功时，如果按钮状态为刷新，，隐藏
        if (tvRetry !=null){
            tvRetry.setVisibility(View.GONE);
        }
        // The server's wallet overwrites the stored balances here, while claims elsewhere add to
        // them.
        if (taskListBean.getData().getAccount_wallet() != null) {
            KvHelper.put("account_red_num", taskListBean.getData().getAccount_wallet().getPacket_coin());
            KvHelper.put("account_gold_num", taskListBean.getData().getAccount_wallet().getIngot_coin());
            LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
        }
        //刷新红包数量
        updateRedCount();
        //刷新数据列表，过滤掉状态为2的任务
        taskList.clear();
        // Tasks with status 2 are left out of the rows, and updateRedCount skips them too; for
        // example, statuses 0, 2 and 1 give two rows.
        for (TaskListBean.TaskListDetailBean bean : taskListBean.getData().getTask_list()) {
            if (bean.getStatus() != 2) {
                taskList.add(bean);
            }
        }
        if (taskList.size() <= 0) {
            if (tvEmpty !=null){
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvEmpty !=null){
                tvEmpty.setVisibility(View.GONE);
            }
        }
        //整体刷新列表
        adapter.notifyDataSetChanged();
    }

    //统计可领取奖励的任务数量并通知红点
    private void updateRedCount() {
        // Counts from taskData, the last full reply, not from taskList, so rows removed after a
        // claim still count until the next reply.
        if (taskData != null && taskData.getData() != null) {
            if (taskData.getData().getTask_list() == null) {
                return;
            }
            // Reset only after the null checks, so a reply without a task list keeps the previous
            // count and posts nothing.
            redCount = 0;
            for (TaskListBean.TaskListDetailBean bean : taskData.getData().getTask_list()) {
                //已完成未领取的任务，不包括领取金币组件
                if (bean.getFinish_times() >= bean.getNeed_times() && bean.getStatus() != 2 && !bean.getTask_id().equals("receive_ingot")) {
                    redCount++;
                    // hidden doubles as a once-only flag: the first claimable task reports the
                    // button exposure and sets it, and only onHiddenChanged(false) clears it for
                    // another report.
                    if (!hidden) {
                        hidden = true;
                        TrackingUtils.trackShow("button", "getReward", "taskCenter");
                    }
                }
            }
            // The count is both stored and posted on every pass, so the red dot also follows a
            // drop to zero.
            KvHelper.put("task_red_count", redCount);
            LiveEventBus.get("TASK_RED_POSITIOIN").post(redCount);
        }
    }

    @Override
    public void onFinishTaskFailed(String msg) {
        // After a failed claim, the list is refetched after the delay so the row matches the
        // server.
        scheduleRefresh();
        if (isAdded()) {
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String msg) {
        //当接口出错时，并且列表为空，显示按钮
        if (taskList == null || taskList.size() <= 0) {
            if (tvRetry != null){
                tvRetry.setVisibility(View.VISIBLE);
            }
        }
        if (isAdded()) {
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    //领取红包的值
    @Override
    public void onFinishTask(FinishTaskBean finishTaskBean) {
        //先进行最新任务的提交
        if (rewardPending) {
            // rewardPending is true only after this video's onRewardVerify, and onAdClose then set
            // adToken and adRewardAmount, so the record belongs to the video that earned this
            // claim.
            if (taskPresenter != null) {
                taskPresenter.submitTaskRecord(adToken, previewId, adRewardAmount);
            }
        }
        // Coins are added to the stored balances; for example, 80 plus a packet_coin of 20 stores
        // 100.
        if (finishTaskBean.getData() != null) {
            KvHelper.put("account_red_num", KvHelper.getInt("account_red_num") + finishTaskBean.getData().getPacket_coin());
            KvHelper.put("account_gold_num", KvHelper.getInt("account_gold_num") + finishTaskBean.getData().getIngot_coin());
            LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
        }
        // Only the gold widget shows the popup and starts the countdown here; dialog claims show
        // the popup in their own callbacks.
        if (finishTaskBean.getData() != null && TextUtils.equals(finishTaskBean.getData().getTask_id(), "receive_ingot")) {
            //展示领取成功的提示,使用activity中的
            if (getActivity() != null) {
                ((MainActivity)getActivity()).showGoldRewardPopup(finishTaskBean.getData().getPacket_coin(), finishTaskBean.getData().getIngot_coin());
            }
            startCountdown();
            // Paired with the countdown so the widget's remaining count drops once per claim.
            adapter.decrementRemainingTimes();
        }
    }

    //开始倒计时
    private void startCountdown() {
        // A claim during a running countdown neither restarts nor extends it.
        if (timerRunning) {
            return;
        }

        if (countDownTimer == null) {
            // The timer runs 60000 ms in total with a tick every 1000 ms; a tick with 42300 ms
            // left shows 42 through integer division.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Set in the tick rather than in startCountdown, so the flag is true only once
                    // the timer has ticked.
                    timerRunning = true;
                    adapter.updateCountdown(millisUntilFinished / 1000, false);
                }

                @Override
                public void onFinish() {
                    timerRunning = false;
                    // Passing 0 with true marks the countdown as finished for the adapter.
                    adapter.updateCountdown(0, true);
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick reaches the adapter after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Storing the value here also resets the once-only exposure report in updateRedCount when
        // the page is shown.
        this.hidden = hidden;
        if (adapter !=null){
            // Cleared on every visibility change so the adapter's per-task reports can fire again.
            adapter.clearReportedTasks();
        }
        if (!this.hidden) {
            updateRedCount();
        }
        // removeItem sets this flag after a claim, so the list is refetched on the next show or
        // hide; the flag is reset before the request so one claim causes one fetch.
        if (XngApplication.taskListDirty) {
            XngApplication.taskListDirty = false;
            if (taskPresenter != null) {
                taskPresenter.requestTaskList();
            }
        }
    }

    //领取任务后刷新对应位置
    void removeItem(int position) {
        try {
            // Out-of-range positions are skipped: with three rows, position 3 removes nothing, but
            // the list is still redrawn and marked dirty.
            if (taskList != null && taskList.size() > position && position >= 0) {
                taskList.remove(position);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //标记任务列表需要重新请求
        XngApplication.taskListDirty = true;
    }

    //请求插屏广告
    public void loadInsertAd() {
        // A stored non-empty id replaces the default before each interstitial.
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_insert_id"))) {
            insertAdId = KvHelper.getString("gromor_insert_id");
        }
        // AdStateListener.onAdClose calls this when showAd is set, after the reward video has
        // closed.
        AdManager.instance.showInterstitialAd(requireActivity(), insertAdId,"discoverIndexPage", String.valueOf(UserSession.getMid()),new AdInteractionListener() {
            @Override
            public void onAdShow(@NotNull String adId, double ecpm) {
                // Only the show is submitted; errors and closing are ignored.
                if (taskPresenter != null) {
                    taskPresenter.submitTaskAction(adId, ecpm);
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {
            }

            @Override
            public void onInterstitialFullClosed() {
            }
        });

    }

}
