/*
 * Holds one shared PreferenceStore and a context in static fields, wrapping a SharedPreferences
 * and its Editor. Each put goes through the shared editor, is committed synchronously at once and
 * returns this so calls chain.
 */
package app.common.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference儲存工具
 */
public class PreferenceStore {

	public static Context context;
	
	public static PreferenceStore instance;
	
	/**
	 * 取得PreferenceStore的instance
	 */
	public synchronized static PreferenceStore getInstance() {
        return instance;
    }
    
    
    
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    
    
    
	/**
	 * 設定int型值
	 * 
	 * @param key
	 * @param value
	 */
	public PreferenceStore putInt(String key, int value) {
		synchronized (this) {
			editor.putInt(key, value);
    		editor.commit();
		}
		return this;
	}

	/** Like putInt, for a boolean. */
	public synchronized PreferenceStore putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
		return this;
	}

	/**
     * 清除使用者資料
     */
    public void clearUserData() {
    		// Only these login and account keys are removed, staged on the editor and applied
    		// together by the commit.
    		editor.remove("channel");
    		editor.remove("token");
    		editor.remove("imtoken");
    		editor.remove("loginid");
    		editor.remove("username");
    		editor.remove("wechatId");
    		editor.remove("wechat");
    		editor.commit();
    }
}
