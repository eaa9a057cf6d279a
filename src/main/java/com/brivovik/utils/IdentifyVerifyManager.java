/*
 * Opens the right verification screen for a list of required checks and relays the entered codes
 * back to the caller. verify and verifyFromDialog keep the caller's Context weakly and the
 * listener statically. They then pick a single-code Activity, a two-code Activity or a two-code
 * dialog from the number of items and the op value. The single instance registers on the default
 * EventBus when it is first created, and onEvent turns each code-1027 event into
 * listener.onComplete while a listener and a live Context remain. removeLisenter clears both, and
 * onCodeCorrect and onCodeError post results through the same bus.
 */
package com.brivovik.utils;

import android.content.Context;
import android.content.Intent;

import com.brivovik.verify.DoubleVerifyActivityBrivovik;
import com.brivovik.verify.OnCodeInputCompleteListener;
import com.brivovik.verify.SingleVerifyActivityBrivovik;
import com.brivovik.views.common.dialog.CommonDoubleVerifyDialog;
import com.my.data.bean.UdunEvent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentifyVerifyManager {
    /**
     * Held weakly, so the long-lived instance does not keep the caller's Context reachable. get()
     * returns null once the Context is collected, which is why it is checked before use.
     */
    private WeakReference<Context> wContext;

    public static IdentifyVerifyManager instance;

    /**
     * Static and shared, so each verify or verifyFromDialog call replaces the previous listener.
     */
    private static OnCodeInputCompleteListener listener;

    private IdentifyVerifyManager() {
        EventBus.getDefault().register(this);
    }

    /**
     * Created on first use, and the constructor registers this one instance with EventBus at that
     * moment.
     */
    public static IdentifyVerifyManager getInstance() {
        if (instance == null) {
            instance = new IdentifyVerifyManager();
        }
        return instance;
    }

    /**
     * A null context, such as one already collected from wContext, silently opens nothing.
     */
    private static void startSingleVerify(Context context, int type, String authId, String uri, String email, Boolean enableChange) {
        if (context != null) {
            Intent intent = new Intent(context, SingleVerifyActivityBrivovik.class);
            intent.putExtra("type", type);
            intent.putExtra("authId", authId);
            intent.putExtra("uri", uri);
            intent.putExtra("email", email);
            intent.putExtra("enableChange", enableChange);
            context.startActivity(intent);//启动Activity
        }
    }

    /**
     * 中控提交验证
     **/
    public void verify(Context context, String authId, String uri, String op, JSONArray jsonArray, OnCodeInputCompleteListener listener) {
        if (wContext != null) {
            wContext = null;
        }
        wContext = new WeakReference<>(context);
        // The listener is stored before the input checks, so a call with a null jsonArray still
        // replaces the previous listener, and a null listener clears it.
        IdentifyVerifyManager.listener = listener;
        if (jsonArray == null || listener == null) {
            return;
        }
        // Type codes passed to SingleVerifyActivityBrivovik are 1 for email and 2 for google. An
        // empty list opens type 2 with no email.
        if (jsonArray.length() == 0) {
            //无验证项时按谷歌验证打开
            startSingleVerify(wContext.get(), 2, authId, uri, "", false);
            return;
        }
        //1个长度，验证邮箱或者验证谷歌
        if (jsonArray.length() == 1) {
            // With one item, "email" opens type 1 with the account and "google" opens type 2 with
            // it. Any other type opens nothing.
            JSONObject content = jsonArray.optJSONObject(0);
            String statutype = content.optString("type");
            String email = content.optString("account");
            if ("email".equals(statutype)) {
                startSingleVerify(wContext.get(), 1, authId, uri, email, false);
            } else if ("google".equals(statutype)) {
                startSingleVerify(wContext.get(), 2, authId, uri, email, false);
            }
        } else if (jsonArray.length() == 2) {
            // Two items with OR open the single screen as type 2 with enableChange true. The email
            // is the account of whichever item has type "email", with the first item checked
            // first, or "" if neither has it.
            if ("OR".equals(op)) {
                JSONObject content = jsonArray.optJSONObject(0);
                String statutype = content.optString("type");
                String email = "";
                if ("email".equals(statutype)) {
                    email = content.optString("account");
                } else {
                    JSONObject content1 = jsonArray.optJSONObject(1);
                    if ("email".equals(content1.optString("type"))) {
                        email = content1.optString("account");
                    }
                }
                startSingleVerify(wContext.get(), 2, authId, uri, email, true);
            } else if ("AND".equals(op)) {
                // AND finds the email the same way, then asks for both codes at once in
                // DoubleVerifyActivityBrivovik. Two items with any other op, or three or more
                // items, open nothing.
                JSONObject content = jsonArray.optJSONObject(0);
                String statutype = content.optString("type");
                String email = "";
                if ("email".equals(statutype)) {
                    email = content.optString("account");
                } else {
                    JSONObject content1 = jsonArray.optJSONObject(1);
                    if ("email".equals(content1.optString("type"))) {
                        email = content1.optString("account");
                    }
                }
                //邮箱验证码 + 谷歌验证码
                if (wContext != null && wContext.get() != null) {
                    Intent intent = new Intent(wContext.get(), DoubleVerifyActivityBrivovik.class);
                    intent.putExtra("authId", authId);
                    intent.putExtra("uri", uri);
                    intent.putExtra("email", email);
                    wContext.get().startActivity(intent);//启动Activity
                }
            }
        }
    }

    //弹窗验证，仅处理两项同时验证
    public void verifyFromDialog(Context context, String authId, String uri, String op, JSONArray jsonArray, OnCodeInputCompleteListener listener) {
        // Sets up the context and listener as verify does, but acts only on two items joined by
        // AND, showing CommonDoubleVerifyDialog instead of an Activity. Every other shape returns
        // right after the listener is stored.
        if (wContext != null) {
            wContext = null;
        }
        wContext = new WeakReference<>(context);
        IdentifyVerifyManager.listener = listener;
        if (jsonArray == null || listener == null) {
            return;
        }
        if (jsonArray.length() == 0) {
            return;
        }
        if (jsonArray.length() == 1) {
            return;
        } else if (jsonArray.length() == 2) {
            if ("AND".equals(op)) {
                JSONObject content = jsonArray.optJSONObject(0);
                String statutype = content.optString("type");
                String email = "";
                if ("email".equals(statutype)) {
                    email = content.optString("account");
                } else {
                    JSONObject content1 = jsonArray.optJSONObject(1);
                    if ("email".equals(content1.optString("type"))) {
                        email = content1.optString("account");
                    }
                }
                //邮箱验证码 + 谷歌验证码
                if (wContext != null && wContext.get() != null) {
                    new CommonDoubleVerifyDialog(wContext.get(), authId, uri, email).show();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UdunEvent udunEvent) {
        // Acts only on code 1027, and only while a listener is set and the Context is alive.
        // eventMsg is read as JSON with keys email, google and type, where a missing key gives ""
        // or 0. Malformed JSON is rethrown as a RuntimeException on the main thread.
        if (udunEvent.eventCode == 1027 && listener != null) {
            if (wContext != null && wContext.get() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(udunEvent.eventMsg);
                    listener.onComplete(jsonObject.optString("email"), jsonObject.optString("google"), jsonObject.optInt("type"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public void removeLisenter() {
        // Clearing both makes onEvent ignore later events until the next verify call.
        listener = null;
        wContext = null;
    }

    //验证码验证正确后调用
    public void onCodeCorrect() {
        // Posts through the default EventBus. onEvent in this class reacts only to 1027, so this
        // code and 1029 reach other subscribers.
        EventBus.getDefault().post(new UdunEvent(95291029, ""));
    }

    //验证码错误时调用
    public void onCodeError(String error) {
        EventBus.getDefault().post(new UdunEvent(1029, error));
    }

}
