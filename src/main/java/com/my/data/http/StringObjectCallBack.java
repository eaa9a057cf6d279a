/*
 * Turns a string response into a string result for a listener whose onFail takes a JSONObject.
 * Bodies are JSON objects with code, msg and data, and code 00000 means success. Code 403 in
 * onError, or A0301 in the body, posts UdunEvent 1015 on the default EventBus and skips the
 * listener.
 */
package com.my.data.http;

import com.my.data.bean.UdunEvent;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StringObjectCallBack extends SimpleCallBack<String> {

    private final HttpInterface mHttpInterface;

    public StringObjectCallBack(HttpInterface mHttpInterface) {
        this.mHttpInterface = mHttpInterface;
    }

    @Override
    public void onError(ApiException e) {

        if (e.getCode() == 403){
            EventBus.getDefault().post(new UdunEvent(1015, ""));
        }else {
            mHttpInterface.onFail(String.valueOf(e.getCode()), e.getLocalizedMessage() == null ? "" : e.getLocalizedMessage(), new JSONObject());
        }

    }

    @Override
    public void onSuccess(String baseResp) {
        try {

            JSONObject jsonObject = new JSONObject(baseResp);
            String code = jsonObject.optString("code");

            if (GlobalConstant.SUCCESS_00000.equals(code)) {

                // optString returns "" for a missing data field and the text form of any
                // non-string value, so 12 becomes "12".
                String data = jsonObject.optString("data");
                mHttpInterface.onSuccess(data);

            } else if (GlobalConstant.FAIL_A0301.equals(code)) {
                EventBus.getDefault().post(new UdunEvent(1015, ""));
            } else {
                // A failure's data reaches onFail only when it is a JSON object; any other shape
                // becomes an empty object.
                JSONObject data = jsonObject.optJSONObject("data");
                if (data == null) {
                    data = new JSONObject();
                }
                mHttpInterface.onFail(jsonObject.optString("code"), jsonObject.optString("msg"), data);
            }

        } catch (JSONException e) {
            mHttpInterface.onFail(e.getLocalizedMessage(), e.getLocalizedMessage(), new JSONObject());
        }
    }

    public interface HttpInterface {
        void onSuccess(String myObject);
        void onFail(String code, String msg, JSONObject myObject);
    }
}
