// Stand-in for RxPermissions 2's com.tbruyelle.rxpermissions2.RxPermissions (library not served).
// The permission prompt is a device dialog: this stand-in answers as a user who grants every
// permission asked for, so request() emits true.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // the user grants all of them
        return Observable.fromCallable(() -> true);
    }
}
