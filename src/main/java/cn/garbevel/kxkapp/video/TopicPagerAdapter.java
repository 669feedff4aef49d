/*
 * Builds a pager with one VideoFragment per topic in the given list, creating each page's fragment
 * only when the pager asks for it and titling each page with its topic's title. Saved state keeps
 * no per-page fragment state, and every page is reported as changed, so pages are rebuilt rather
 * than restored or reused.
 */
package cn.garbevel.kxkapp.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.garbevel.kxkapp.discover.bean.TopicsInfoBean;
import cn.garbevel.kxkapp.discover.fragments.VideoFragment;

import java.util.ArrayList;

/**
 * One VideoFragment per topic, built on demand.
 */
public class TopicPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the caller's list by reference, so later changes to it show up after
     * notifyDataSetChanged; a null list gives zero pages.
     */
    private ArrayList<TopicsInfoBean.DataBean.ListBean> topics;

    @SuppressLint("WrongConstant")
    public TopicPagerAdapter(FragmentManager fm, ArrayList<TopicsInfoBean.DataBean.ListBean> topics) {
        // Only the current page's fragment moves to RESUMED; the other pages stay at most STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.topics = topics;
    }

    @Override
    public int getCount() {
        return topics != null ? topics.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions get an empty fragment
        if (topics != null && topics.size() <= position) return new VideoFragment();
        return VideoFragment.newInstance(topics.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return topics.get(position).getTitle();
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        Bundle state = (Bundle) super.saveState();
        // Overwrites the fragment states that the superclass saved under "states", so pages are
        // created anew after a restore.
        if (state != null)
            state.putParcelableArray("states", null);
        return state;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With POSITION_NONE, notifyDataSetChanged drops and recreates every page.
        return POSITION_NONE;
    }
}
