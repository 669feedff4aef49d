/*
 * Runs the withdrawal page: a user header plus a RecyclerView of three blocks (red-packet items,
 * gold items and a bottom block) filled from the withdraw home data. initData registers the
 * fragment on DiscoverTaskManager and requests that data. onResult stores wallet and login counts
 * in KvHelper, rebuilds the list and posts WITHDRAW_SHOW_POSITIOIN, whose observer scrolls there
 * and restores the saved red-packet choice. The withdraw button checks login, then either the
 * red-packet conditions or the gold minimum, and may first require a reward video whose close
 * sends the request. onWithDrawResult reloads the page and shows the result dialog; selectedItem
 * being null marks the gold block as chosen.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.XngApplication;
import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;
import cn.garbevel.kxkapp.discover.bean.NewRewardIdBean;
import cn.garbevel.kxkapp.discover.bean.UserDataBean;
import cn.garbevel.kxkapp.discover.bean.WithDrawGoldBean;
import cn.garbevel.kxkapp.discover.bean.WithDrawHomeBean;
import cn.garbevel.kxkapp.discover.bean.WithDrawRedBean;
import cn.garbevel.kxkapp.discover.bean.WithDrawResultBean;
import cn.garbevel.kxkapp.main.bean.AutoJump;
import cn.garbevel.kxkapp.me.SettingsActivity;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.signin.WithDrawRecordActivity;
import cn.garbevel.kxkapp.signin.adapter.WithDrawBottomViewHolder;
import cn.garbevel.kxkapp.signin.adapter.WithDrawGoldV2ViewHolder;
import cn.garbevel.kxkapp.signin.adapter.WithDrawRedViewHolder;
import cn.garbevel.kxkapp.utils.AppUtils;
import cn.garbevel.kxkapp.utils.CalendarUtils;
import cn.garbevel.kxkapp.utils.DateUtils;
import cn.garbevel.kxkapp.utils.TrackingUtils;
import cn.garbevel.kxkapp.widget.GridSpacingItemDecoration;
import cn.garbevel.kxkapp.widget.MyLinearLayoutManager;
import cn.garbevel.kxkapp.widget.dialog.MinWithdrawDialog;
import cn.garbevel.kxkapp.widget.dialog.RedPacketBalanceDialog;
import cn.garbevel.kxkapp.widget.dialog.WithdrawResultDialog;
import cn.talmevo.common.base.BaseFragment;
import cn.talmevo.common.bean.TrackLoginInfo;
import cn.talmevo.common.permission.PermissionUtils;
import cn.talmevo.common.toast.CommonToast;
import cn.talmevo.common.utils.GlideUtils;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.talmevo.common.utils.Util;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.widget.CircleImageView;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ad.listener.AdInteractionListener;
import app.ad.listener.AdRewardListener;
import app.ad.mediation.AdManager;
import lib.base.data.kv.KvHelper;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DiscoverTaskManager answers through the implemented interfaces: onResult and onFailure for home
 * data, onWithDrawResult and onWithDrawFailed for a withdrawal, and onUserData and
 * onUserDataFailed for the profile.
 */
public class WithDrawFragment extends BaseFragment implements
        DiscoverTaskManager.WithDrawResultListener,
        DiscoverTaskManager.UserDataListener,
        DiscoverTaskManager.WithDrawHomeCallback<WithDrawHomeBean> {

    /**
     * Each call to showRewardVideoAd replaces this with the "gromor_reward_id" KvHelper value when
     * that value is non-empty, and onAdShow can replace it again with an id returned by the
     * server.
     */
    private String rewardAdId = "YOUR_REWARD_AD_ID";//gromore奖励视频广告位
    /**
     * Each call to showInsertAd replaces this with the "gromor_insert_id" KvHelper value when that
     * value is non-empty.
     */
    private String insertAdId = "YOUR_INSERT_AD_ID";//gromore插屏广告位
    RecyclerView mRecyclerView;
    protected Items items = new Items();
    protected MultiTypeAdapter adapter;
    TextView tvRetry;
    TextView tvSet;
    TextView tvRecord;
    TextView tvLeval;
    TextView tvMid;
    CircleImageView ivHead;
    protected LinearLayoutManager layoutManager;
    View viewStatus;
    ImageView ivVideoIcon;
    private WithDrawRedViewHolder redViewHolder;
    private WithDrawGoldV2ViewHolder goldViewHolder;
    private DiscoverTaskManager presenter = new DiscoverTaskManager();
    /**
     * The red-packet item the withdraw button acts on. Null when the gold block was tapped or no
     * packet items were loaded, and that sends the click into the gold branch.
     */
    private WithDrawHomeBean.PacketWithdrawItemsBean selectedItem;
    /**
     * Holds the packet item list from the latest home response, stored as the same list reference.
     */
    private List<WithDrawHomeBean.PacketWithdrawItemsBean> packetItems;
    /**
     * Reset to false before each reward ad and set by onRewardVerify, so onAdClose sends the
     * withdrawal only for an ad that reported a reward.
     */
    private boolean rewardEarned;
    /**
     * Set by updateGoldWithdrawAmount and read for the toast in checkWithdrawConditions. A lookup
     * that finds no match leaves the previous value, which starts at 0.
     */
    private int goldAmount = 0;
    /**
     * Rebuilt on each home response to wrap only its ingot item list, for the gold-amount lookup.
     */
    private WithDrawGoldBean goldBean = null;
    /**
     * Filled from requestAdStatus after a reward ad shows; when true, onAdClose follows the reward
     * ad with an interstitial.
     */
    private boolean showAd = false;

    /**
     * True only when the selected item has id 1 and the packet list holds an item with id 2. For
     * example, ids [1, 2, 5] with 1 selected give true, and selecting 2 gives false. The result
     * goes to WithdrawResultDialog.
     */
    private boolean hasPairedWithdrawItem() {
        if (selectedItem != null && packetItems != null) {
            if (selectedItem.getWithdraw_item_id() == 1) {
                for (int i = 0; i < packetItems.size(); i++) {
                    if (packetItems.get(i).getWithdraw_item_id() == 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The Bundle is empty; no arguments are read back anywhere in this class.
     */
    public static Fragment newInstance() {
        Fragment fragment = new WithDrawFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When logged in, the level comes from the "account_level" KvHelper value. Any exception while
     * loading the avatar or ID, such as a null current user, is caught and logged so the header
     * just stays as it was. When logged out, the placeholder icon and login text are shown.
     */
    private void updateUserInfo() {
        if (UserSession.isLoggedIn()) {
            if (tvLeval != null)
                tvLeval.setText("等级:" + KvHelper.getInt("account_level") + "级");
            UserDataBean.DataBean bean = UserSession.getCurrentUser();
            try {
                GlideUtils.loadCircleImage(ivHead, bean.getAvatar_url());
                tvMid.setText(String.format("ID:%d", bean.getMid()));

            } catch (Exception e) {
                e.printStackTrace();
                xLog.d("devtag", "updateUserInfo  ee ");
            }
        } else {
            if (ivHead != null)
                ivHead.setImageResource(R.drawable.icon_no_login);
            if (tvMid != null)
                tvMid.setText(R.string.login);
        }
    }

    @Override
    protected void initData() {
        SystemBarUtils.setStatusBarTransparent(getActivity(), false);
        SystemBarUtils.setStatusHeight(requireContext(), viewStatus);
        // Posted by onResult once the list is rebuilt. The observer scrolls to the given block,
        // then reselects the item saved under "red_with_id" and clears the gold selection.
        // findSelectedIndex returns 0 for a null list, so the size check before get still guards
        // an empty list. Any exception is swallowed.
        LiveEventBus.get("WITHDRAW_SHOW_POSITIOIN", Integer.class).observe(this, integer -> {
            try {
                mRecyclerView.scrollToPosition(integer);
                int selectedIndex = findSelectedIndex(packetItems, 0);
                if (packetItems != null) {
                    if (packetItems.size() > 0) {
                        selectedItem = packetItems.get(selectedIndex);
                        redViewHolder.setSelectedPosition(selectedIndex);
                        //更换项目时更改金币选择状态
                        if (goldViewHolder != null) {
                            goldViewHolder.setSelected(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // A user-state refresh event reuses the login-change path, which only redraws the header.
        LiveEventBus.get("REFRESH_USER_STATES_ENABLE_KEY", String.class).observe(this, s -> {
            xLog.d("devtag", " withdraw   REFRESH_USER_STATES_ENABLE_KEY  ");
            onLoginStateChanged(null);
        });

        // setCompoundDrawables draws a drawable only with bounds already set, so each icon is
        // sized to 80x80 pixels first and placed above its text.
        Drawable topSet = ContextCompat.getDrawable(requireContext(), R.drawable.icon_set);
        topSet.setBounds(0, 0, 80, 80);
        tvSet.setCompoundDrawables(null, topSet, null, null);

        Drawable topRecord = ContextCompat.getDrawable(requireContext(), R.drawable.icon_record);
        topRecord.setBounds(0, 0, 80, 80);
        tvRecord.setCompoundDrawables(null, topRecord, null, null);

        // The listeners are set before the first request so the response reaches this fragment.
        presenter.setWithDrawHomeCallback(this);
        presenter.setWithDrawResultListener(this);
        presenter.setUserDataListener(this);
        presenter.requestWithDrawHome();
        updateUserInfo();

    }

    /**
     * Reports each shown interstitial's id and eCPM through submitTaskAction. Load errors and
     * closing are ignored.
     */
    public void showInsertAd() {
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_insert_id"))) {
            insertAdId = KvHelper.getString("gromor_insert_id");
        }
        AdManager.instance.showInterstitialAd(requireActivity(), insertAdId, "discoverIndexPage", String.valueOf(UserSession.getMid()), new AdInteractionListener() {
            @Override
            public void onAdShow(@NotNull String adId, double ecpm) {
                if (presenter != null) {
                    presenter.submitTaskAction(adId, ecpm);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * On becoming visible, the page tracks a show, redraws the header and requests user data. It
     * reloads home data only when the app-wide needRefreshWithDraw flag is set, clearing the flag
     * first so one flag causes one reload. On hiding, a gold balance of 100 or less posts
     * SHOW_GOLD_DIALOG, so 100 posts and 101 does not.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            TrackingUtils.trackShow("button", "withdrawAtOnce", "withdrawPage");
            updateUserInfo();
            if (presenter != null) {
                presenter.requestUserData();
            }
            if (XngApplication.needRefreshWithDraw) {
                XngApplication.needRefreshWithDraw = false;
                if (presenter != null) {
                    presenter.requestWithDrawHome();
                }
            }
        } else {
            if (KvHelper.getInt("account_gold_num") <= 100) {
                LiveEventBus.get("SHOW_GOLD_DIALOG").post(true);
            }
        }
    }

    /**
     * Each case first drops rapid repeat taps through isFastDoubleClick.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set:
                if (Util.isFastDoubleClick()) return;
                startActivity(new Intent(requireContext(), SettingsActivity.class));
                break;
            case R.id.tvRecord:
                if (Util.isFastDoubleClick()) return;
                startActivity(new Intent(requireContext(), WithDrawRecordActivity.class));
                break;
            case R.id.tvRetry:
                if (Util.isFastDoubleClick()) return;
                if (presenter != null) {
                    presenter.requestWithDrawHome();
                }
                break;
            case R.id.withdrawAtOnce:
                if (Util.isFastDoubleClick()) return;
                // A logged-out tap only opens the login dialog and is not tracked.
                if (!UserSession.isLoggedIn()) {
                    AppUtils.showLoginDialog(requireContext(), this, "", true);
                    return;
                }
                // The red-packet branch runs only for a selected item whose currency type is
                // "packet". Everything else, including a null selectedItem after a gold tap, takes
                // the gold branch.
                if (selectedItem != null && TextUtils.equals(selectedItem.getCurrency_type(), "packet")) {
                    if (!checkWithdrawConditions(selectedItem)) {
                        return;
                    }
                    // With forced video, the request waits for the reward ad: onAdClose sends it
                    // with this item id once the reward is verified.
                    if (KvHelper.getBoolean("base_force_video_ad")) {
                        showRewardVideoAd("with_draw_ad", "withdrawAtOnce", selectedItem.getWithdraw_item_id());
                    } else {
                        // The progress dialog shown here is dismissed in onWithDrawResult or
                        // onWithDrawFailed.
                        ToastProgressDialog.show(requireContext());
                        presenter.requestWithDrawByType(selectedItem.getWithdraw_item_id());
                    }
                } else {
                    // Gold needs at least 3000: a balance of 2999 opens MinWithdrawDialog, whose
                    // confirm posts a jump to main tab index 0, and returns without tracking.
                    if (KvHelper.getInt("account_gold_num") < 3000) {
                        MinWithdrawDialog tipsDialog = new MinWithdrawDialog(requireActivity());
                        tipsDialog.setConfirmListener(new MinWithdrawDialog.ClickCallback() {
                            @Override
                            public void onResult(Object view) {
                                AutoJump autoJump = new AutoJump();
                                autoJump.setIndex(0);
                                LiveEventBus.get("update_main_bottom_jump").post(autoJump);
                            }
                        });
                        tipsDialog.show();
                        return;
                    }
                    if (KvHelper.getBoolean("base_force_video_ad")) {
                        // The id -1 tells onAdClose to call requestWithDraw for gold instead of
                        // requestWithDrawByType.
                        showRewardVideoAd("with_draw_ad", "", -1);
                    } else {
                        ToastProgressDialog.show(requireContext());
                        presenter.requestWithDraw();
                    }

                }
                // Only taps that reach this point are tracked; the early returns above skip it.
                TrackingUtils.trackClick("button", "withdrawAtOnce", "withdrawPage");
                break;
        }
    }

    /**
     * Checks run in a fixed order (balance, login days, level, then the linked gold withdrawal),
     * and the first failure shows its message and returns false. For example, a red balance of 80
     * against an amount of 100 opens the balance dialog. A sign_times of 0 or less skips the login
     * check, and the level check fails only when the required level is strictly higher.
     */
    private boolean checkWithdrawConditions(WithDrawHomeBean.PacketWithdrawItemsBean selectedItem) {
        if (selectedItem == null) return false;
        if (KvHelper.getInt("account_red_num") < selectedItem.getAmount()) {
            showRewardDialog(selectedItem.getAmount());
            return false;
        }
        if (KvHelper.getInt("account_already_login_num") < selectedItem.getSign_times() && selectedItem.getSign_times() > 0) {
            CommonToast.show("累计登录" + selectedItem.getSign_times() + "天即可提现,"
                    + "当前登录" + KvHelper.getInt("account_already_login_num") + "天");
            return false;
        }
        if (selectedItem.getLevel() > KvHelper.getInt("account_level")) {
            CommonToast.show("等级达到" + selectedItem.getLevel() + "级即可提现，当前" + KvHelper.getInt("account_level") + "级");
            return false;
        }
        // A positive depend id stops the withdrawal here until that gold withdrawal has been made.
        if (selectedItem.getDepend_withdraw_id() > 0 && selectedItem.getDepend_withdraw_finish_times() < 1) {
            // Looks up the amount of the linked gold item in goldBean so the message can show it.
            updateGoldWithdrawAmount(goldBean, selectedItem.getDepend_withdraw_id());
            // One decimal: 25000 shows as 2.5 and 5000 as 0.5.
            CommonToast.show("至少1次" + String.format("%.1f", goldAmount / 10000f) + "元的元宝提现，当前提现" + selectedItem.getDepend_withdraw_finish_times() + "次");
            return false;
        }
        return true;
    }

    /**
     * The progress dialog is dismissed even when the fragment is detached; the toast needs an
     * attached context.
     */
    @Override
    public void onWithDrawFailed(String message) {
        ToastProgressDialog.dismiss();
        if (isAdded()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onUserDataFailed(String message) {

    }

    /**
     * The login info is ignored; only the header is redrawn, and true is always returned.
     */
    @Override
    public boolean onLoginStateChanged(TrackLoginInfo bean) {
        updateUserInfo();
        return true;
    }

    /**
     * 提现项目中查找选中的项目
     *
     * @param withdrawItems 列表
     * @param from       0:红包 其他:金币
     * @return 选中项目的位置
     */
    private int findSelectedIndex(List<WithDrawHomeBean.PacketWithdrawItemsBean> withdrawItems, int from) {
        if (withdrawItems != null) {
            if (withdrawItems.size() > 0) {
                int id = 0;
                if (from == 0) {
                    id = KvHelper.getInt("red_with_id");
                } else {
                    id = KvHelper.getInt("gold_With_id");
                }
                for (int i = 0; i < withdrawItems.size(); i++) {
                    if (id == withdrawItems.get(i).getWithdraw_item_id()) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter wraps the shared items list that onResult clears and refills.
        adapter = new MultiTypeAdapter(items);
        layoutManager = new MyLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration((int) getResources().getDimension(R.dimen.public_2)));

        redViewHolder = new WithDrawRedViewHolder(requireContext());
        goldViewHolder = new WithDrawGoldV2ViewHolder(requireContext());
        // The adapter picks a binder by item class. WithDrawRedBean uses the red holder, Integer
        // the gold holder and String the bottom holder. onResult builds its list around
        // this mapping.
        adapter.register(WithDrawRedBean.class, redViewHolder);
        adapter.register(Integer.class, goldViewHolder);
        adapter.register(String.class, new WithDrawBottomViewHolder(requireContext()));
        mRecyclerView.setAdapter(adapter);

        // Saving the id under "red_with_id" lets a later WITHDRAW_SHOW_POSITIOIN event restore
        // this choice after a reload.
        redViewHolder.setOnItemClickListener((item, position) -> {
            selectedItem = item;
            KvHelper.put("red_with_id", item.getWithdraw_item_id());
            redViewHolder.setSelectedPosition(position);
            // 当选择提现金额时，将所有金币选择设置为未选中状态
            if (goldViewHolder != null) {
                goldViewHolder.setSelected(false);
            }
            adapter.notifyDataSetChanged();
            updateVideoIconVisibility(item);
        });

        // Clearing selectedItem and the red selection routes the next withdraw tap into the gold
        // branch.
        goldViewHolder.setItemClickListener(() -> {
            selectedItem = null;
            redViewHolder.setSelectedPosition(-1);
            goldViewHolder.setSelected(true);
            adapter.notifyDataSetChanged();
            // 当选择金币时，隐藏视频图标
            if (ivVideoIcon != null) {
                ivVideoIcon.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_with_draw;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    protected String getPageName() {
        return "withdrawPage";
    }

    /**
     * 根据提现项目更新视频图标显示状态
     *
     * @param item 选中的提现项目
     */
    private void updateVideoIconVisibility(WithDrawHomeBean.PacketWithdrawItemsBean item) {
        if (item == null) return;

        // 默认隐藏视频图标
        if (ivVideoIcon != null) {
            ivVideoIcon.setVisibility(View.GONE);
        }

        // 满足提现金额和累计登录天数要求时同样隐藏视频图标
        if (KvHelper.getInt("account_red_num") >= item.getAmount()
                && (KvHelper.getInt("account_already_login_num") >= item.getSign_times() || item.getSign_times() <= 0)) {
            if (ivVideoIcon != null) {
                ivVideoIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scans every ingot item, so the last item with a matching id sets goldAmount. A null bean or
     * list, or no match, leaves goldAmount unchanged.
     */
    private void updateGoldWithdrawAmount(WithDrawGoldBean goldBean, int id) {
        if (goldBean == null || goldBean.getIngot_withdraw_items() == null) return;
        for (int i = 0; i < goldBean.getIngot_withdraw_items().size(); i++) {
            if (goldBean.getIngot_withdraw_items().get(i).getWithdraw_item_id() == id) {
                goldAmount = goldBean.getIngot_withdraw_items().get(i).getAmount();
            }
        }
    }

    /**
     * 显示提现对话框
     *
     * @param coin     提现金额
     * @param isReview 是否在审核中
     */
    private void showWithdrawDialog(int coin, boolean isReview) {
        // An empty currency type is passed when the gold block is chosen.
        String currencyType = selectedItem != null ? selectedItem.getCurrency_type() : "";
        // 检查选中项目是否有配对的提现条目
        boolean hasPairedItem = hasPairedWithdrawItem();
        // hasPairedWithdrawItem is read here, before the reload started in onWithDrawResult
        // delivers its response.
        WithdrawResultDialog tipsDialog = new WithdrawResultDialog(requireActivity(), coin, currencyType, isReview, hasPairedItem);
        // Confirming the result dialog posts a jump to main tab index 0.
        tipsDialog.setConfirmListener(view -> {
            AutoJump autoJump = new AutoJump();
            autoJump.setIndex(0);
            LiveEventBus.get("update_main_bottom_jump").post(autoJump);
        });
        tipsDialog.setReminderListener(view -> {
            // 请求日历权限
            requestCalendarPermission(new PermissionUtils.PermissionCallback() {
                @Override
                public void onResult(Boolean granted) {
                    // The event starts 34 hours and ends 35 hours after the value
                    // getDayStartMillis returns, so a start-of-today value gives 10:00 to 11:00
                    // tomorrow. The toast reflects the boolean returned by addCalendarEvent.
                    if (granted) {
                        // 权限授予成功，添加日历提醒
                        if (CalendarUtils.addCalendarEvent(
                                requireContext(),
                                "【开心看视频】明天登录还可以无门槛提现0.5元",
                                "做任务赚金币~赚的金币可以提现到微信",
                                // 提醒开始时间
                                DateUtils.getDayStartMillis(System.currentTimeMillis()) + 24 * 60 * 60 * 1000 + 10 * 60 * 60 * 1000,
                                // 提醒结束时间
                                DateUtils.getDayStartMillis(System.currentTimeMillis()) + 24 * 60 * 60 * 1000 + 11 * 60 * 60 * 1000
                        )) {
                            Toast.makeText(requireContext(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(requireContext(), "添加提醒失败，请开启日历权限", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(requireContext(), "需要开启日历权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });

        // The dialog is shown only while the fragment is attached.
        if (isAdded()) {
            tipsDialog.show();
        }
    }

    private void showRewardDialog(int totalReward) {
        // The red-packet amount the balance fell short of is passed in, and confirming posts a
        // jump to main tab index 0.
        RedPacketBalanceDialog tipsDialog = new RedPacketBalanceDialog(requireActivity(), totalReward);
        tipsDialog.setConfirmListener(view -> {
            AutoJump autoJump = new AutoJump();
            autoJump.setIndex(0);
            LiveEventBus.get("update_main_bottom_jump").post(autoJump);
        });
        if (isAdded()) {
            tipsDialog.show();
        }
    }

    /**
     * 请求日历权限
     */
    private void requestCalendarPermission(PermissionUtils.PermissionCallback callback) {
        // Read and write calendar permissions are requested together, and the callback receives a
        // single granted flag.
        PermissionUtils.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                },
                callback
        );
    }

    @Override
    public void onResult(WithDrawHomeBean bean) {
        // getData() is dereferenced here before the null check further down. The wallet balances
        // are saved to KvHelper before REFRESH_USER_MONEY_KEY is posted, so listeners read the new
        // values.
        if (bean.getData().getAccount_wallet() != null) {
            KvHelper.put("account_red_num", bean.getData().getAccount_wallet().getPacket_coin());
            KvHelper.put("account_gold_num", bean.getData().getAccount_wallet().getIngot_coin());
            LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
        }
        KvHelper.put("next_look_level", bean.getData().getNext_level_advideo_num());
        KvHelper.put("already_look_ideo", bean.getData().getAd_video_num());
        if (tvRetry != null) {
            tvRetry.setVisibility(View.GONE);
        }
        // The list is rebuilt in adapter order: the red bean (only when packet items exist), then
        // Integer 0 for the gold block, then "" for the bottom block. A null packet list therefore
        // leaves two entries.
        if (items != null) items.clear();

        if (bean.getData() != null) {
            KvHelper.put("account_already_login_num", bean.getData().getLogin_times());
            goldBean = new WithDrawGoldBean();
            goldBean.setIngot_withdraw_items(bean.getData().getIngot_withdraw_items());
        }
        if (bean.getData().getPacket_withdraw_items() != null) {
            // selectedItem is reset to the first item on every load; the position event posted at
            // the end then replaces it with the saved choice.
            packetItems = bean.getData().getPacket_withdraw_items();
            if (bean.getData().getPacket_withdraw_items().size() > 0) {
                //初始化默认显示数据
                selectedItem = bean.getData().getPacket_withdraw_items().get(0);
                //初始化视频图标显示状态
                updateVideoIconVisibility(selectedItem);
            }
            WithDrawRedBean redBean = new WithDrawRedBean();
            redBean.setAccount_wallet(bean.getData().getAccount_wallet());
            redBean.setPacket_withdraw_items(bean.getData().getPacket_withdraw_items());
            redBean.setIngot_withdraw_items(bean.getData().getIngot_withdraw_items());
            if (items != null) items.add(redBean);

        }
        if (items != null) items.add(0);
        if (items != null) items.add("");

        if (adapter != null && items != null) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

        // withDrawTabIndex 0 posts position 0, and any other value posts 1, which the observer in
        // initData scrolls to.
        if (XngApplication.withDrawTabIndex == 0) {
            LiveEventBus.get("WITHDRAW_SHOW_POSITIOIN").post(0);
        } else {
            LiveEventBus.get("WITHDRAW_SHOW_POSITIOIN").post(1);
        }
    }

    @Override
    public void onFailure(String error) {
        // The retry button stays visible until a later onResult hides it.
        if (tvRetry != null) {
            tvRetry.setVisibility(View.VISIBLE);
        }
        if (isAdded()) {
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onWithDrawResult(WithDrawResultBean bean) {
        // Reloads home data so balances and items reflect the withdrawal, and resets the tab index
        // so that reload scrolls to position 0.
        ToastProgressDialog.dismiss();
        if (presenter != null) {
            presenter.requestWithDrawHome();
        }

        XngApplication.withDrawTabIndex = 0;
        // The dialog gets the coin amount and whether the withdrawal is under review.
        if (bean.getData().isReview()) {
            showWithdrawDialog(bean.getData().getCoin(), true);
        } else {
            showWithdrawDialog(bean.getData().getCoin(), false);
        }
    }

    @Override
    public void onUserData(UserDataBean bean) {
        // The level is stored before updateUserInfo runs because the header reads it from
        // KvHelper.
        UserSession.setCurrentUser(bean.getData());
        KvHelper.put("account_level", bean.getData().getLevel());
        updateUserInfo();
    }

    /**
     * ad_type selects the withdraw action on close, scene is passed to the ad calls, and id is the
     * packet item id or -1 for gold.
     */
    private void showRewardVideoAd(final String ad_type, final String scene, final int id) {
        // Cleared first so a reward from an earlier ad cannot unlock this withdrawal.
        rewardEarned = false;
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_reward_id"))) {
            rewardAdId = KvHelper.getString("gromor_reward_id");
        }
        boolean showResult = AdManager.instance.showRewardAd(requireActivity(), rewardAdId, ad_type, "discoverIndexPage", scene, String.valueOf(UserSession.getMid()), new AdRewardListener() {
            @Override
            public void onRewardVerify(@NotNull String transId) {
                rewardEarned = true;
            }

            @Override
            public void onAdClose(@NotNull String adId, double ecpm) {
                // The withdrawal is sent only for a verified reward and an attached fragment;
                // otherwise a withdraw ad shows the skipped-video toast. Either way the
                // interstitial follows when showAd is true.
                if (rewardEarned) {
                    if (TextUtils.equals(ad_type, "with_draw_ad")) {
                        if (isAdded()) {
                            ToastProgressDialog.show(requireContext());
                            if (id == -1) {
                                presenter.requestWithDraw();
                            } else {
                                presenter.requestWithDrawByType(id);
                            }
                        }
                    }
                } else {
                    if (ad_type.equals("with_draw_ad") && isAdded()) {
                        Toast.makeText(requireContext(), "跳过视频，提现失败", Toast.LENGTH_SHORT).show();
                    }
                }
                if (showAd) {//插屏广告策略
                    showInsertAd();
                }
            }

            @Override
            public void onAdClick(@NotNull String adId) {

            }

            @Override
            public void onAdShow(@NotNull String adId, double ecpm) {
                if (presenter != null) {
                    // A non-empty returned id replaces and persists rewardAdId. Success and
                    // failure both preload the next reward ad with whichever id is current.
                    presenter.requestNewRewardId(rewardAdId, adId, ecpm, new DiscoverTaskManager.NewRewardCallback<NewRewardIdBean>() {
                        @Override
                        public void onSuccess(NewRewardIdBean bean) {
                            if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getGromore_ad_id())) {
                                rewardAdId = bean.getData().getGromore_ad_id();
                                KvHelper.put("gromor_reward_id", rewardAdId);
                            }
                            AdManager.instance.loadRewardAd(requireActivity(), rewardAdId, scene, String.valueOf(UserSession.getMid()), null);
                        }

                        @Override
                        public void onFailure(String message) {
                            AdManager.instance.loadRewardAd(requireActivity(), rewardAdId, scene, String.valueOf(UserSession.getMid()), null);
                        }
                    });

                    // The reply sets showAd, which onAdClose reads; a failure leaves the previous
                    // value.
                    presenter.requestAdStatus(new DiscoverTaskManager.ShowAdCallback<IsShowAdBean>() {
                        @Override
                        public void onSuccess(IsShowAdBean bean) {
                            showAd = bean.getData().isShow_ad();
                        }

                        @Override
                        public void onFailure(String error) { }
                    });
                }
            }

            @Override
            public void onShowFail(@NotNull String code, @Nullable String message) { }
        });
        // The hint toast shows only when showRewardAd reports that the ad was shown.
        if (showResult) {
            CommonToast.show("看完视频获得提现资格");
        }
    }
}
