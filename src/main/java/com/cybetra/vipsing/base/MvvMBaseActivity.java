/*
 * Activity base for the data-binding screens. onCreate binds the layout that getBindingConfig
 * names, sets the view model and the other variables on the binding, then calls
 * initViewObservable and initData. The screen's API calls go through requester; they, the tracked
 * subscription and the binding end with the screen.
 */
package com.cybetra.vipsing.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.media.ToastHelper;
import app.rx.ApiRequester;
import app.shared.core.binding.BindingConfig;

import io.reactivex.disposables.Disposable;

public abstract class MvvMBaseActivity extends AppCompatActivity {

    public ViewDataBinding binding;
    public ApiRequester<MvvMBaseActivity> requester;
    public final ToastHelper toaster = new ToastHelper();
    public Disposable disposable;

    public abstract int getLayoutId();

    public abstract BindingConfig getBindingConfig();

    public abstract void initViewObservable();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requester = new ApiRequester<>(this);
        BindingConfig config = getBindingConfig();
        binding = DataBindingUtil.setContentView(this, config.layoutId);
        binding.setLifecycleOwner(this);
        binding.setVariable(config.variableId, config.viewModel);
        for (int i = 0; i < config.bindingParams.size(); i++) {
            binding.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i));
        }
        initViewObservable();
        initData();
    }

    public void showToast(String message) {
        if (!isFinishing()) {
            toaster.show(this, message);
        }
    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        requester.dispose();
        binding.unbind();
        super.onDestroy();
    }
}
