/*
 * A final ViewBinding class whose only member is getRoot, with no stored views or other state.
 */
package com.cybetra.vipsing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDancerloadingBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
