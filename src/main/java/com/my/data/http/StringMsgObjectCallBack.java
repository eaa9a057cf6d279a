/*
 * Turns a string response into a string result plus the server message, for a listener whose
 * onFail takes a JSONObject. Bodies are JSON objects with code, msg and data, and code 00000 means
 * success. Code 403 in onError, or A0301 in the body, posts UdunEvent 1015 on the default EventBus
 * and skips the listener.
 */
package com.my.data.http;

import com.my.data.bean.UdunEvent;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StringMsgObjectCallBack extends SimpleCallBack<String> {

    private final HttpInterface mHttpInterface;

    public StringMsgObjectCallBack(HttpInterface mHttpInterface) {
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

                // On success msg is forwarded as well. optString gives "" when msg or data is
                // absent, and non-string data becomes its text form, so an object arrives as its
                // JSON string.
                String msg = jsonObject.optString("msg");
                String data = jsonObject.optString("data");
                mHttpInterface.onSuccess(data, msg);

            } else if (GlobalConstant.FAIL_A0301.equals(code)) {
                EventBus.getDefault().post(new UdunEvent(1015, ""));
            } else {
                // On failure, data is kept only if it is a JSON object; any other value is
                // replaced by an empty object.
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
        void onSuccess(String myObject, String msg);
        void onFail(String code, String msg, JSONObject myObject);
    }
}
