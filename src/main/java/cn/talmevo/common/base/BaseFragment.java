/*
 * initialized is cleared by onViewCreated, so each new view hierarchy gets one init. savedState
 * lets a deferred init still receive the bundle. pageStartTime is reset on every page entry.
 * Reports pair up because onResume and onPause report only while visible and onHiddenChanged
 * covers show and hide.
 */
package cn.talmevo.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.talmevo.common.bean.TrackLoginInfo;
import cn.lanvabex.lib.collect.CollectManager;

/**
 * Inflates getLayoutId, binds ButterKnife to it, then runs initData() and initView(Bundle) in that
 * order (on the first onResume instead when isLazyLoad). Enter and leave of the page are reported
 * under getPageName while enableAutoTrack, including when the fragment is shown or hidden.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    private Unbinder unbinder;
    private Bundle savedState;
    private boolean initialized = false;
    /**
     * Starts at construction, so getPageDuration before any page entry counts from creation.
     */
    private long pageStartTime = System.currentTimeMillis();

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Runs first, with the views bound.
     */
    protected void initData() {
    }

    /**
     * Runs after initData().
     */
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    protected String getPageName() {
        return "";
    }

    /**
     * Override to return true so that initData and initView wait for the first onResume after the
     * view is created.
     */
    public boolean isLazyLoad() {
        return false;
    }

    public boolean isNeedLogin() {
        return false;
    }

    public boolean enableAutoTrack() {
        return true;
    }

    /**
     * @return true when the fragment handled the back press
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Called when the login state changes; true when handled.
     */
    public boolean onLoginStateChanged(TrackLoginInfo trackLoginInfo) {
        return false;
    }

    /**
     * Milliseconds since the page was last entered.
     */
    public long getPageDuration() {
        return System.currentTimeMillis() - pageStartTime;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the container adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        // Cleared for every new view, so a fragment that returns from the back stack runs its init
        // again on the fresh views.
        initialized = false;
        if (!isLazyLoad()) {
            runInit();
        }
    }

    private void runInit() {
        // Set before the callbacks run, so a later onResume never calls them twice.
        initialized = true;
        initData();
        initView(savedState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            runInit();
        }
        // A hidden fragment reports nothing here; onHiddenChanged reports when it is shown.
        if (!isHidden()) {
            trackEnterPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            trackLeavePage();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            trackLeavePage();
        } else {
            trackEnterPage();
        }
    }

    private void trackEnterPage() {
        // Reset even when auto-track is off, so getPageDuration works either way.
        pageStartTime = System.currentTimeMillis();
        if (enableAutoTrack()) {
            // false here means no fragment arguments are added to the event's params.
            CollectManager.trackFragmentPage(getPageName(), "enter_page", null, null, false, this);
        }
    }

    private void trackLeavePage() {
        if (enableAutoTrack()) {
            CollectManager.trackFragmentPage(getPageName(), "leave_page", null, null, false, this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later onDestroyView does not unbind twice.
            unbinder = null;
        }
    }
}
