/*
 * Converts JSON text into objects with Gson and catches every exception instead of throwing it: a
 * single object comes back as null, and a list comes back empty or partly filled.
 */
package com.nordevex.medical.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {

  // 将json字符串转成model

  public static <T> T getPerson(String response, Class<T> cls) {
    // Stays null when parsing fails; Gson also returns null for empty input.
    T t = null;
    Gson gson = new Gson();
    try {
      t = gson.fromJson(response, cls);
    } catch (Exception e) {
      Log.i("utils", e.toString());
      e.printStackTrace();
    }
    return t;
  }

  /**
   * 描述 将json格式的字符串转成List<Model>
   */
  public static <T> List<T> getPersons(String jsonStr, Class<T> cls) {
    List<T> list = new ArrayList<T>();
    try {
      JsonParser parser = new JsonParser();
      // This call throws when the top level is not an array; an element that fails later stops the
      // loop but keeps the elements parsed before it.
      JsonArray jsonArray = parser.parse(jsonStr).getAsJsonArray();
      Gson gson = new Gson();
      for (JsonElement person : jsonArray) {
        // 通过反射 得到model类的类型
        T behavior = gson.fromJson(person, cls);
        list.add(behavior);
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.i("utils", e.toString());
    }
    return list;
  }
  public static List<Map<String,Object>> listKeyMaps(String jsonStr) {
    List<Map<String, Object>> list2=new ArrayList<>();
    try {
      Gson gson = new Gson();
      // Gson reads JSON numbers into these Object values as Double, so 3 becomes 3.0.
      List<Map<String,Object>> list = gson.fromJson(jsonStr, new TypeToken<List<Map<String,Object>>>() {}.getType());
        return list != null ? list : list2;
    }catch (Exception e) {
      // 解析失败时返回空列表
    }
    return  list2;
  }
}
