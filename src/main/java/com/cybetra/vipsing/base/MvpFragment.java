/*
 * Base fragment that inflates getLayoutId into rootView, binds it with ButterKnife, then calls
 * initView and initArguments with the fragment arguments. activity and toaster are set only in
 * onViewCreated, so showToast works only after that point. onDestroy, not onDestroyView, unbinds
 * and detaches rootView.
 */
package com.cybetra.vipsing.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.media.ToastHelper;

public abstract class MvpFragment extends Fragment {

    public Activity activity;
    public View rootView;
    public Unbinder unbinder;
    public ToastHelper toaster;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A rootView left from an earlier view is detached from its old parent before a fresh one
        // replaces it.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }

        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // Runs after initView, so argument handling can use the views but initView cannot rely on
        // the arguments.
        initArguments(getArguments());

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        toaster = new ToastHelper();
    }

    public void initArguments(@Nullable Bundle arguments) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null)
            unbinder.unbind();

        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        super.onDestroy();
    }


    public void showToast(String innerMessage) {
        toaster.show(activity, innerMessage);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
