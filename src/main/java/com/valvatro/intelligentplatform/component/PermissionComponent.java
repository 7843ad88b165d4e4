/*
 * Asks the user for runtime permissions through RxPermissions, grouped into internet, camera with
 * vibrate, and storage. Each group is exposed as an Observable<Boolean> that logs the result under
 * "permission_tag" and can show a toast on denial. requestAllPermission chains the three groups so
 * their system prompts appear one after another. Which storage permissions are asked for depends
 * on whether the device runs API 33 or later.
 */
package com.valvatro.intelligentplatform.component;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PermissionComponent {

    public void requestAllPermission(final Activity activity) {
        // concat subscribes to each request only after the previous one has completed. The groups
        // are therefore prompted in a fixed order: internet, then camera and vibrate, then
        // storage.
        Observable.concat(
                requestInternet(activity),
                requestCamera(activity),
                requestRW(activity))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Each value is the combined result of one request: true only if every
                        // permission in that group was granted. Denial toasts come from each
                        // request's own doOnNext, which runs before this observer sees the value.
                        if (!aBoolean) {
                            onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public Observable<Boolean> requestInternet(final Activity activity) {
        return new RxPermissions(activity)
                .request(Manifest.permission.INTERNET)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // Each request logs its result and, on denial, toasts a group-specific
                        // message taken from string resources.
                        Log.d("permission_tag", "intent " + granted);
                        if (!granted) {
                            ToastUtils.showShort(activity.getResources().getString(R.string.authority_internet));
                        }
                    }
                });
    }

    public Observable<Boolean> requestCamera(final Activity activity) {
        return new RxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        Log.d("permission_tag", "camera " + granted);
                        if (!granted) {
                            ToastUtils.showShort(activity.getResources().getString(R.string.authority_camera));
                        }
                    }
                });
    }

    public Observable<Boolean> requestRW(final Activity activity) {
        // From API 33 (TIRAMISU), the media-specific read permissions are requested alongside
        // write and manage-storage. Below it, the older read and write pair is used.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return new RxPermissions(activity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            Log.d("permission_tag", "rw_storage " + granted);
                            // Inside this branch the version is at least TIRAMISU, so a denial
                            // here is only logged.
                            if (!granted && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                ToastUtils.showShort(activity.getResources().getString(R.string.authority_else));
                            }
                        }
                    });
        } else {
            return new RxPermissions(activity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            Log.d("permission_tag", "rw_storage " + granted);
                            // On older versions a denial of either storage permission shows the
                            // general permission toast.
                            if (!granted) {
                                ToastUtils.showShort(activity.getResources().getString(R.string.authority_else));
                            }
                        }
                    });
        }
    }

}
