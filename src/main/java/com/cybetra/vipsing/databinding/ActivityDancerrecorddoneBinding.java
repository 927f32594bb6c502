/*
 * Implements the ViewBinding contract with no fields, so getRoot is its entire behaviour and reads
 * nothing.
 */
package com.cybetra.vipsing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDancerrecorddoneBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
