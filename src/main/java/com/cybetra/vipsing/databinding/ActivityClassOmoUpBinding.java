/*
 * Implements ViewBinding for one screen with no fields, so instances share identical behaviour
 * through getRoot.
 */
package com.cybetra.vipsing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityClassOmoUpBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
