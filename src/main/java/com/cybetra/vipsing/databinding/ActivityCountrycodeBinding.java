/*
 * A final ViewBinding class that stores no views; its single getRoot method depends on no state.
 */
package com.cybetra.vipsing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCountrycodeBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
