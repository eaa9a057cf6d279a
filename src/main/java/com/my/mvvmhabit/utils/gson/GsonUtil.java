package com.my.mvvmhabit.utils.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson 工具类. JSON keys are the bean property names.
 */
public class GsonUtil {

  private static final Gson gson = new Gson();

  /**
   * 转成json
   */
  public static String GsonString(Object object) {
    return gson.toJson(object);
  }

  /**
   * 转成bean; null, empty text or JSON null gives null.
   */
  public static <T> T GsonToBean(String gsonString, Class<T> cls) {
    return gson.fromJson(gsonString, cls);
  }

  /**
   * 转成list: each element of a JSON array becomes one bean; null, empty text or JSON null gives
   * null.
   */
  public static <T> List<T> jsonToList(String json, Class<T> cls) {
    return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
  }
}
