package com.library.android.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.library.android.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json解析工具类
 */
public class JsonUtil {
    /**
     * One shared Gson, built once. HTML escaping is off, so characters such as <, > and = stay
     * literal in toJson output.
     */
    private static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        // JsonObject 类型直接返回原始的 JsonObject
        builder.registerTypeAdapter(JsonObject.class, new JsonDeserializer<Object>() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                return json.getAsJsonObject();
            }
        });
        gson = builder.disableHtmlEscaping().create();
    }

    /**
     * 将java对象转变成json字符串
     * @param obj javaBean对象
     * @return json字符串
     */
    public static String toJson(Object obj) {
        // A null object gives null, not the string "null".
        if (obj == null) {
            return null;
        }
        return gson.toJson(obj);
    }


    /**
     * Json字符串转成Class 对象
     *
     * @param json json字符串
     * @param clazz 类
     * @param <T>
     * @return 解析类对象 失败 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Returns null for empty json, a null class or malformed JSON; the syntax error is only
        // printed.
        T t = null;
        if (StringUtil.isEmpty(json) || clazz == null) {
            return null;
        }
        try {
            t = gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return t;
    }

    /**
     * json字符串转成 带参数的类类型
     *
     * @param json json字符串
     * @param type 带参数的类类型  new TypeToken<Map<String, Integer>>(){}
     * @param <T>
     * @return 解析类对象 失败 null
     */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        // Same contract as above, but a syntax error returns null without printing.
        T t = null;
        if (StringUtil.isEmpty(json) || type == null) {
            return null;
        }
        try {
            t = gson.fromJson(json, type.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }

        return t;
    }

    /**
     * Json字符串转成Class 对象
     *
     * @param json json字符串
     * @param type 带泛型的类型
     * @param <T>
     * @return 解析类对象 失败 null
     */
    public static <T> T fromJson(String json, Type type) {
        T t = null;
        if (StringUtil.isEmpty(json) || type == null) {
            return null;
        }
        try {
            t = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return t;
    }

    /**
     * 将java对象转变成Map<String,Object>
     * @param obj javaBean对象
     * @return Map<String,Object>
     */
    public static Map<String, Object> toMap(Object obj) {
        // Gson's default Map handling turns numbers into Double and nested objects into maps, so 5
        // comes back as 5.0; read it with getLong.
        JsonElement jsonElement = gson.toJsonTree(obj);
        return gson.fromJson(jsonElement, Map.class);
    }

    /**
     * 将实体类转变成指定Json字符串中定义的类
     * @param obj 实体类对象
     * @param clazz Json字符串中定义的类
     * @param <T>
     * @return
     */
    public static <T> T fromObject(Object obj, Class<T> clazz) {
        // Converts by round-tripping through a JSON tree, so only fields whose JSON names match
        // carry over.
        JsonElement jsonElement = gson.toJsonTree(obj);
        return gson.fromJson(jsonElement, clazz);
    }

    /**
     * 将实体类转变成指定Json字符串中定义的类
     * @param obj 实体类对象
     * @param type Json字符串中定义的类
     * @param <T>
     * @return
     */
    public static <T> T fromObject(Object obj, TypeToken<T> type) {
        JsonElement jsonElement = gson.toJsonTree(obj);
        return gson.fromJson(jsonElement, type.getType());
    }

    /**
     * 根据键从Map中取值
     * @param map		Map对象
     * @param key		键
     * @return			Map对象
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getMap(Map<String, Object> map, String key) {
        // Returns null when the map or key is null, the key is absent, or the value is not a Map.
        if (map == null || key == null) {
            return null;
        }
        Object value = map.get(key);
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        } else {
            return null;
        }
    }

    /**
     * 根据键从Map中取值
     *
     * @param map
     *            需要取得值的Map
     * @param key
     *            取值的键
     * @return value 键对应Object结果
     */
    public static Long getLong(Map<String, Object> map, String key) {
        if (map == null || key == null) {
            return null;
        }
        Object value = map.get(key);
        if (value == null) {
            return null;
        }

        // Numbers are truncated by longValue (5.9 gives 5). Other values are parsed from their
        // text, so "42" gives 42 but "4.2" gives null.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }

        try {
            return Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 获取Map中的List
     *
     * @param map
     * 			需要取得值的Map
     * @param key
     * 			取值的键
     * @return	list 键key对应的所有值
     */
    @SuppressWarnings("unchecked")
    public static List<Long> getLongList(Map<String, Object> map, String key) {
        // Never returns null. An empty immutable list covers a missing map, key or value, or a
        // non-list value. Non-numeric elements are dropped: [1, "2", 3.0] gives [1, 3].
        if (map == null || key == null) {
            return Collections.emptyList();
        }
        Object value = map.get(key);
        if (value == null) {
            return Collections.emptyList();
        }

        if (value instanceof List<?>) {
            List<Object> valueList = (List<Object>) value;
            List<Long> longList = new ArrayList<Long>();
            for (Object obj : valueList) {
                if (obj instanceof Number) {
                    longList.add(((Number) obj).longValue());
                }
            }
            return longList;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * 查找一个json中的对象
     * @param jsonStr		json字符串
     * @param key			对象的key值
     * @return				对象
     */
    public static Object findObject(String jsonStr, String key) {
        // Only top-level keys are searched. Returns null on empty input, an absent key or invalid
        // JSON. A JSON null comes back as JSONObject.NULL.
        if (StringUtil.isEmpty(jsonStr) || StringUtil.isEmpty(key)) {
            return null;
        }
        Object result = null;
        try {
            JSONObject json = new JSONObject(jsonStr);
            if (!json.has(key))
                return null;
            result = json.get(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

}
