/*
 * Holds the pages shown by the main screen and switches between them by index. init builds the
 * page list once, picking one of two sets by a stored boolean flag. It then subscribes
 * refreshUserState to the "refreshUserStates" event, loads the user data and starts an update
 * check. changeFragment shows the page at currentIndex, which setCurrentIndex stores, and hides
 * every other added page in one transaction. The activity passed in must be a
 * BaseFragmentActivity, because init casts it to one.
 */
package cn.garbevel.kxkapp.main;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.garbevel.kxkapp.discover.fragments.ContentSecondFragment;
import cn.garbevel.kxkapp.discover.fragments.DiscoverFragment;
import cn.garbevel.kxkapp.discover.fragments.MineFragment;
import cn.garbevel.kxkapp.discover.fragments.SignInFragment;
import cn.garbevel.kxkapp.discover.fragments.TaskFragment;
import cn.garbevel.kxkapp.discover.fragments.VideoFragment;
import cn.garbevel.kxkapp.discover.fragments.WithDrawFragment;
import cn.garbevel.kxkapp.me.bean.AppUpdateBean;
import cn.talmevo.common.base.BaseFragmentActivity;
import cn.talmevo.common.base.ResultCallback;
import cn.talmevo.third.xlog.xLog;

import com.jeremyliao.liveeventbus.LiveEventBus;

import lib.base.data.kv.KvHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class MainPresenter {

    /**
     * Pages in display order, filled once by initFragments and indexed by currentIndex.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page to show. setCurrentIndex does no range check, so an out-of-range value is
     * caught later inside changeFragment.
     */
    private int currentIndex = 0;
    private MainDataManager dataManager;
    private Activity activity;
    private CompositeDisposable disposable;

    /**
     * Kept in a field so one observer instance is registered; the event's string payload is
     * ignored and only triggers a reload.
     */
    private Observer<String> refreshObserver = s -> refreshUserState();

    public MainPresenter(Activity activity, CompositeDisposable disposable) {
        this.activity = activity;
        this.disposable = disposable;
        // The data manager gets the same CompositeDisposable the caller passed in.
        this.dataManager = new MainDataManager(this.disposable);
    }


    private void checkAppUpdate() {
        //更新检查
        MainDataManager.checkAppUpdate(activity, new ResultCallback<AppUpdateBean>() {
            @Override
            public void onSuccess(AppUpdateBean appConfigBean) {
            }

            @Override
            public void onError(String errMsg) {

            }

        });

    }


    private void refreshUserState() {
        dataManager.loadUserData(activity);
    }

    private void initFragments() {
        // The size guard means a repeated init keeps the existing page instances instead of
        // appending a second set.
        if (fragments.size() <= 0) {
            //根据是否开启广告加载不同的页面
            if (KvHelper.getBoolean("base_is_open_ad")) {
                fragments.add(new DiscoverFragment());
                fragments.add(new TaskFragment());
                fragments.add(new SignInFragment());
                fragments.add(WithDrawFragment.newInstance());
            } else {
                fragments.add(new VideoFragment());
                fragments.add(new ContentSecondFragment());
                fragments.add(MineFragment.newInstance());
            }
        }
    }

    /**
     * Walks every page once: the selected one is added or shown, and any other page that is
     * already added is hidden, so only one page is visible after the commit.
     */
    public void changeFragment(FragmentManager fragmentManager) {
        try {
            // An index outside the list, for example 3 when only three pages exist, throws
            // IndexOutOfBoundsException; the catch below logs it and nothing changes on screen.
            Fragment currentFragment = fragments.get(getCurrentIndex());
            if (currentFragment == null) {
                return;
            }
            FragmentTransaction tx = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                // Compared by reference, since each page object appears once in the list.
                if (currentFragment == fragment) {
                    if (!currentFragment.isAdded()) {
                        // On its first visit a page is added into the view with this id and tagged
                        // with its simple class name; later visits only show it, so the page keeps
                        // its state while hidden.
                        tx.add(2131230806, currentFragment,
                                currentFragment.getClass().getSimpleName());
                    } else {
                        tx.show(currentFragment);
                    }
                } else if (fragment.isAdded()) {
                    tx.hide(fragment);
                }
            }

            // commitAllowingStateLoss lets the switch go through even after the activity state was
            // saved, at the cost of the change being lost on restore.
            tx.commitAllowingStateLoss();
        } catch (Exception e) {
            xLog.e("MainPresenter", "changeFragment error:" + e.toString());
        }
    }

    public void init() {
        initFragments();
        // The activity is the lifecycle owner, so the subscription ends with it; the cast throws
        // ClassCastException for any other activity type.
        LiveEventBus.get("refreshUserStates", String.class).observe((BaseFragmentActivity) activity, refreshObserver);
        refreshUserState();
        checkAppUpdate();
    }


    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getFragmentCount() {
        return fragments.size();
    }

    /**
     * Only stores the index; the visible page changes on the next changeFragment call.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;

    }
}
