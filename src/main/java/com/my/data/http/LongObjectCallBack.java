/*
 * Turns a string response into a long result for a listener whose onFail also takes a long. Bodies
 * are JSON objects whose code 00000 means success. Code 403 in onError, or A0301 in the body,
 * posts UdunEvent 1015 on the default EventBus, and no listener method runs.
 */
package com.my.data.http;

import com.my.data.bean.UdunEvent;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LongObjectCallBack extends SimpleCallBack<String> {

    private final HttpInterface mHttpInterface;

    public LongObjectCallBack(HttpInterface mHttpInterface) {
        this.mHttpInterface = mHttpInterface;
    }

    @Override
    public void onError(ApiException e) {

        if (e.getCode() == 403){
            EventBus.getDefault().post(new UdunEvent(1015, ""));
        }else {
            // Every failure in this class passes 0 as the value.
            mHttpInterface.onFail(String.valueOf(e.getCode()), e.getLocalizedMessage() == null ? "" : e.getLocalizedMessage(), 0);
        }

    }

    @Override
    public void onSuccess(String baseResp) {
        try {

            JSONObject jsonObject = new JSONObject(baseResp);
            String code = jsonObject.optString("code");

            if (GlobalConstant.SUCCESS_00000.equals(code)) {

                // optLong yields 0 when data is missing or not numeric, which is the same value
                // that failures pass. A string such as "42" converts to 42.
                long myObject = jsonObject.optLong("data");
                mHttpInterface.onSuccess(myObject);

            } else if (GlobalConstant.FAIL_A0301.equals(code)) {
                EventBus.getDefault().post(new UdunEvent(1015, ""));
            } else {
                mHttpInterface.onFail(jsonObject.optString("code"), jsonObject.optString("msg"), 0);
            }

        } catch (JSONException e) {
            mHttpInterface.onFail(e.getLocalizedMessage(), e.getLocalizedMessage(), 0);
        }
    }

    public interface HttpInterface {
        void onSuccess(long myObject);
        void onFail(String code, String msg, long myObject);
    }
}
