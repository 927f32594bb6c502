/*
 * Base activity with a fixed startup order. onCreate sets the layout from getLayoutId and styles
 * the status bar. It then binds views with ButterKnife and calls initView and initData, and only
 * after that wires the back button and creates the toast helper. Subclasses supply the layout and
 * the two init hooks and may override the status bar and back button choices. One loading dialog
 * is created lazily and reused across calls, several image loaders chain calls on the Glide
 * builder, and onDestroy disposes the single tracked subscription and unbinds the views.
 */
package com.cybetra.vipsing.base;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;

import app.media.StatusBarUtils;
import app.media.ToastHelper;
import app.ui.dialog.LoadingDialog;
import app.rx.RotateTransformation;
import transform.CircleTransform;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.disposables.Disposable;

import java.io.File;

public abstract class MvpActivity extends AppCompatActivity {

    public Unbinder butterKnifeUnbinder;
    public ToastHelper toaster;
    public LoadingDialog loadingDialog;
    public Disposable disposable;

    /**
     * Set by every setContentView overload, so the toast helpers have a context once any layout is
     * set.
     */
    public Activity activity;

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        activity = this;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        activity = this;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        activity = this;
    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 返回值未使用
        getApplication();
        // The layout must be set before ButterKnife.bind below, which needs the inflated views.
        setContentView(getLayoutId());
        // Status bar failures are printed and ignored, so startup continues.
        try {
            StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.transparent), 0);//状态栏透明
            StatusBarUtils.apply(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (useTransparentStatusBar()) {
            View decorView = getWindow().getDecorView();
            // These flags let content lay out behind the status bar, which is then made
            // transparent.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            //设置状态栏背景透明
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        }

        butterKnifeUnbinder = ButterKnife.bind(this);
        initView();
        initData();

        if (hasBackButton()) {
            ImageView ivBack = findViewById(R.id.iv_back);
            // A layout without R.id.iv_back simply gets no back handler.
            if (ivBack != null) {
                ivBack.setOnClickListener(backClickListener);
            }
        }

        // Assigned only after initView and initData return, so those hooks must not call the toast
        // helpers.
        toaster = new ToastHelper();
    }

    /**
     * 是否使用透明的状态栏
     */
    public boolean useTransparentStatusBar() {
        return true;
    }

    /**
     * 是否含有返回按钮
     */
    public boolean hasBackButton() {
        return true;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract int getLayoutId();

    public LoadingDialog showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        }
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * The flags take effect only when no dialog exists yet; a dialog already made by either method
     * is reused with its original settings.
     */
    public LoadingDialog showLoadingDialogWithFlags(boolean cancelOnTouchOutside, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog, cancelOnTouchOutside, cancelable);
        }
        loadingDialog.show();
        return loadingDialog;
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public int getDimensionSize(@DimenRes int dimenRes) {
        return getResources().getDimensionPixelSize(dimenRes);
    }

    public void showToast(String innerMessage) {
        // Toasts are skipped once the activity is finishing; the resource-id variants below do not
        // check this.
        if (!isFinishing()) {
            toaster.show(activity, innerMessage);
        }
    }

    public void showToastById(int resId) {
        toaster.show(activity, activity.getResources().getString(resId));
    }

    public void showToastByIdOnUiThread(int resId) {
        // Posts to the UI thread, so it can be called from background threads.
        runOnUiThread(() -> toaster.show(activity, activity.getResources().getString(resId)));
    }

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // butterKnifeUnbinder is set only once onCreate has reached ButterKnife.bind, and
        // unbinding runs before super.onDestroy.
        butterKnifeUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item acts like the back key.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 加载带占位图的图片
     */
    public void loadImageWithPlaceholder(ImageView view, String imgUrl, @DrawableRes int placeholderRes) {
        // placeholderRes is passed to both the b and a calls of the options, and CircleTransform
        // is added below; the request is built from this activity, not from the view's context.
        BaseRequestOptions modifier = new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
        RequestOptions options = (RequestOptions) modifier.transform(new CircleTransform());
        RequestBuilder builder = com.bumptech.glide.Glide.with(this).asDrawable();
        builder.load(imgUrl);
        builder.apply(options).into(view);
    }

    /**
     * 缩略图
     */
    public void loadThumbnailImage(ImageView view, String filePath) {
        RequestBuilder builder = (RequestBuilder) com.bumptech.glide.Glide.with(this).asBitmap().format(DecodeFormat.PREFER_RGB_565);
        builder.load(filePath);
        RequestBuilder request = (RequestBuilder) builder.dontAnimate();
        // The size passed on the next line is the view's current width and height, which are both
        // 0 before the view has been laid out.
        request.thumbnail(0.3f);
        ((RequestBuilder) request.override(view.getWidth(), view.getHeight())).into(view);
    }

    public void loadFileImage(ImageView view, String filePath, boolean isVideo) {
        // TextUtils.isEmpty is true for both null and "", so either case sends an empty string to
        // the builder, with ic_zynd_cover passed to builder.a.
        if (TextUtils.isEmpty(filePath)) {
            RequestBuilder builder = com.bumptech.glide.Glide.with(this).asDrawable();
            builder.load("");
            ((RequestBuilder) ((RequestBuilder) builder.error(R.mipmap.ic_zynd_cover)).centerCrop()).into(view);
            return;
        }
        Uri imageUri = Uri.fromFile(new File(filePath));
        // Video files get ic_attend_video_error passed to builder.a; other files get their own RequestOptions
        // options ending with RotateTransformation.
        if (isVideo) {
            RequestBuilder builder = com.bumptech.glide.Glide.with(this).asDrawable();
            builder.load(imageUri);
            ((RequestBuilder) ((RequestBuilder) builder.error(R.mipmap.ic_attend_video_error)).centerCrop()).into(view);
        } else {

            BaseRequestOptions modifier = new RequestOptions().frame(1000000L);
            modifier.set(VideoDecoder.FRAME_OPTION, 3);
            modifier.transform(new RotateTransformation(this));
            RequestBuilder builder = com.bumptech.glide.Glide.with(this).asDrawable();
            builder.load(imageUri);
            builder.apply(modifier).into(view);
        }
    }

    public void keepScreenOn() {
        // Only adds FLAG_KEEP_SCREEN_ON; this class never clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Loading dialog under the names the sing and dance screens call. */
    public void showLoading() {
        showLoadingDialog();
    }

    public void showLoading(boolean cancelOnTouchOutside, boolean cancelable) {
        showLoadingDialogWithFlags(cancelOnTouchOutside, cancelable);
    }

    public void showProgress(boolean cancelOnTouchOutside, boolean cancelable) {
        showLoadingDialogWithFlags(cancelOnTouchOutside, cancelable);
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void showToast(int resId) {
        showToastById(resId);
    }

    /** Asks for the given permissions with request code 4096, which the screens' results check. */
    public void requestPermissionList(java.util.List<String> permissions) {
        androidx.core.app.ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 4096);
    }

    public void requestMissingPermissions(java.util.List<String> permissions) {
        requestPermissionList(permissions);
    }

    /** Full-screen immersive mode: hides the status and navigation bars until swiped back. */
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void hideSystemUI() {
        hideSystemUi();
    }

    public void hideSystemBars() {
        hideSystemUi();
    }

    /** Full-screen window for the landscape sing and dance screens: the bars stay hidden. */
    public void setupWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new app.ui.common.UiVisibilityListener(this));
        hideSystemUi();
    }

    public void setupStatusBar() {
        setupWindow();
    }

    public void initWindow() {
        setupWindow();
    }

    public void initBaseView() {
        setupWindow();
    }

    public void initTitleBar() {
        setupWindow();
    }

    public void setupBase() {
        setupWindow();
    }

    public void setupPlayer() {
        setupWindow();
    }

    public int getDimenPx(@DimenRes int dimenRes) {
        return getDimensionSize(dimenRes);
    }

    public int dimenPx(@DimenRes int dimenRes) {
        return getDimensionSize(dimenRes);
    }

    public void loadVideoCover(ImageView view, String filePath, boolean isVideo) {
        loadFileImage(view, filePath, isVideo);
    }

    public void loadImage(ImageView view, String filePath, boolean isVideo) {
        loadFileImage(view, filePath, isVideo);
    }

    public void loadImage(ImageView view, String imgUrl, @DrawableRes int placeholderRes) {
        loadImageWithPlaceholder(view, imgUrl, placeholderRes);
    }

}
