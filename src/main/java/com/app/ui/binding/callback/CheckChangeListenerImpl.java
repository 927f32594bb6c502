package com.app.ui.binding.callback;

import android.widget.CompoundButton;

/**
 * A checked-change listener of a data binding: hands each change, with the id the binding gave it,
 * to the binding's callback.
 */
public final class CheckChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
    public final Listener listener;
    public final int sourceId;

    public CheckChangeListenerImpl(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener._internalCallbackOnCheckedChanged(sourceId, buttonView, isChecked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
