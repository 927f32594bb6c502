package com.app.ui.binding.callback;

import android.view.View;

/**
 * A click listener of a data binding: hands each click, with the id the binding gave it, to the
 * binding's callback.
 */
public final class OnClickListenerImpl implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public OnClickListenerImpl(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        listener._internalCallbackOnClick(sourceId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
