/*
 * Holds typed references to the views of one layout built on data binding, together with two
 * bindable properties: a TestViewModel and a TestLoginActivity.ActivityHolder. The class is
 * abstract, so only a concrete subclass is instantiated, and it supplies the views through the
 * constructor. That constructor forwards the binding component, root view and local field count to
 * ViewDataBinding, then copies the view arguments into final fields. Binding expressions can then
 * read viewModel and handler once they are assigned.
 */
package com.cybetra.vipsing.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cybetra.vipsing.test.TestLoginActivity;
import com.cybetra.vipsing.test.TestViewModel;

public abstract class ActivityTestLoginBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned exactly once in the constructor, so a binding instance
     * always refers to the same view objects for its whole life.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ImageView eyeImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final View topLine;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final View leftBar;

    @NonNull
    public final View rightBar;

    /**
     * Bindable exposes viewModel to data binding expressions; because it is public, non-final and
     * has no initializer, it stays null until something assigns it.
     */
    @Bindable
    public TestViewModel viewModel;

    /**
     * Like viewModel, handler starts as null and is exposed to binding expressions through
     * Bindable.
     */
    @Bindable
    public TestLoginActivity.ActivityHolder handler;

    /**
     * A subclass must pass the views in exactly this positional order, since many parameters share
     * a type and a swapped pair would still compile but bind the wrong view.
     */
    public ActivityTestLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton,
            TextView titleText,
            CheckBox agreeCheckBox,
            ConstraintLayout testLayout,
            ImageView avatarImage,
            ImageView backImage,
            EditText phoneInput,
            EditText passwordInput,
            ImageView wechatIcon,
            ImageView qqIcon,
            ImageView weiboIcon,
            ImageView eyeImage,
            ImageView logoImage,
            LinearLayout socialRow,
            LinearLayout dividerContainer,
            LinearLayout formLayout,
            View dividerTop,
            View dividerBottom,
            RelativeLayout contentLayout,
            TextView subtitleText,
            TextView hintText,
            TextView labelText,
            View line31,
            TextView linkText,
            TextView forgotText,
            View topLine,
            View bottomLine,
            View leftBar,
            View rightBar) {
        // Must come first in the constructor; it hands the binding component, the root view and
        // the count of observed local fields to ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.agreeCheckBox = agreeCheckBox;
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.eyeImage = eyeImage;
        this.logoImage = logoImage;
        this.formLayout = formLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        // lineView is filled from the parameter named line31, the one field whose name differs
        // from its argument.
        this.lineView = line31;
        this.linkText = linkText;
        this.forgotText = forgotText;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.leftBar = leftBar;
        this.rightBar = rightBar;
    }
}
