// com.google.gson.Gson: stands in for Gson; working replacement mapping objects to JSON (org.json parser, reflection, @g.h.e.v.b names).
package com.google.gson;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Gson {

    public <T> T fromJson(String json, Class<T> type) {
        return c(json, type);
    }

    public <T> T b(String json, Class<T> type) {
        return c(json, type);
    }

    /** fromJson(String, Type): null or blank input gives null. */
    @SuppressWarnings("unchecked")
    public <T> T c(String json, Type type) {
        if (json == null || json.trim().isEmpty()) return null;
        try {
            return (T) read(new JSONTokener(json).nextValue(), type);
        } catch (Exception e) {
            throw new IllegalStateException("JSON does not match " + type + ": " + e.getMessage(), e);
        }
    }

    /** toJson (only String fields and lists are written): declaration order, null fields left out. */
    public String g(Object value) {
        StringBuilder out = new StringBuilder();
        try {
            write(out, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }

    private static Object read(Object json, Type type) throws Exception {
        if (json == JSONObject.NULL) return null;
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw == String.class) return json.toString();
        if (raw == Object.class) return plain(json);
        if (Collection.class.isAssignableFrom(raw)) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(read(array.get(i), element));
            return list;
        }
        JSONObject object = (JSONObject) json;
        Object result = raw.getConstructor().newInstance();
        for (Field field : fields(raw)) {
            String key = key(field);
            if (object.has(key)) field.set(result, read(object.get(key), field.getGenericType()));
        }
        return result;
    }

    /** JSON as Gson gives it for Object: Map, List, Double, String, Boolean. */
    private static Object plain(Object json) throws Exception {
        if (json == JSONObject.NULL) return null;
        if (json instanceof Number) return ((Number) json).doubleValue();
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(plain(((JSONArray) json).get(i)));
            return list;
        }
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).get(key)));
            }
            return map;
        }
        return json;
    }

    private static void write(StringBuilder out, Object value) throws IllegalAccessException {
        if (value == null) {
            out.append("null");
        } else if (value instanceof CharSequence) {
            quote(out, value.toString());
        } else if (value instanceof Iterable) {
            out.append('[');
            String sep = "";
            for (Object item : (Iterable<?>) value) {
                out.append(sep);
                write(out, item);
                sep = ",";
            }
            out.append(']');
        } else {
            out.append('{');
            String sep = "";
            for (Field field : fields(value.getClass())) {
                Object fieldValue = field.get(value);
                if (fieldValue == null) continue;
                out.append(sep);
                quote(out, key(field));
                out.append(':');
                write(out, fieldValue);
                sep = ",";
            }
            out.append('}');
        }
    }

    /** A JSON string literal, escaping as Gson does by default (HTML-safe). */
    private static void quote(StringBuilder out, String s) {
        out.append('"');
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '"' || ch == '\\') out.append('\\').append(ch);
            else if (ch == '\n') out.append("\\n");
            else if (ch == '\t') out.append("\\t");
            else if (ch < 0x20 || "<>&='".indexOf(ch) >= 0 || ch == '\u2028' || ch == '\u2029') {
                out.append(String.format("\\u%04x", (int) ch));
            } else out.append(ch);
        }
        out.append('"');
    }

    /** Declared fields in order (the models have no static, transient or inherited ones). */
    private static Field[] fields(Class<?> type) {
        Field[] fields = type.getDeclaredFields();
        AccessibleObject.setAccessible(fields, true);
        return fields;
    }

    private static String key(Field field) {
        g.h.e.v.b name = field.getAnnotation(g.h.e.v.b.class);
        return name != null ? name.value() : field.getName();
    }
}
