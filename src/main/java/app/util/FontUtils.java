/*
 * Loads typefaces from the app's assets by file name and keeps each one in a static map, so an
 * asset is read at most once per process. load is just another name for getTypeface.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the app's assets, loaded once each.
 */
public class FontUtils {
    private static final Map<String, Typeface> cache = new HashMap<>();

    public static synchronized Typeface getTypeface(String assetName, Context context) {
        Typeface typeface = cache.get(assetName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetName);
            } catch (RuntimeException e) {
                // An asset that fails to load is cached as the default typeface, so later calls
                // return that and do not retry the file.
                typeface = Typeface.DEFAULT;
            }
            cache.put(assetName, typeface);
        }
        return typeface;
    }

    public static Typeface load(String assetName, Context context) {
        return getTypeface(assetName, context);
    }
}
