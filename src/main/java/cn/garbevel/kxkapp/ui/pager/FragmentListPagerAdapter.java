/*
 * Pages a fixed list of fragments with one title per page, resuming only the visible fragment and
 * keeping every created page attached.
 */
package cn.garbevel.kxkapp.ui.pager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public FragmentListPagerAdapter(@NonNull FragmentManager fm, String[] titles, List<Fragment> fragments) {
        // Only the visible page is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = new ArrayList<>();
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count comes from titles, so fragments must hold at least as many entries or getItem
        // throws IndexOutOfBoundsException.
        return this.titles.length;
    }

    @Override
    @NonNull
    public Fragment getItem(int i) {
        // Returns the caller's instance; FragmentPagerAdapter asks for it only when no fragment is
        // already registered for the position.
        return this.fragments.get(i);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int i) {
        return this.titles[i];
    }

    // Pages are never destroyed
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
