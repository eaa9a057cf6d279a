/*
 * Translates UI text into the user's chosen language. The constructor maps the stored language
 * code to a locale key once and loads that key's translation JSON from MMKV. getTranslateText then
 * uses the given text itself as the lookup key and falls back to it when there is no translation.
 */
package com.my.data.util;

import android.util.Log;

import com.alibaba.fastjson2.JSONObject;
import com.my.mvvmhabit.utils.StringUtils;

//多语言转换工具类
public class LanguageUtil {

    /**
     * Stays empty when the stored code is not "0", "1" or "2". Every lookup then returns its input
     * unchanged.
     */
    String totalLanguageText="";
    public LanguageUtil(){
        String language = UserUtils.getCurrentLanguage();
        if("0".equals(language)){
            totalLanguageText = MMKVUtils.INSTANCE.getString("zh_CN");
        }else if("1".equals(language)){
            totalLanguageText = MMKVUtils.INSTANCE.getString("zh_TW");
        }else if("2".equals(language)){
            totalLanguageText = MMKVUtils.INSTANCE.getString("en_US");
        }
    }

    /**
     * Unlike the constructor, this treats any code other than "0" or "1" as en_US.
     */
    public static String getLanguage(){
        String language = UserUtils.getCurrentLanguage();
        if("0".equals(language)){
            return "zh_CN";
        }else if("1".equals(language)){
            return "zh_TW";
        }else if("2".equals(language)){
            return "en_US";
        }
        return "en_US";
    }

    //取MMKV里面的翻译，没有取到就返回传入的默认值
    public String getTranslateText(String defaultText){
        if (StringUtils.isEmpty(totalLanguageText)){
            return defaultText;
        }

        // The JSON is parsed again on every call. A missing or empty entry falls back to
        // defaultText.
        JSONObject jsonObject = JSONObject.parseObject(totalLanguageText);
        Log.d("LanguageUtil","parseObject: "+jsonObject);
        String translateText = jsonObject.getString(defaultText);

        if (StringUtils.isEmpty(translateText)){
            return defaultText;
        }
        return translateText;
    }
}
