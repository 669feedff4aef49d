/*
 * Shows a vertically paged feed of recommended videos for one topic, taken from the fragment
 * arguments or defaulting to the recommend topic. Pull-to-refresh and load-more both ask
 * DiscoverTaskManager for data. Its onSuccess or onError callback uses the shared refreshing flag
 * to decide whether to replace or append dataList, and which finish call to make on the refresh
 * layout. Callbacks from the paging layout manager start the video on the selected page, release
 * players when the selected page leaves, and count page changes to show a reward ad when that is
 * enabled. Playback is also released on pause or hide and resumed on resume or show.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.garbevel.kxkapp.discover.bean.RecommendBean;
import cn.garbevel.kxkapp.discover.bean.TopicsInfoBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.listener.StateListener;
import cn.garbevel.kxkapp.listener.VideoPlayerListener;
import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.talmevo.common.base.BaseFragment;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.talmevo.third.xlog.xLog;

import cn.garbevel.kxkapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ad.listener.AdRewardListener;
import app.ad.mediation.AdManager;
import lib.base.data.kv.KvHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoFragment extends BaseFragment implements DiscoverTaskManager.RecommendListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView mEmptyView;
    @BindView(R.id.iv_head)
    ImageView mIvHead;

    /**
     * True when the pending request came from pull-to-refresh and false for load-more. onSuccess
     * and onError read it, so each trigger sets it before calling requestRecommend.
     */
    private boolean refreshing = false;

    /**
     * Set to 1 by onRefresh and raised by one in each onLoadMore.
     */
    private int page = 1;

    /**
     * Starts at -1 so that the first onPageSelected, whatever its position, is never taken as a
     * repeat.
     */
    private int mCurrentPosition = -1;

    /**
     * Replaced in showRewardAd whenever the key-value store holds a non-empty gromor_reward_id.
     */
    private String rewardId = "YOUR_REWARD_AD_ID";

    //借助presenter对象来发起接口
    private DiscoverTaskManager presenter;

    //默认为推荐
    private int topicId = 2;
    /**
     * topicId and topicName go unchanged into every requestRecommend call. readArguments replaces
     * both when a topic item was passed in.
     */
    private String topicName = "recommend";

    //构造微视图
    private RecommendAdapter adapter;

    //页面跳转时传来的话题Item
    private TopicsInfoBean.DataBean.ListBean videoItem;

    //视图布局管理器
    private ViewPagerLayoutManager layoutManager;

    //数据集合
    private List<RecommendBean.DataBean.ListBean> dataList = new ArrayList<>();

    /**
     * Built by initHeadAnimation and started by the favor listener.
     */
    private ScaleAnimation headAnimation;

    /**
     * Counts page changes since the last reward ad; countAndShowAd reads and resets it.
     */
    private int adTime=0;

    /**
     * Without a bundle or a videoInfo parcelable, the default topic 2 and recommend stay in place.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            videoItem = arguments.getParcelable("videoInfo");
            //如果有传播过来的视频ID，那么进行赋值
            if (videoItem != null) {
                topicId = videoItem.getId();
                topicName = videoItem.getName();
            }
        }
    }

    /**
     * Called from initView, because it needs the bound views. It also creates adapter, which
     * initView then uses for the favor listener.
     */
    private void setupList() {
        adapter = new RecommendAdapter(requireActivity(), dataList);
        layoutManager = new ViewPagerLayoutManager(requireActivity(), OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Method references route the refresh and load-more gestures to onRefresh and onLoadMore.
        mSmartRefreshLayout.setOnRefreshListener(this::onRefresh);
        mSmartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);

        layoutManager.setStateListener(new StateListener() {

            @Override
            public void onInitComplete() {
                xLog.d("videoFeed", "   onInitComplete ");
                // Starts the first item once the layout manager reports onInitComplete.
                playVideoAt(0);
            }

            @Override
            public void onPageRelease(boolean forward, int aboutToGo) {
                // Jzvd.releaseAllVideos() is called only when the page leaving view is the one
                // currently selected.
                if (mCurrentPosition == aboutToGo) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int currentSelectedPos, boolean isScrollDown) {
                xLog.d("videoFeed", "onPageSelected   " + currentSelectedPos + " mCurrentPosition " + mCurrentPosition);
                // Ignoring a repeated report for the same page keeps the video from restarting and
                // the ad counter from advancing twice.
                if (mCurrentPosition == currentSelectedPos) {
                    return;
                }
                // The first selection also counts, because mCurrentPosition starts at -1.
                countAndShowAd();
                //滑动页面时，播放新的页面的视频
                playVideoAt(currentSelectedPos);
                // Stored after playing, so onPageRelease can compare the page that is leaving
                // against it.
                mCurrentPosition = currentSelectedPos;
            }
        });

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Items without a player view give null and are skipped.
                Jzvd jzvd = view.findViewById(R.id.cover_player_jz);
                // Acts only when the detached item's player matches the one referenced through
                // Jzvd.CURRENT_JZVD.
                if (jzvd != null && Jzvd.CURRENT_JZVD !=null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // A player in fullscreen is not released here, even though its list item has
                    // left the window.
                    if (Jzvd.CURRENT_JZVD !=null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        // All callbacks are empty, so player state changes cause no action in this fragment.
        adapter.setVideoListener(new VideoPlayerListener() {
            @Override
            public void onStatePreparing() {

            }

            @Override
            public void onStatePlaying() {

            }

            @Override
            public void onStatePause() {

            }

            @Override
            public void onStateError() {

            }

            @Override
            public void onStateAutoComplete() {

            }

            @Override
            public void onStateNormal() {

            }
        });
    }

    private void initHeadAnimation() {
        // Scales the head image from 1x to 2.1x around its centre.
        headAnimation = new ScaleAnimation(1f, 2.1f, 1f, 2.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One repeat plays the scale twice. With the 200 ms duration that is 400 ms in total
        // before onAnimationEnd hides the image.
        headAnimation.setRepeatCount(1);
        headAnimation.setDuration(200);
        headAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the image that the favor listener made visible.
                mIvHead.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void countAndShowAd() {

        // While the base_is_show_money flag is off, the counter stays where it is and no ad is
        // shown.
        boolean is_show_money = KvHelper.getBoolean("base_is_show_money");

        if (!is_show_money) {
            return;
        }

        // Starting from 0, calls one to five raise adTime to 5, and the sixth shows the ad and
        // resets it. So an ad appears on every sixth counted page change.
        if (adTime >= 5) {
            showRewardAd("", "csj_content");
            adTime = 0;
        } else {
            adTime += 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected String getPageName() {
        return "discoverIndexPage";
    }

    @Override
    protected void initData() {
        readArguments();
        SystemBarUtils.setStatusBarTransparent(getActivity(), true);
        //初始化微话题中的presenter,用于显示视频
        presenter = new DiscoverTaskManager();
        presenter.setRecommendListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Jzvd.releaseAllVideos() runs when the fragment is hidden and Jzvd.goOnPlayOnResume() when
        // it is shown again, matching onPause and onResume.
        super.onHiddenChanged(hidden);
        if (hidden) {
            Jzvd.releaseAllVideos();
        } else {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Stores the item under the videoInfo key that readArguments reads. A null item leaves the
     * default topic in place.
     */
    public static VideoFragment newInstance(TopicsInfoBean.DataBean.ListBean item) {
        VideoFragment fg = new VideoFragment();
        Bundle b = new Bundle();
        //传进来的item
        b.putParcelable("videoInfo", item);
        fg.setArguments(b);
        return fg;
    }


    //上拉加载，可以从服务器拿到更多的数据
    private void onLoadMore(RefreshLayout refreshlayout) {
        // Marks the reply as a load-more, so onSuccess appends instead of replacing.
        refreshing = false;
        page += 1;
        presenter.requestRecommend(topicId, topicName, 0);
    }

    @Override
    protected void initView(Bundle bundle) {
        setupList();
        // autoRefresh fires the refresh listener set in setupList, which requests the first page.
        mSmartRefreshLayout.autoRefresh();
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the empty text and refreshes again. onSuccess or onError shows it again if
                // the result is still empty.
                mEmptyView.setVisibility(View.GONE);
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.autoRefresh();
                }
            }
        });

        // Each favor click shows the head image and runs headAnimation, whose end hides the image
        // again.
        adapter.setFavorListener(new RecommendAdapter.FavorListener() {
            @Override
            public void onFavorClick(int position) {
                mIvHead.setVisibility(View.VISIBLE);
                mIvHead.startAnimation(headAnimation);
            }
        });

        initHeadAnimation();

    }


    //下拉刷新，可以从服务器拿到新的更新数据
    private void onRefresh(RefreshLayout refreshlayout) {
        // Marks the reply as a refresh, so onSuccess clears dataList before filling it.
        refreshing = true;
        page = 1;
        presenter.requestRecommend(topicId, topicName, 0);
    }

    //播放指定位置条目中的视频
    private void playVideoAt(int position) {

        // Callbacks can still arrive after unbind has nulled the bound views; this check returns
        // early in that case.
        if (mRecyclerView == null) {
            return;
        }

        // findViewByPosition gives null for a position that is not laid out yet, and then nothing
        // plays.
        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        // The item's player is taken as JzvdStdTikTok, and startVideo begins playback of its data
        // source.
        JzvdStdTikTok jzvd = itemView.findViewById(R.id.cover_player_jz);
        if (jzvd != null) {
            jzvd.startVideo();
        }
    }

    /**
     * 请求数据成功
     */
    @Override
    public void onSuccess(RecommendBean bean) {
        xLog.d("videoFeed", " showData  ");
        if (refreshing) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
            }
            // A refresh drops all old items even when the reply is empty. An empty reply leaves an
            // empty list, with the refresh layout hidden and the empty text shown.
            dataList.clear();
            if (bean != null && bean.getData() != null && bean.getData().getList().size() > 0) {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                }
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(View.GONE);
                }
                dataList.addAll(bean.getData().getList());
            } else {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.setVisibility(View.GONE);
                }
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // Load-more keeps the existing items. An empty page only ends load-more with no more
            // data, and a non-empty one appends and then finishes the load-more.
            if (bean == null || bean.getData() == null || bean.getData().getList().size() <= 0) {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                dataList.addAll(bean.getData().getList());
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishLoadMore();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求数据失败
     */
    @Override
    public void onError() {
        // The null checks cover a reply that arrives after the views were unbound.
        if (mSmartRefreshLayout != null) {
            if (refreshing) {
                // Passing false ends the matching gesture as failed.
                mSmartRefreshLayout.finishRefresh(false);
            } else {
                mSmartRefreshLayout.finishLoadMore(false);
            }
        }
        // A failed request keeps the items already loaded. The empty text appears only when
        // nothing is loaded.
        if (dataList.isEmpty()) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }


    private void showRewardAd(String csj_channel, String gromore_scene) {

        // The stored id is read on each show, so a value saved later takes effect on the next ad.
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_reward_id"))) {
            rewardId = KvHelper.getString("gromor_reward_id");
        }

        // The user id is passed as text together with this page's name. All listener callbacks are
        // empty, so showing, closing, failing or rewarding triggers nothing here.
        AdManager.instance.showRewardAd(requireActivity(), rewardId, csj_channel,
                "discoverIndexPage", gromore_scene, String.valueOf(UserSession.getMid()),
                new AdRewardListener() {
                    @Override
                    public void onAdShow(@NotNull String adId, double ecpm) {

                    }

                    @Override
                    public void onAdClose(@NotNull String adId, double ecpm) {

                    }

                    @Override
                    public void onShowFail(@NotNull String code, @Nullable String message) {

                    }

                    @Override
                    public void onRewardVerify(@NotNull String transId) {

                    }
                });
    }


}
