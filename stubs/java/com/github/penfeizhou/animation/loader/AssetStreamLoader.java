// Stand-in for the APNG4Android library (penfeizhou), not served by any registry.
package com.github.penfeizhou.animation.loader;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Reads an image from the app's assets. */
public class AssetStreamLoader implements Loader {
    private final Context context;
    private final String assetName;

    public AssetStreamLoader(Context context, String assetName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.assetName = assetName;
    }

    @Override
    public InputStream obtain() throws IOException {
        return context.getAssets().open(assetName);
    }
}
