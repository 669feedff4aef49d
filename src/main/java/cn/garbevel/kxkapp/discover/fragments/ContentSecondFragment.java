/*
 * Builds a tab strip over a ViewPager and fills it with three hard-coded topic entries passed to
 * TopicsPagerAdapter, whose pages are child fragments. initData wires up the adapter, the tabs and
 * a page-change listener in that order, then builds the topic list and hands it to the adapter.
 * tabLayout, viewPager and viewStatus are not assigned in this class and must be bound before
 * initData runs, or these calls throw NullPointerException. Each page switch ends the tracked page
 * under lastPageName and starts pageName, with the previous name passed as from_page.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;
import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.discover.bean.TopicsInfoBean;
import cn.garbevel.kxkapp.ui.pager.TopicsPagerAdapter;
import cn.talmevo.common.base.BaseFragment;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.lanvabex.lib.collect.CollectManager;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Topic tabs page. It shows a ViewPager of three fixed topics, reports page end and start on every
 * page switch, and calls Jzvd.releaseAllVideos() whenever the fragment is hidden.
 */
public class ContentSecondFragment extends BaseFragment {

    XTabLayout tabLayout;

    ViewPager viewPager;
    private TopicsPagerAdapter adapter;

    View viewStatus;

    /**
     * Returned by getPageName and used as the tracked name on each switch; lastPageName starts
     * equal to it, so the first switch reports from_page as "entertainmentPage".
     */
    private String pageName = "entertainmentPage";
    private String lastPageName = pageName;

    private ArrayList<TopicsInfoBean.DataBean.ListBean> topicList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_content_second;
    }

    @Override
    protected String getPageName() {
        return pageName;
    }

    @Override
    protected void initData() {

        //头部布局高度
        SystemBarUtils.setStatusBarTransparent(getActivity(), true);
        SystemBarUtils.setStatusHeight(requireContext(), viewStatus);

        // getChildFragmentManager ties the topic pages to this fragment's lifecycle rather than
        // the activity's.
        adapter = new TopicsPagerAdapter(getChildFragmentManager());
        // A limit of 1 keeps one page on each side of the current one alive, so with three topics
        // and the middle one selected, all three pages stay created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        setupPageTracking();

        // The three topics differ only in name, title and id; tag_id is 0 for each, and they are
        // appended to topicList in this order.
        TopicsInfoBean.DataBean.ListBean recommendTopic = new TopicsInfoBean.DataBean.ListBean();
        recommendTopic.setTag_id(0L);
        recommendTopic.setName("recommend");
        recommendTopic.setTitle("热门");
        recommendTopic.setId(2);
        topicList.add(recommendTopic);

        TopicsInfoBean.DataBean.ListBean healthTopic = new TopicsInfoBean.DataBean.ListBean();
        healthTopic.setTag_id(0L);
        healthTopic.setName("health");
        healthTopic.setTitle("健康");
        healthTopic.setId(8);
        topicList.add(healthTopic);

        TopicsInfoBean.DataBean.ListBean danceTopic = new TopicsInfoBean.DataBean.ListBean();
        danceTopic.setTag_id(0L);
        danceTopic.setName("squareDancing");
        danceTopic.setTitle("舞蹈");
        danceTopic.setId(5);
        topicList.add(danceTopic);

        // topicList is never cleared, so initData must run once per instance. A second run would
        // add all three topics again.
        adapter.setTopics(topicList);
        adapter.notifyDataSetChanged();
    }

    private void setupPageTracking() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ends the previous page with getPageDuration() before starting the new one, so
                // each end and start report stay paired; ViewPager does not call onPageSelected
                // for the first page shown after setAdapter.
                CollectManager.onPageEnd(lastPageName, getPageDuration());
                HashMap<String, String> params = new HashMap<>();
                params.put("from_page", lastPageName);
                CollectManager.onPageStart(pageName, params);
                // Remembered so the next switch can end this page and pass it on as from_page.
                lastPageName = pageName;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
