/*
 * Stores and reads single values in one private SharedPreferences file, choosing the typed put or
 * get call from the runtime class of the value or default passed in; both methods take their
 * context from RuntimeData.
 */
package com.garbenor.kuaiji.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbenor.kuaiji.common.constant.RuntimeData;

public class SpUtil {
    private static final String TAG = SpUtil.class.getSimpleName();

    private static final String FILE_NAME = "meet_sp";

    /**
     * value must be non-null, because its class name picks the editor call; other types such as
     * Double are only logged, and the unchanged edit is still committed.
     */
    public static void save(String key, Object value) {
        String simpleName = value.getClass().getSimpleName();
        SharedPreferences.Editor edit = RuntimeData.getInstance().getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        switch (simpleName) {
            case "String":
                edit.putString(key, (String) value);
                break;
            case "Integer":
                edit.putInt(key, (Integer) value);
                break;
            case "Boolean":
                edit.putBoolean(key, (Boolean) value);
                break;
            case "Float":
                edit.putFloat(key, (Float) value);
                break;
            case "Long":
                edit.putLong(key,(Long) value);
                break;
            default:
                LogUtil.d(TAG, "SP暂不支持该类型");
        }
        // commit writes synchronously on the calling thread, so the stored value is in place when
        // save returns.
        edit.commit();
    }

    /**
     * The default's type decides the getter, so get("count", 0) calls getInt and returns an
     * Integer; callers cast the Object result, and a default of an unsupported type is returned
     * unchanged.
     */
    public static Object get(String key, Object defaultValue) {
        String simpleName = defaultValue.getClass().getSimpleName();
        SharedPreferences sharedPreferences = RuntimeData.getInstance().getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        switch (simpleName) {
            case "String":
                return sharedPreferences.getString(key, (String) defaultValue);
            case "Integer":
                return sharedPreferences.getInt(key, (Integer) defaultValue);
            case "Boolean":
                return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
            case "Float":
                return sharedPreferences.getFloat(key, (Float) defaultValue);
            case "Long":
                return sharedPreferences.getLong(key, (Long) defaultValue);
            default:
                LogUtil.d(TAG, "SP暂不支持该类型");
                return defaultValue;
        }
    }
}
