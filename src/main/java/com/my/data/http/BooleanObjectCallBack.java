/*
 * Turns a string response into a boolean result for a two-method listener. Bodies are read as JSON
 * objects with code, msg and data fields, and code 00000 means success. Code 403 in onError, or
 * A0301 in the body, posts UdunEvent 1015 on the default EventBus, and the listener gets no call.
 */
package com.my.data.http;

import com.my.data.bean.UdunEvent;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BooleanObjectCallBack extends SimpleCallBack<String> {

    private final HttpInterface mHttpInterface;

    public BooleanObjectCallBack(HttpInterface mHttpInterface) {
        this.mHttpInterface = mHttpInterface;
    }

    @Override
    public void onError(ApiException e) {

        if (e.getCode() == 403){
            EventBus.getDefault().post(new UdunEvent(1015, ""));
        }else {
            // A null message is passed as "", and the numeric code is passed as text, so 500
            // becomes "500".
            mHttpInterface.onFail(String.valueOf(e.getCode()), e.getLocalizedMessage() == null ? "" : e.getLocalizedMessage());
        }

    }

    @Override
    public void onSuccess(String baseResp) {
        try {

            JSONObject jsonObject = new JSONObject(baseResp);
            String code = jsonObject.optString("code");

            if (GlobalConstant.SUCCESS_00000.equals(code)) {

                // optBoolean yields false when data is missing or cannot be converted to a
                // boolean, so a listener cannot tell that case from a real false.
                boolean myObject = jsonObject.optBoolean("data");
                mHttpInterface.onSuccess(myObject);

            } else if (GlobalConstant.FAIL_A0301.equals(code)) {
                EventBus.getDefault().post(new UdunEvent(1015, ""));
            } else {
                mHttpInterface.onFail(jsonObject.optString("code"), jsonObject.optString("msg"));
            }

        } catch (JSONException e) {
            // For malformed JSON, the parser's message fills both code and msg.
            mHttpInterface.onFail(e.getLocalizedMessage(), e.getLocalizedMessage());
        }
    }

    public interface HttpInterface {
        void onSuccess(Boolean myObject);
        void onFail(String code, String msg);
    }
}
