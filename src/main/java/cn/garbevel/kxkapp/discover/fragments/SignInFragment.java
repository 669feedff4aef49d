/*
 * Shows the check-in task list and lets the user claim a task's reward once enough days are signed
 * in. initData builds the list and registers this fragment for both sign-in and claim results
 * before the first request, so onSuccess, onFailure, onFinishTask and onFinishTaskFailed all
 * arrive here. A row click stores the task and its row in currentTask and clickedPosition. A
 * successful claim then adds the coins to the stored balances, removes that row, shows a reward
 * dialog and sets XngApplication.needRefreshSignIn so the next onHiddenChanged reloads. The
 * sign-in count and ad-video counts written in onSuccess are read back by the click handler.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.XngApplication;
import cn.garbevel.kxkapp.discover.bean.FinishTaskBean;
import cn.garbevel.kxkapp.discover.bean.SignInBean;
import cn.garbevel.kxkapp.main.bean.AutoJump;
import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.signin.adapter.SignInAdapter;
import cn.garbevel.kxkapp.widget.GridSpacingItemDecoration;
import cn.garbevel.kxkapp.widget.MyLinearLayoutManager;
import cn.garbevel.kxkapp.widget.dialog.CheckInRedPacketDialog;
import cn.garbevel.kxkapp.widget.dialog.CloseOnlyDialog;
import cn.talmevo.common.base.BaseFragment;
import cn.talmevo.common.toast.CommonToast;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.talmevo.common.utils.Util;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.base.data.kv.KvHelper;

public class SignInFragment extends BaseFragment implements DiscoverTaskManager.DataCallback<SignInBean>, DiscoverTaskManager.FinishTaskObserver {
    /*底部列表*/
    RecyclerView mRecyclerView;
    /*错误信息*/
    TextView tvRetry;
    /*头部状态条*/
    View viewStatus;
    /*中间日数*/
    TextView tvCenterDay;
    /*适配器*/
    protected SignInAdapter adapter;
    /*布局管理器*/
    protected LinearLayoutManager layoutManager;
    /*请求管理器*/
    private DiscoverTaskManager presenter = new DiscoverTaskManager();
    /*当前点击行数*/
    private int clickedPosition = 0;
    /*列表数据*/
    private List<SignInBean.TaskListBean> taskList = new ArrayList<>();
    /**
     * Top description text; onSuccess writes the coloured ad-video progress line into it.
     */
    TextView tvTopDes;
    /*记录点击的Item*/
    private SignInBean.TaskListBean currentTask;
    /**
     * Latest sign-in response, kept so reportClockShow can re-check task thresholds when
     * visibility changes.
     */
    private SignInBean signInBean;

    @Override
    protected String getPageName() {
        // Same page name that every collect event in this fragment sends as its "page" value.
        return "clockInPage";

    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    /**
     * Click handler for both the retry text and the rules link; both are routed here by the view
     * binding's debouncing listeners.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvErrMsg:
                // Second guard against quick repeat taps, so retrying does not fire several
                // sign-in requests.
                if (Util.isFastDoubleClick()) {
                    return;
                }
                this.presenter.requestSignIn();
                return;
            case R.id.tvSignInRule:
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "button");
                map.put("name", "clockRule");
                map.put("page", "clockInPage");
                CollectManager.logEvent("click", map);
                CloseOnlyDialog dialog = new CloseOnlyDialog(requireActivity());
                // The dialog is always built, but shown only while the fragment is attached.
                if (isAdded()) {
                    dialog.show();
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_in_center;
    }

    @Override
    public void onFinishTask(FinishTaskBean finishTaskBean) {
        // Closes the progress dialog that the click handler opened before sending the claim.
        ToastProgressDialog.dismiss();
        if (finishTaskBean.getData() != null) {
            // Adds the reward to the stored balance, e.g. a stored 30 plus packet_coin 5 becomes
            // 35; ingot_coin is added to the gold balance the same way.
            KvHelper.put("account_red_num", KvHelper.getInt("account_red_num") + finishTaskBean.getData().getPacket_coin());
            KvHelper.put("account_gold_num", KvHelper.getInt("account_gold_num") + finishTaskBean.getData().getIngot_coin());
            LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
        }
        // Removes the row recorded at click time and then shows the dialog for currentTask; both
        // run even when the reply has no data.
        removeTaskAt(clickedPosition);
        showRewardDialog();
    }

    @Override
    public void onFinishTaskFailed(String str) {
        ToastProgressDialog.dismiss();
        if (isAdded()) {
            Toast.makeText(requireContext(), str, Toast.LENGTH_SHORT).show();
        }
        // Reloads the sign-in data after a failed claim so the list matches the server again.
        if (this.presenter != null) {
            this.presenter.requestSignIn();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * True while the page is hidden or once the getReward show event has been logged; it stops
     * reportClockShow from logging again.
     */
    private boolean rewardReported = false;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding sets the flag, so nothing is logged, and showing clears it, so each return to the
        // page can log once more.
        rewardReported = hidden;
        reportClockShow();
        // Set by removeTaskAt after a claim, so the list is reloaded when the page changes
        // visibility.
        if (XngApplication.needRefreshSignIn) {
            XngApplication.needRefreshSignIn = false;
            if (this.presenter != null) {
                presenter.requestSignIn();
            }
        }
    }
    /**
     * Logs a single "show" event when any task's needed sign times is reached by the current
     * count. For example, with sign_times 3, a task needing 3 qualifies, and the loop breaks after
     * the first match.
     */
    private void reportClockShow() {
        if(rewardReported) {
            return;
        }
        if (this.signInBean != null && signInBean.getData() != null) {
            if (signInBean.getData().getTask_list() == null) {
                return;
            }
            for (SignInBean.TaskListBean tempTask : signInBean.getData().getTask_list()) {
                if (tempTask.getNeed_sign_times() <= signInBean.getData().getSign_times()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "button");
                    map.put("name", "getReward");
                    map.put("page", "clockInPage");
                    CollectManager.logEvent("show", map);
                    rewardReported = true;
                    break;
                }
            }
        }
    }


    @Override
    protected void initData() {
        /*增加状态条高度*/
        SystemBarUtils.setStatusBarTransparent(getActivity(), false);
        // Pads the status-bar view to the bar's height, since the bar is made transparent above.
        SystemBarUtils.setStatusHeight(requireContext(), viewStatus);
        adapter = new SignInAdapter(requireActivity(), taskList);
        layoutManager = new MyLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration((int) getResources().getDimension(R.dimen.qb_px_10)));
        mRecyclerView.setAdapter(adapter);
        // The callbacks are registered before the request so that its result is delivered to this
        // fragment.
        presenter.setSignInCallback(this); /*设置回调参数*/
        presenter.setFinishTaskCallback(this); /*打卡*/
        presenter.requestSignIn(); /*刷新*/
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This uses the adapter created in initData, so initData must run before initView.
        adapter.setOnItemClickListener((model, position) -> {
            // This reads the count that onSuccess stored, not the signInBean field.
            int alreadySignInTime = KvHelper.getInt("ALREADY_SIGN_IN_TIME");
            // Compares against the stored count: with 2 days signed, a task needing 5 shows the
            // "not enough" toast, while one needing 2 goes on to claim.
            if (alreadySignInTime < model.getNeed_sign_times()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "button");
                map.put("name", "lessClock");
                map.put("page", "clockInPage");
                CollectManager.logEvent("show", map);
                // If today's ad videos are still short, the toast includes the progress, e.g. 1/3.
                // While both counts are still 0 before data loads, the other toast is used.
                if (adVideoTimes < needAdVideoTimes) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("打卡天数不足，继续努力");
                    builder.append("观看广告" + adVideoTimes + "/" + needAdVideoTimes + "次");
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6600"));
                    // Offset 11 is the length of the opening sentence, so only the appended
                    // progress is coloured. The suffix added after an exclusive-exclusive span
                    // stays uncoloured.
                    builder.setSpan(span, 11, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append("，可完成今日打卡");
                    CommonToast.show(builder);
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder("打卡天数不足，继续努力");
                    builder.append("即可领取奖励哦~");
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6600"));
                    // Colours everything appended after the 11-character opening sentence.
                    builder.setSpan(span, 11, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    CommonToast.show(builder);
                }
            } else {
                currentTask = model;
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "button");
                map.put("name", "getReward");
                map.put("page", "clockInPage");
                CollectManager.logEvent("click", map);
                ToastProgressDialog.show(requireContext());
                // The row is saved now because removeTaskAt needs it when the claim reply arrives.
                clickedPosition = position;
                // The reply comes back through onFinishTask or onFinishTaskFailed.
                presenter.requestFinishTask(currentTask.getTask_id(), 0.0);
            }
        });
    }

    private void showRewardDialog() {
        // Stays null until a claim has been started from the list, so no dialog is shown before
        // that.
        if (currentTask == null) {
            return;
        }
        CheckInRedPacketDialog checkInRedPacketDialog = new CheckInRedPacketDialog(requireActivity(), currentTask.getNeed_sign_times(), currentTask.getCoin());
        checkInRedPacketDialog.setConfirmListener(v -> {
            // Confirming switches the main screen's bottom tab to index 0 and asks for the
            // balances to refresh.
            AutoJump autoJump = new AutoJump();
            autoJump.setIndex(0);
            LiveEventBus.get("update_main_bottom_jump").post(autoJump);
            LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
            // Global flag so other screens reload the user's money later.
            XngApplication.needRefreshUserMoney = true;

        });
        checkInRedPacketDialog.setCloseListener(new CheckInRedPacketDialog.ClickListener() {
            @Override
            public void onClick(View view) {
                LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
                XngApplication.needRefreshUserMoney = true;
            }
        });
        // The dialog shows only while the fragment is still attached, since the reply may arrive
        // after it is detached.
        if(isAdded()) {
            checkInRedPacketDialog.show();
        }
    }

    /**
     * Both counts come from sign_progress in onSuccess and drive the toast text in the click
     * handler.
     */
    private int adVideoTimes = 0;
    private int needAdVideoTimes = 0;

    @Override
    public void onSuccess(SignInBean signInBean) {
        this.signInBean = signInBean;
        /*数据加载*/
        if (tvRetry != null) {
            tvRetry.setVisibility(View.GONE);
        }
        // Runs after signInBean is updated so the threshold check uses the new data.
        reportClockShow();
        if (tvCenterDay != null) {
            tvCenterDay.setText(String.valueOf(signInBean.getData().getSign_times()));
        }
        // Without sign_progress, the earlier ad-video counts and top text stay unchanged.
        if (signInBean.getData().getSign_progress() != null) {
            needAdVideoTimes = signInBean.getData().getSign_progress().getNeed_ad_video_times();
            adVideoTimes = signInBean.getData().getSign_progress().getAd_video_times();
            // The counts are stored and an event is posted so other components can read today's
            // progress.
            KvHelper.put("need_looked_video_time", needAdVideoTimes);
            KvHelper.put("already_looked_video_time", adVideoTimes);
            LiveEventBus.get("SIGN_IN_TIPS_POSITIOIN").post(true);
            SpannableStringBuilder content = new SpannableStringBuilder("今日打卡进度");
            content.append("（观看广告" + signInBean.getData().getSign_progress().getAd_video_times() + "/" + signInBean.getData().getSign_progress().getNeed_ad_video_times() + "次）");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF2064"));
            // Offset 6 is the length of the "今日打卡进度" prefix, so only the bracketed count is
            // coloured; the inclusive end also colours text appended later.
            content.setSpan(colorSpan, 6, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (tvTopDes != null) {
                tvTopDes.setText(content);
            }
        }
        // The click handler reads this stored count, not signInBean.
        KvHelper.put("ALREADY_SIGN_IN_TIME", signInBean.getData().getSign_times());
        // The adapter's list is refilled in place rather than replaced, then the whole adapter is
        // refreshed.
        taskList.clear();
        taskList.addAll(signInBean.getData().getTask_list());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(String str) {
        // The retry text is shown only when no rows are loaded, so a failed refresh keeps the
        // existing list.
        if (taskList == null || taskList.size() <= 0) {
            if (tvRetry != null) {
                tvRetry.setVisibility(View.VISIBLE);
            }
        }
        if (isAdded()) {
            Toast.makeText(requireContext(), str, Toast.LENGTH_SHORT).show();
        }
    }



    private void removeTaskAt(int position) {
        //领取完成后移除数据
        try {

            // An out-of-range or negative position leaves the list unchanged; the adapter is still
            // refreshed.
            if (taskList != null && taskList.size() > position && position >= 0) {
                taskList.remove(position);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //标记打卡数据需要重新加载
        XngApplication.needRefreshSignIn = true;
    }
}
