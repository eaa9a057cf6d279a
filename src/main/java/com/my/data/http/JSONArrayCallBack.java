/*
 * Turns a string response into a JSONArray result for a listener whose onFail also takes an array.
 * Bodies are JSON objects with code, msg and data, and code 00000 means success. Code 403 in
 * onError, or A0301 in the body, posts UdunEvent 1015 on the default EventBus and skips the
 * listener.
 */
package com.my.data.http;

import com.my.data.bean.UdunEvent;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONArrayCallBack extends SimpleCallBack<String> {

    private final HttpInterface mHttpInterface;

    public JSONArrayCallBack(HttpInterface mHttpInterface) {
        this.mHttpInterface = mHttpInterface;
    }

    @Override
    public void onError(ApiException e) {

        if (e.getCode() == 403){
            EventBus.getDefault().post(new UdunEvent(1015, ""));
        }else {
            // Every failure in this class passes a fresh empty array, so a listener can iterate it
            // without a null check.
            mHttpInterface.onFail(String.valueOf(e.getCode()), e.getLocalizedMessage() == null ? "" : e.getLocalizedMessage(), new JSONArray());
        }

    }

    @Override
    public void onSuccess(String baseResp) {
        try {

            JSONObject jsonObject = new JSONObject(baseResp);
            String code = jsonObject.optString("code");

            if (GlobalConstant.SUCCESS_00000.equals(code)){

                JSONArray myObject = jsonObject.optJSONArray("data");
                // optJSONArray gives null when data is missing or is not an array, for example an
                // object. An empty array replaces it, so onSuccess never receives null.
                if (myObject == null) {
                    myObject = new JSONArray();
                }
                mHttpInterface.onSuccess(myObject);

            }else if (GlobalConstant.FAIL_A0301.equals(code)){
                EventBus.getDefault().post(new UdunEvent(1015, ""));
            }else {
                mHttpInterface.onFail(jsonObject.optString("code"), jsonObject.optString("msg"), new JSONArray());
            }

        } catch (JSONException e) {
            mHttpInterface.onFail(e.getLocalizedMessage(), e.getLocalizedMessage(), new JSONArray());
        }
    }

    public interface HttpInterface {
        void onSuccess(JSONArray myObject);
        void onFail(String code, String msg, JSONArray myObject);
    }
}
