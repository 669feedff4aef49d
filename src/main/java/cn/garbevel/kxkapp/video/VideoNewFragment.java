/*
 * Shows one topic's videos as a vertical, one-item-per-screen list, fetched through
 * DiscoverTaskManager with pull-to-refresh and load-more. initData reads the arguments and creates
 * the presenter, and initView then uses both, so initData has to run first. The isRefreshing flag,
 * set just before each request, decides whether onSuccess replaces the list or appends to it. Page
 * callbacks from ViewPagerLayoutManager start the selected item's player and release it when the
 * page leaves. Lifecycle callbacks pause or resume the global Jzvd player.
 */
package cn.garbevel.kxkapp.video;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.listener.StateListener;
import cn.garbevel.kxkapp.listener.VideoPlayerListener;
import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.RecommendBean;
import cn.garbevel.kxkapp.discover.bean.TopicsInfoBean;
import cn.garbevel.kxkapp.discover.fragments.JzvdStdTikTok;
import cn.garbevel.kxkapp.discover.fragments.RecommendAdapter;
import cn.garbevel.kxkapp.discover.fragments.ViewPagerLayoutManager;
import cn.talmevo.common.base.BaseFragment;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.talmevo.third.xlog.xLog;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoNewFragment extends BaseFragment implements DiscoverTaskManager.RecommendListener {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView mEmptyView;
    TextView mBackTv;

    private DiscoverTaskManager presenter;
    private RecommendAdapter adapter;
    private ViewPagerLayoutManager layoutManager;
    /**
     * True only between a refresh request and its reply; it selects the replace branch in
     * onSuccess and finishRefresh in onError.
     */
    private boolean isRefreshing = false;
    /**
     * -1 means no page is selected yet, so the first onPageSelected for position 0 is not skipped
     * by the same-position guard.
     */
    private int currentPosition = -1;
    /**
     * The same list instance is handed to RecommendAdapter, so it is changed in place and followed
     * by notifyDataSetChanged.
     */
    private List<RecommendBean.DataBean.ListBean> videoList = new ArrayList<>();
    private RecommendBean.DataBean.ListBean initialVideo;//目标视频
    private TopicsInfoBean.DataBean.ListBean topicInfo;//目标主题
    /**
     * These defaults are sent in the requests when no topic was passed in the arguments.
     */
    private int topicId = 2;//主题ids
    private String topicName = "recommend";//主题名称

    /**
     * Both keys are optional; a missing topicInfo keeps the default topicId and topicName.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            initialVideo = arguments.getParcelable("videoInfo");
            topicInfo = arguments.getParcelable("topicInfo");
            if (topicInfo != null) {
                topicId = topicInfo.getId();
                topicName = topicInfo.getName();
            }
        }
    }

    private void setupRecyclerView() {
        adapter = new RecommendAdapter(requireActivity(), videoList);
        layoutManager = new ViewPagerLayoutManager(requireActivity(), RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshListener(this::refresh);
        mSmartRefreshLayout.setOnLoadMoreListener(this::loadMore);

        // Playback follows page snapping: selecting a page starts its player, and releasing the
        // current page stops all players.
        layoutManager.setStateListener(new StateListener() {
            @Override
            public void onPageRelease(boolean forward, int position) {
                // Releasing any other page leaves the playing video alone.
                if (currentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean forward) {
                xLog.d("jdoe", "onPageSelected   " + position + " mCurrentPosition " + currentPosition);
                // Repeated selection of the same page would restart the video, so it is ignored.
                if (currentPosition == position) return;
                playVideo(position);
                currentPosition = position;
            }

            @Override
            public void onInitComplete() {
                xLog.d("jdoe", "   onInitComplete ");
                // currentPosition is not updated here, so a later onPageSelected(0) still calls
                // playVideo(0).
                playVideo(0);
            }
        });

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(android.view.View view) {
            }

            // Stops playback when the playing item leaves the screen, unless it is in fullscreen
            @Override
            public void onChildViewDetachedFromWindow(android.view.View view) {
                Jzvd jzvd = view.findViewById(R.id.cover_player_jz);
                // Releases only when the detached item holds the URL that the global player is
                // playing and that player is not in fullscreen, so scrolling away from other items
                // does not stop playback.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        });

        // Every state callback is empty, so player state changes have no effect on this fragment.
        adapter.setVideoListener(new VideoPlayerListener() {
            @Override
            public void onStatePreparing() {

            }

            @Override
            public void onStatePause() {

            }

            @Override
            public void onStatePlaying() {

            }

            @Override
            public void onStateAutoComplete() {

            }

            @Override
            public void onStateError() {

            }

            @Override
            public void onStateNormal() {
            }
        });
    }

    @Override
    protected void initData() {
        readArguments();
        SystemBarUtils.setStatusBarTransparent(getActivity(), true);
        presenter = new DiscoverTaskManager();
        presenter.setRecommendListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops every player, and showing the fragment again resumes the one that was
        // stopped.
        if (hidden) Jzvd.releaseAllVideos();
        else Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases all videos, and onResume calls goOnPlayOnResume to continue.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void refresh(RefreshLayout refreshLayout) {
        this.isRefreshing = true;
        // Each refresh asks for page index 0, and the reply replaces the whole list.
        presenter.requestRecommend(topicId, topicName, 0);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Clearing the flag makes the reply be appended; the request sent is the same as the one
        // refresh sends.
        this.isRefreshing = false;
        presenter.requestRecommend(topicId, topicName, 0);
    }

    /**
     * Null arguments are left out of the bundle, so readArguments sees them as absent.
     */
    public static VideoNewFragment newInstance(RecommendBean.DataBean.ListBean video, TopicsInfoBean.DataBean.ListBean topic) {
        VideoNewFragment fragment = new VideoNewFragment();
        Bundle args = new Bundle();
        if (video != null)
            args.putParcelable("videoInfo", video);
        if (topic != null)
            args.putParcelable("topicInfo", topic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_new;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With a starting video, it is shown first and the fetched list is appended behind it, for
        // example [start, v1, v2]; without one, autoRefresh starts a load that replaces the list.
        if (initialVideo != null) {
            videoList.add(initialVideo);
            this.isRefreshing = false;
            presenter.requestRecommend(topicId, topicName, 0);
        } else {
            mSmartRefreshLayout.autoRefresh();
        }
        setupRecyclerView();
        // Tapping the empty view hides it and retries with a full refresh.
        mEmptyView.setOnClickListener(v -> {
            mEmptyView.setVisibility(View.GONE);
            if (mSmartRefreshLayout != null)
                mSmartRefreshLayout.autoRefresh();
        });
        mBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
    }

    @Override
    protected String getPageName() {
        return "discoverIndexPage";
    }

    @Override
    public void onSuccess(RecommendBean data) {
        xLog.d("jdoe", " showData  ");
        // A refresh clears the list first, so a starting video added in initView is dropped too.
        if (isRefreshing) {
            if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishRefresh();
            videoList.clear();
            // An empty or missing list hides the refresh layout and shows the empty view, leaving
            // the list cleared.
            if (data != null && data.getData() != null && data.getData().getList().size() > 0) {
                if (mSmartRefreshLayout != null)
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                if (mEmptyView != null)
                    mEmptyView.setVisibility(View.GONE);
                videoList.addAll(data.getData().getList());
            } else {
                if (mSmartRefreshLayout != null)
                    mSmartRefreshLayout.setVisibility(View.GONE);
                if (mEmptyView != null)
                    mEmptyView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } else {
            // In append mode an empty page, or none, adds nothing.
            if (data == null || data.getData() == null || data.getData().getList().size() <= 0) {
                // Tells the layout that no more pages exist, which stops further load-more
                // requests.
                if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                videoList.addAll(data.getData().getList());
                if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {
        if (mSmartRefreshLayout != null) {
            // Passing false marks the refresh or load as failed; loaded items stay in the list.
            if (isRefreshing) mSmartRefreshLayout.finishRefresh(false);
            else mSmartRefreshLayout.finishLoadMore(false);
        }
        // The empty view appears only when nothing has been loaded, and the refresh layout's
        // visibility is left unchanged.
        if (videoList.isEmpty()) {
            if (mEmptyView != null)
                mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing if no view is laid out at that position or the item has no R.id.cover_player_jz view.
     */
    private void playVideo(int position) {
        if (mRecyclerView == null) return;
        // findViewByPosition only finds items that are laid out, so a position off screen or not
        // yet bound returns early.
        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView == null) return;
        JzvdStdTikTok jzvd = itemView.findViewById(R.id.cover_player_jz);
        if (jzvd != null) {
            jzvd.startVideo();
        }
    }
}
