/*
 * Carries the screen's one-off UI requests from a ViewModel to its view. startActivity and finish
 * put values into the SingleLiveEvent fields of UIChangeLiveData. The observing activity or
 * fragment reacts to each value once, so a resubscribed view does not replay it.
 */
package com.my.mvvmhabit.base.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.my.mvvmhabit.livedata.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewModel基类. The view (BaseActivity / BaseFragment) observes {@link #uc} and shows the loading
 * dialog, starts pages and finishes itself when the ViewModel asks.
 */
public class BaseViewModel extends ViewModel {

    /**
     * There is one instance per ViewModel. The view reaches it through getUc() and observes its
     * four events.
     */
    private final UIChangeLiveData uc = new UIChangeLiveData();

    public UIChangeLiveData getUc() {
        return uc;
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 跳转页面
     *
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        // The map is keyed by ParameterField. BUNDLE is left out when bundle is null, so the
        // observer has to allow for a map holding only CLASS.
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        // MutableLiveData.setValue must run on the main thread. SingleLiveEvent marks the value
        // pending, so only one observer callback delivers it.
        uc.startActivityEvent.setValue(params);
    }

    /**
     * 关闭界面
     */
    public void finish() {
        // The value is null because only the event matters. Because finishEvent is a
        // SingleLiveEvent, observers still get it once.
        uc.finishEvent.setValue(null);
    }

    /**
     * Within this class, only startActivityEvent and finishEvent are set. The dialog events are
     * exposed through their getters for other code to set.
     */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }
    }

    /**
     * Keys of the map carried by startActivityEvent.
     */
    public static final class ParameterField {
        /**
         * These are the map keys an observer reads back from startActivityEvent.
         */
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
    }
}
