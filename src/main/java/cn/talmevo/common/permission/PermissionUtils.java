/*
 * Wraps RxPermissions into a single callback result. Each overload subscribes to request(), which
 * emits one Boolean for the whole permission set, keeps the last value emitted and passes it to
 * the callback on completion; an error is reported as false. The Activity and Fragment versions
 * differ only in the host given to RxPermissions.
 */
package cn.talmevo.common.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PermissionUtils {
    public static void requestPermissions(FragmentActivity activity, String[] permissions, PermissionCallback callback) {
        new RxPermissions(activity)
                .request(permissions)
                .subscribe(new Observer<Boolean>() {
                    // Starts false, so a stream that completes without emitting reports denial.
                    boolean granted = false;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean permission) {
                        // Overwritten on each emission; request() sends one value, true only when
                        // every permission in the array is granted.
                        granted = permission;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The callback may be null, in which case the result is dropped.
                        if (callback != null) {
                            callback.onResult(granted);
                        }
                    }
                });
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        new RxPermissions(fragment)
                .request(permissions)
                .subscribe(new Observer<Boolean>() {
                    boolean granted = false;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean permission) {
                        // Same rule as the Activity overload: the last emitted value is the one
                        // reported on completion.
                        granted = permission;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onResult(granted);
                        }
                    }
                });
    }

    public interface PermissionCallback {
        void onResult(Boolean result);
    }
}
