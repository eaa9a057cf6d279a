/*
 * Turns a string response into a JSONObject result for a listener whose onFail also takes an
 * object. Bodies are JSON objects with code, msg and data, and code 00000 means success. Code 403
 * in onError, or A0301 in the body, posts UdunEvent 1015 on the default EventBus without calling
 * the listener.
 */
package com.my.data.http;

import com.my.data.bean.UdunEvent;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectCallBack extends SimpleCallBack<String> {

    private final HttpInterface mHttpInterface;

    public JSONObjectCallBack(HttpInterface mHttpInterface) {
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

                JSONObject data = jsonObject.optJSONObject("data");
                // optJSONObject returns null when data is missing or is not an object, such as an
                // array or a string. An empty object is substituted, so onSuccess never receives
                // null.
                if (data == null) {
                    data = new JSONObject();
                }
                mHttpInterface.onSuccess(data);

            } else if (GlobalConstant.FAIL_A0301.equals(code)) {
                EventBus.getDefault().post(new UdunEvent(1015, ""));
            } else {
                // A business failure forwards the body's data object when there is one. Transport
                // and parse failures pass an empty object instead.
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
        void onSuccess(JSONObject myObject);
        void onFail(String code, String msg, JSONObject myObject);
    }
}
