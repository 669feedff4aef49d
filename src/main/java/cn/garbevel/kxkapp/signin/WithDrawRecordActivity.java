/*
 * Shows the user's withdrawal records as a paged list. DiscoverTaskManager fetches one page for
 * the stored mid and reports back through onSuccess or onFailure. isRefresh tells which kind of
 * request a reply belongs to, and pageIndex tracks the last page asked for. A refresh replaces the
 * list and shows the empty view when nothing comes back. Load-more appends and stops paging once a
 * page holds fewer than 15 items.
 */
package cn.garbevel.kxkapp.signin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.WithRewardBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.signin.adapter.WithDrawRecordAdapter;
import cn.garbevel.kxkapp.widget.GridSpacingItemDecoration;
import cn.talmevo.common.base.BaseFragmentActivity;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.lanvabex.widget.navigation.NavigationBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * 描述：提现记录
 */
public class WithDrawRecordActivity extends BaseFragmentActivity implements DiscoverTaskManager.DataCallback<WithRewardBean> {

    @BindView(R.id.title_bar)
    NavigationBar mNavigationBar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view_withdraw)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;

    /**
     * The adapter is given this same list, so it is changed in place with clear and addAll
     * followed by notifyDataSetChanged, never replaced.
     */
    private ArrayList<WithRewardBean.DataBean> records = new ArrayList<>();
    private WithDrawRecordAdapter adapter;
    private DiscoverTaskManager presenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        SystemBarUtils.setStatusBarColor(this, R.color.white, false);
        presenter = new DiscoverTaskManager();
        mNavigationBar.setBackClickListener(v -> {
            onBackPressed();
        });
        initRecyclerView();
        // Set before the first request so its reply is handled as a refresh.
        isRefresh = true;
        mSmartRefreshLayout.autoRefresh();
        presenter.setWithRewardCallback(this);
        // The first page is requested with the mid read from UserSession at that moment.
        presenter.requestWithReward(1, UserSession.getMid());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_record;
    }

    @Override
    protected String getPageName() {
        return "withdrawReportPage";
    }

    @Override
    public boolean isStatusBarDefault() {
        return false;
    }

    /**
     * 初始化列表与刷新监听
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(layoutManager);
        // 设置间隙
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration((int) getResources().getDimension(R.dimen.item_day_sign_interval)));
        adapter = new WithDrawRecordAdapter(this, records);
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * Pages are numbered from 1.
     */
    private int pageIndex = 1;
    private boolean isRefresh = false;

    /**
     * 刷新监听
     *
     * @param layout
     */
    private void onRefresh(RefreshLayout layout) {
        isRefresh = true;
        // Resets paging so the next load-more asks for page 2.
        pageIndex = 1;
        presenter.requestWithReward(pageIndex, UserSession.getMid());

    }

    /**
     * 加载更多
     *
     * @param layout
     */
    private void onLoadMore(RefreshLayout layout) {
        isRefresh = false;
        // Incremented before the request; onFailure steps it back. For example, if page 3 fails
        // the index returns to 2, so the next load-more asks for page 3 again.
        pageIndex++;
        presenter.requestWithReward(pageIndex, UserSession.getMid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(WithRewardBean withRewardBean) {
        if (isRefresh) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
            }
            this.records.clear();
            // A null body, null data or zero items hides the list and shows the empty view.
            if (withRewardBean == null || withRewardBean.getData() == null || withRewardBean.getData().size() <= 0) {
                // 无数据显示缺省页
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.setVisibility(View.GONE);
                }
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                // Restores the list in case an earlier refresh had shown the empty view.
                mSmartRefreshLayout.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                this.records.addAll(withRewardBean.getData());
            }
            adapter.notifyDataSetChanged();
        } else {
            // A null page ends paging and leaves the current records as they are.
            if (withRewardBean == null || withRewardBean.getData() == null) {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            } else if (withRewardBean.getData().size() < 15) {
                // 没数据了
                if (mSmartRefreshLayout != null) {
                    // Fewer than 15 items marks the last page. For example, 9 items are appended
                    // and no further loading is offered. Exactly 15 allows one more request, and
                    // an empty next page (size 0) then ends it.
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                this.records.addAll(withRewardBean.getData());
            } else {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadMore();
                }
                this.records.addAll(withRewardBean.getData());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String s) {
        if (isRefresh) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
                // finishRefresh(false) marks the refresh as failed; existing records are kept.
                mSmartRefreshLayout.finishRefresh(false);
            }
        } else {
            pageIndex--;
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishLoadMore(false);
            }
        }
        // After any failure only onRefresh sets isRefresh true again, so the next reply is treated
        // as a load-more unless a refresh is started.
        isRefresh = false;
    }
}
