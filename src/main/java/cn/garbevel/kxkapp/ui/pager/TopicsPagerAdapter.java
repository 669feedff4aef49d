/*
 * Supplies one VideoFragment per topic to a ViewPager, resuming only the visible page. setTopics
 * swaps the list and notifies, and because every page reports POSITION_NONE, all current pages are
 * rebuilt from the new list.
 */
package cn.garbevel.kxkapp.ui.pager;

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

public class TopicsPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<TopicsInfoBean.DataBean.ListBean> topics;

    public TopicsPagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.topics = new ArrayList<>();
    }

    public void setTopics(ArrayList<TopicsInfoBean.DataBean.ListBean> list) {
        // The list is kept as given; passing null leaves zero pages.
        this.topics = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (this.topics != null) {
            return this.topics.size();
        }
        return 0;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // An out-of-range position or a missing list yields an argument-less VideoFragment instead
        // of throwing.
        if (this.topics == null || this.topics.size() <= position) {
            return new VideoFragment();
        }
        return VideoFragment.newInstance(this.topics.get(position));
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return this.topics.get(position).getTitle();
    }

    // POSITION_NONE: pages are recreated on every data change
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    // Saved fragment states are dropped from the returned bundle
    @Override
    @Nullable
    public Parcelable saveState() {
        // The base bundle keeps its other entries, so only the per-fragment saved states under
        // "states" are cleared, and restored pages start without them.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }
}
