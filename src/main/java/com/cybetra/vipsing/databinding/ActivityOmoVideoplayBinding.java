/*
 * A final ViewBinding implementation with no fields or constructor arguments, exposing getRoot as
 * its sole member.
 */
package com.cybetra.vipsing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOmoVideoplayBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
