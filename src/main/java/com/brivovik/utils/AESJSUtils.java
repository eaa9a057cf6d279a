/*
 * Encrypts and decrypts in JavaScript. Each call builds a fresh JSContext, evaluates aes.js read
 * from the app assets and calls the global function "encrypt" or "decrypt" with the text and
 * password. Nothing is kept between calls, so every call rereads and reevaluates the file.
 */
package com.brivovik.utils;

import com.brivovik.MyApplication;

import java.io.InputStream;

import org.liquidplayer.webkit.javascriptcore.JSContext;
import org.liquidplayer.webkit.javascriptcore.JSFunction;
import org.liquidplayer.webkit.javascriptcore.JSValue;

public class AESJSUtils {

    /**
     * js 加密
     */
    public static String encrypt(String str, String password) {
        return doAction("encrypt", str, password);
    }

    /**
     * js 解密
     */
    public static String decrypt(String str, String password) {
        return doAction("decrypt", str, password);
    }

    /**
     * js 执行加密解密
     */
    private static String doAction(String action, String str, String password) {
        JSContext context = new JSContext();
        // If the asset cannot be read, the script text is empty and defines no function for the
        // lookup that follows.
        context.evaluateScript(readAssetFile("aes.js"));
        JSFunction function = context.property(action).toFunction();
        // The function is called with null as this and receives the text first and the password
        // second.
        JSValue o = function.call(null, str, password);
        return o.toString();
    }

    /**
     * 从assets 目录中读取js文件
     *
     * @param fileName ,js文件名
     */
    private static String readAssetFile(String fileName) {
        // An error while opening or reading is printed and swallowed, leaving this empty result.
        String result = "";
        try {
            // 获取输入字节流
            InputStream bis = MyApplication.getApplication().getAssets().open(fileName);
            byte[] buffer = new byte[bis.available()];
            // 将输入字节流读取到缓冲区中
            bis.read(buffer);
            bis.close();
            result = new String(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
