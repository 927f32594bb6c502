/*
 * A final ViewBinding class that keeps no views or state; getRoot takes no input and reads
 * nothing.
 */
package com.cybetra.vipsing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRighteousReadingBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
