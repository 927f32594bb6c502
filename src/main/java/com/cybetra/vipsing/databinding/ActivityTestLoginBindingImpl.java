/*
 * Binds a login screen's views to a TestViewModel and a TestLoginActivity.ActivityHolder handler
 * using dirty bits. Each of sixteen observable fields in the view model owns one bit, from 0x1 to
 * 0x8000. The view model variable owns 0x10000, the handler 0x20000, and a full invalidation
 * 0x40000. Field callbacks and setVariable only set bits under the object lock and request a
 * rebind; executeBindings later takes and clears the bits, reads just the affected fields and
 * pushes them into views. Inverse listeners and AfterTextChangedImpl carry edits from the check
 * box and two text inputs back into the view model, and those changes flow back through the same
 * bits.
 */
package com.cybetra.vipsing.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.ui.binding.callback.CheckChangeListenerImpl;
import com.app.ui.binding.callback.OnClickListenerImpl;
import shared.view.util.AudioUtils;
import com.cybetra.vipsing.test.TestLoginActivity;
import com.cybetra.vipsing.test.TestViewModel;

import kotlin.text.StringsKt;

/**
 * Passes itself, with a distinct numeric id, to each OnClickListenerImpl and
 * CheckChangeListenerImpl it builds, and implements their Listener interfaces so that it is their
 * target.
 */
public class ActivityTestLoginBindingImpl extends ActivityTestLoginBinding implements OnClickListenerImpl.Listener, CheckChangeListenerImpl.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.cybetra.vipsing.R.id.cl_layout, 19);
        sViewsWithIds.put(com.cybetra.vipsing.R.id.vt_admin, 20);
        sViewsWithIds.put(com.cybetra.vipsing.R.id.iv_login_phone, 21);
        sViewsWithIds.put(com.cybetra.vipsing.R.id.iv_areacode_down, 22);
        sViewsWithIds.put(com.cybetra.vipsing.R.id.tv_lin, 23);
        sViewsWithIds.put(com.cybetra.vipsing.R.id.ll_code, 24);
        sViewsWithIds.put(com.cybetra.vipsing.R.id.ll_agreement, 25);
        sViewsWithIds.put(com.cybetra.vipsing.R.id.radius_view1, 26);
        sViewsWithIds.put(com.cybetra.vipsing.R.id.radius_view2, 27);
        sViewsWithIds.put(com.cybetra.vipsing.R.id.tv_doctor_login, 28);
        sViewsWithIds.put(com.cybetra.vipsing.R.id.iv_doctor_login, 29);
    }

    /**
     * The root layout comes from bindings slot 0 and is declared here rather than passed to the
     * superclass constructor.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * The click and check-change listeners are created once in the constructor and attached only
     * when the 0x40000 bit is set, so a later rebind never replaces them.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener checkChangeListener;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener6;
    @Nullable
    public final android.view.View.OnClickListener clickListener7;
    @Nullable
    public final android.view.View.OnClickListener clickListener8;
    @Nullable
    public final android.view.View.OnClickListener clickListener9;

    /**
     * Copies the check box state back into viewModel.isAgreed, and drops the change when there is
     * no view model or no isAgreed field. Setting the field fires bit 0x4000, so the next pass
     * applies the same value back to the box.
     */
    public InverseBindingListener checkedBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isAgreed.get()
            boolean isAgreed = agreeCheckBox.isChecked();
            TestViewModel viewModel = ActivityTestLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean isAgreed1 = viewModel.isAgreed;
                if (isAgreed1 != null) {
                    isAgreed1.set(isAgreed);
                }
            }
        }
    };
    /**
     * Writes the phone input's current text into viewModel.phone and skips silently when either is
     * null; it is installed as the inverse hook in the phone input's text watcher.
     */
    public InverseBindingListener textBinding1 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            String phone = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            TestViewModel viewModel = ActivityTestLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> phone1 = viewModel.phone;
                if (phone1 != null) {
                    phone1.set(phone);
                }
            }
        }
    };
    /**
     * Works like textBinding1, but for the password input and viewModel.verifyCode, whose change
     * sets bit 0x100.
     */
    public InverseBindingListener textBinding2 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            String verifyCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            TestViewModel viewModel = ActivityTestLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> verifyCode1 = viewModel.verifyCode;
                if (verifyCode1 != null) {
                    verifyCode1.set(verifyCode);
                }
            }
        }
    };
    // 文本内容发生变化
    public AfterTextChangedImpl afterTextChangedImpl;

    // 固定大小的位掩码，用于 observable 字段。
    public long dirtyFlags = -1L;

    /**
     * Resolves 30 view slots, numbered 0 to 29, from the inflated root, adding the id lookups in
     * sViewsWithIds, and hands them to the private constructor.
     */
    public ActivityTestLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private ActivityTestLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of observable slots, matching localFieldId 0 to 15 in onFieldChange
        // and the updateRegistration calls in executeBindings; each slot fills the superclass view
        // field at the same position in this argument list.
        super(bindingComponent, root, 16
                , (android.widget.Button) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.CheckBox) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[9]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[27]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[28]
                , (android.view.View) bindings[23]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[3]
        );
        // Tags on the bound views are cleared once the views have been collected into the bindings
        // array.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.avatarImage.setTag(null);
        this.backImage.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.eyeImage.setTag(null);
        this.logoImage.setTag(null);
        this.formLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.linkText.setTag(null);
        this.forgotText.setTag(null);
        this.topLine.setTag(null);
        this.bottomLine.setTag(null);
        this.rightBar.setTag(null);
        // setRootTag links the root view to this binding, so the data binding library can later
        // find the binding from the view.
        setRootTag(root);
        // listeners
        clickListener1 = new OnClickListenerImpl(this, 6);
        clickListener2 = new OnClickListenerImpl(this, 2);
        checkChangeListener = new CheckChangeListenerImpl(this, 7);
        clickListener3 = new OnClickListenerImpl(this, 9);
        clickListener4 = new OnClickListenerImpl(this, 5);
        clickListener5 = new OnClickListenerImpl(this, 1);
        clickListener6 = new OnClickListenerImpl(this, 8);
        clickListener7 = new OnClickListenerImpl(this, 4);
        clickListener8 = new OnClickListenerImpl(this, 10);
        clickListener9 = new OnClickListenerImpl(this, 3);
        // Sets the full-invalidation bit so that the first executeBindings reads every field and
        // attaches the listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40000 instead of ORing it in. Every mask tested in executeBindings
            // includes that bit, so any pending field bits add nothing and can be dropped.
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is waiting for executeBindings, including bits set by field
        // callbacks and setVariable.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.viewModel = (com.cybetra.vipsing.test.TestViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else if (1 == variableId) {
            this.handler = (com.cybetra.vipsing.test.TestLoginActivity.ActivityHolder) variable;
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountryCode(fieldId);
            case 1 :
                return onChangeViewModelGetCodeBackground(fieldId);
            case 2 :
                return onChangeViewModelGetCodeText(fieldId);
            case 3 :
                return onChangeViewModelPasswordVisibility(fieldId);
            case 4 :
                return onChangeViewModelPhone(fieldId);
            case 5 :
                return onChangeViewModelIsCodeButtonEnabled(fieldId);
            case 6 :
                return onChangeViewModelIsCodeEnabled(fieldId);
            case 7 :
                return onChangeViewModelClearButtonVisibility(fieldId);
            case 8 :
                return onChangeViewModelVerifyCode(fieldId);
            case 9 :
                return onChangeViewModelIsPhoneEnabled(fieldId);
            case 10 :
                return onChangeViewModelIsCodeButtonVisible(fieldId);
            case 11 :
                return onChangeViewModelLoginIcon(fieldId);
            case 12 :
                return onChangeViewModelMessage(fieldId);
            case 13 :
                return onChangeViewModelIsLoginEnabled(fieldId);
            case 14 :
                return onChangeViewModelIsAgreed(fieldId);
            case 15 :
                return onChangeViewModelIsErrorVisible(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty; any other id returns false and leaves the flags alone.
     * The methods below follow the same pattern, slot n setting bit 1 shifted left by n, e.g. slot
     * 15 sets 0x8000.
     */
    public final boolean onChangeViewModelCountryCode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGetCodeBackground(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGetCodeText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsCodeButtonEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsCodeEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelClearButtonVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerifyCode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsPhoneEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsCodeButtonVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoginIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoginEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsAgreed(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsErrorVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the bits and clears them under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults of null, 0 and false are what the views receive when the view model or a
        // field is null.
        java.lang.String viewModelCountryCode = null;
        int viewModelGetCodeBackground = 0;
        java.lang.String viewModelGetCodeText = null;
        int viewModelPasswordVisibility = 0;
        java.lang.String viewModelPhone = null;
        boolean viewModelIsCodeButtonEnabled = false;
        boolean viewModelIsCodeEnabled = false;
        int viewModelClearButtonVisibility = 0;
        java.lang.String viewModelVerifyCode = null;
        boolean viewModelIsPhoneEnabled = false;
        boolean viewModelIsCodeButtonVisible = false;
        int viewModelLoginIcon = 0;
        java.lang.String viewModelMessage = null;
        boolean viewModelIsLoginEnabled = false;
        boolean viewModelIsAgreed = false;
        int viewModelIsErrorVisibleVisibility = 0;
        // The variables are read into locals once, so every view in this pass sees the same view
        // model and handler.
        com.cybetra.vipsing.test.TestViewModel viewModel = this.viewModel;
        com.cybetra.vipsing.test.TestLoginActivity.ActivityHolder handler = this.handler;
        AfterTextChangedImpl handlerAfterTextChanged = null;

        // 0x5ffff covers all field bits plus the view model and full-invalidation bits; only a
        // change to the handler alone (0x20000) skips reading fields.
        if ((dirtyFlags & 0x5ffffL) != 0) {
            // Each block tests its own bit together with 0x50000, the view model and
            // full-invalidation bits. Example: a phone change sets 0x10; 0x10 & 0x50010 is
            // non-zero, so the phone is read again, while 0x10 & 0x50001 is zero, so the country
            // code is skipped.
            if ((dirtyFlags & 0x50001L) != 0) {
                ObservableField<String> countryCodeField = null;
                if (viewModel != null) {
                    countryCodeField = viewModel.countryCode;
                }
                // updateRegistration points slot 0 at the current field, so replacing the view
                // model moves the listener to the new object, and passing null drops the
                // registration.
                updateRegistration(0, countryCodeField);
                if (countryCodeField != null) {
                    viewModelCountryCode = countryCodeField.get();
                }
            }
            if ((dirtyFlags & 0x50002L) != 0) {
                ObservableInt getCodeBackgroundField = null;
                if (viewModel != null) {
                    getCodeBackgroundField = viewModel.getCodeBackground;
                }
                updateRegistration(1, getCodeBackgroundField);
                if (getCodeBackgroundField != null) {
                    viewModelGetCodeBackground = getCodeBackgroundField.get();
                }
            }
            if ((dirtyFlags & 0x50004L) != 0) {
                ObservableField<String> getCodeTextField = null;
                if (viewModel != null) {
                    getCodeTextField = viewModel.getCodeText;
                }
                updateRegistration(2, getCodeTextField);
                if (getCodeTextField != null) {
                    viewModelGetCodeText = getCodeTextField.get();
                }
            }
            if ((dirtyFlags & 0x50008L) != 0) {
                ObservableInt passwordVisibilityField = null;
                if (viewModel != null) {
                    passwordVisibilityField = viewModel.passwordVisibility;
                }
                updateRegistration(3, passwordVisibilityField);
                if (passwordVisibilityField != null) {
                    viewModelPasswordVisibility = passwordVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x50010L) != 0) {
                ObservableField<String> phoneField = null;
                if (viewModel != null) {
                    phoneField = viewModel.phone;
                }
                updateRegistration(4, phoneField);
                if (phoneField != null) {
                    viewModelPhone = phoneField.get();
                }
            }
            if ((dirtyFlags & 0x50020L) != 0) {
                ObservableBoolean isCodeButtonEnabledField = null;
                if (viewModel != null) {
                    isCodeButtonEnabledField = viewModel.isCodeButtonEnabled;
                }
                updateRegistration(5, isCodeButtonEnabledField);
                if (isCodeButtonEnabledField != null) {
                    viewModelIsCodeButtonEnabled = isCodeButtonEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x50040L) != 0) {
                ObservableBoolean isCodeEnabledField = null;
                if (viewModel != null) {
                    isCodeEnabledField = viewModel.isCodeEnabled;
                }
                updateRegistration(6, isCodeEnabledField);
                if (isCodeEnabledField != null) {
                    viewModelIsCodeEnabled = isCodeEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x50080L) != 0) {
                ObservableInt clearButtonVisibilityField = null;
                if (viewModel != null) {
                    clearButtonVisibilityField = viewModel.clearButtonVisibility;
                }
                updateRegistration(7, clearButtonVisibilityField);
                if (clearButtonVisibilityField != null) {
                    viewModelClearButtonVisibility = clearButtonVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x50100L) != 0) {
                ObservableField<String> verifyCodeField = null;
                if (viewModel != null) {
                    verifyCodeField = viewModel.verifyCode;
                }
                updateRegistration(8, verifyCodeField);
                if (verifyCodeField != null) {
                    viewModelVerifyCode = verifyCodeField.get();
                }
            }
            if ((dirtyFlags & 0x50200L) != 0) {
                ObservableBoolean isPhoneEnabledField = null;
                if (viewModel != null) {
                    isPhoneEnabledField = viewModel.isPhoneEnabled;
                }
                updateRegistration(9, isPhoneEnabledField);
                if (isPhoneEnabledField != null) {
                    viewModelIsPhoneEnabled = isPhoneEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x50400L) != 0) {
                ObservableBoolean isCodeButtonVisibleField = null;
                if (viewModel != null) {
                    isCodeButtonVisibleField = viewModel.isCodeButtonVisible;
                }
                updateRegistration(10, isCodeButtonVisibleField);
                if (isCodeButtonVisibleField != null) {
                    viewModelIsCodeButtonVisible = isCodeButtonVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x50800L) != 0) {
                ObservableInt loginIconField = null;
                if (viewModel != null) {
                    loginIconField = viewModel.loginIcon;
                }
                updateRegistration(11, loginIconField);
                if (loginIconField != null) {
                    viewModelLoginIcon = loginIconField.get();
                }
            }
            if ((dirtyFlags & 0x51000L) != 0) {
                ObservableField<String> messageField = null;
                if (viewModel != null) {
                    messageField = viewModel.message;
                }
                updateRegistration(12, messageField);
                if (messageField != null) {
                    viewModelMessage = messageField.get();
                }
            }
            if ((dirtyFlags & 0x52000L) != 0) {
                ObservableBoolean isLoginEnabledField = null;
                if (viewModel != null) {
                    isLoginEnabledField = viewModel.isLoginEnabled;
                }
                updateRegistration(13, isLoginEnabledField);
                if (isLoginEnabledField != null) {
                    viewModelIsLoginEnabled = isLoginEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x54000L) != 0) {
                ObservableBoolean isAgreedField = null;
                if (viewModel != null) {
                    isAgreedField = viewModel.isAgreed;
                }
                updateRegistration(14, isAgreedField);
                if (isAgreedField != null) {
                    viewModelIsAgreed = isAgreedField.get();
                }
            }
            // A true isErrorVisible becomes View.VISIBLE, and false or a missing field becomes
            // View.GONE, for formLayout.
            long errorVisibleFlags = dirtyFlags & 0x58000L;
            if (errorVisibleFlags != 0) {
                ObservableBoolean isErrorVisibleField = null;
                if (viewModel != null) {
                    isErrorVisibleField = viewModel.isErrorVisible;
                }
                updateRegistration(15, isErrorVisibleField);
                boolean viewModelIsErrorVisible = false;
                if (isErrorVisibleField != null) {
                    viewModelIsErrorVisible = isErrorVisibleField.get();
                }
                if (errorVisibleFlags != 0) {
                    dirtyFlags |= viewModelIsErrorVisible ? 0x100000L : 0x80000L;
                }
                viewModelIsErrorVisibleVisibility = viewModelIsErrorVisible ? View.VISIBLE : View.GONE;
            }
        }
        // The text watchers depend only on the handler, so they are refreshed when the handler bit
        // or the full-invalidation bit is set.
        long handlerFlags = dirtyFlags & 0x60000L;
        // One AfterTextChangedImpl is kept and reused, and a new handler only replaces its handler
        // field. With a null handler the watchers are installed with no after-change callback.
        if (handlerFlags != 0 && handler != null) {
            handlerAfterTextChanged = this.afterTextChangedImpl;
            if (handlerAfterTextChanged == null) {
                handlerAfterTextChanged = new AfterTextChangedImpl();
                this.afterTextChangedImpl = handlerAfterTextChanged;
            }
            handlerAfterTextChanged.handler = handler;
        }
        // loginIcon is used as a drawable resource id; with no view model it stays 0, and passing
        // 0 removes the button's background.
        if ((dirtyFlags & 0x50800L) != 0) {
            this.actionButton.setBackgroundResource(viewModelLoginIcon);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers. Ids
        // go actionButton 6, titleText 5, check box 7, avatarImage 2, backImage 4, eyeImage 1,
        // logoImage 9, contentLayout 10, subtitleText 8, rightBar 3.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener1);
            this.titleText.setOnClickListener(this.clickListener4);
            // setListeners installs both the change listener and checkedBinding, so a tap reaches
            // the listener callback and is also written back to isAgreed.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, this.checkChangeListener, this.checkedBinding);
            this.avatarImage.setOnClickListener(this.clickListener2);
            this.backImage.setOnClickListener(this.clickListener7);
            this.eyeImage.setOnClickListener(this.clickListener5);
            this.logoImage.setOnClickListener(this.clickListener3);
            this.contentLayout.setOnClickListener(this.clickListener8);
            this.subtitleText.setOnClickListener(this.clickListener6);
            this.rightBar.setOnClickListener(this.clickListener9);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            this.titleText.setBackgroundResource(viewModelGetCodeBackground);
        }
        if ((dirtyFlags & 0x50400L) != 0) {
            // titleText's enabled state follows isCodeButtonVisible (bit 0x400), while
            // isCodeButtonEnabled goes to bottomLine further down.
            this.titleText.setEnabled(viewModelIsCodeButtonVisible);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelGetCodeText);
        }
        if ((dirtyFlags & 0x54000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelIsAgreed);
        }
        // Only View.VISIBLE and View.GONE pass through unchanged; any other value becomes
        // INVISIBLE. With no view model the value stays 0, which equals View.VISIBLE, so
        // avatarImage shows.
        if ((dirtyFlags & 0x50080L) != 0) {
            this.avatarImage.setVisibility(viewModelClearButtonVisibility == View.VISIBLE ? View.VISIBLE
                    : viewModelClearButtonVisibility == View.GONE ? View.GONE : View.INVISIBLE);
        }
        // Applies the same mapping to backImage from passwordVisibility, which
        // AfterTextChangedImpl sets from the verify code input.
        if ((dirtyFlags & 0x50008L) != 0) {
            this.backImage.setVisibility(viewModelPasswordVisibility == View.VISIBLE ? View.VISIBLE
                    : viewModelPasswordVisibility == View.GONE ? View.GONE : View.INVISIBLE);
        }
        // phoneInput receives the view model's phone text, and textBinding1 writes user edits
        // back, closing the loop.
        if ((dirtyFlags & 0x50010L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhone);
        }
        // Both inputs share one after-change callback but each has its own inverse listener: the
        // phone input uses textBinding1 and the password input uses textBinding2.
        if (handlerFlags != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, handlerAfterTextChanged, this.textBinding1);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, handlerAfterTextChanged, this.textBinding2);
        }
        if ((dirtyFlags & 0x50100L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelVerifyCode);
        }
        // Boolean fields for logoImage, forgotText, topLine and bottomLine are passed to
        // AudioUtils.setVisible instead of being applied to the views directly.
        if ((dirtyFlags & 0x50200L) != 0) {
            AudioUtils.setVisible(this.logoImage, viewModelIsPhoneEnabled);
        }
        if ((dirtyFlags & 0x58000L) != 0) {
            this.formLayout.setVisibility(viewModelIsErrorVisibleVisibility);
        }
        // hintText shows the country code and linkText shows the message; a null field sets null
        // text.
        if ((dirtyFlags & 0x50001L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelCountryCode);
        }
        if ((dirtyFlags & 0x51000L) != 0) {
            TextViewBindingAdapter.setText(this.linkText, viewModelMessage);
        }
        if ((dirtyFlags & 0x50040L) != 0) {
            AudioUtils.setVisible(this.forgotText, viewModelIsCodeEnabled);
        }
        if ((dirtyFlags & 0x52000L) != 0) {
            AudioUtils.setVisible(this.topLine, viewModelIsLoginEnabled);
        }
        if ((dirtyFlags & 0x50020L) != 0) {
            AudioUtils.setVisible(this.bottomLine, viewModelIsCodeButtonEnabled);
        }
    }

    // Each listener's id leads to the handler's action for its view (ids as listed at the
    // listeners in executeBindings); with no handler a click does nothing.
    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TestLoginActivity.ActivityHolder handler = this.handler;
        if (handler == null) {
            return;
        }
        switch (sourceId) {
            case 1: handler.clickLogo(); break;
            case 2: handler.clearPhone(); break;
            case 3: handler.chooseCountry(); break;
            case 4: handler.clearCode(); break;
            case 5: handler.getCode(); break;
            case 6: handler.login(); break;
            case 8: handler.openAgreement(); break;
            case 9: handler.wxLogin(); break;
            case 10: handler.doctorLogin(); break;
        }
    }

    @Override
    public void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        if (this.handler != null) {
            this.handler.agreeChanged(callbackArg_1);
        }
    }

    /**
     * Runs after each edit of either input once a handler is bound; it reaches the activity
     * through handler.getActivity(), so the handler must be non-null.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged {
        public com.cybetra.vipsing.test.TestLoginActivity.ActivityHolder handler;

        @Override
        public void afterTextChanged(Editable value) {
            TestLoginActivity activity = this.handler.getActivity();
            // Clearing isErrorVisible sets bit 0x8000, so the next pass hides formLayout; the
            // login state is then recomputed from the current agreement flag.
            activity.getViewModel().isErrorVisible.set(false);
            activity.updateLoginButton(activity.getViewModel().isAgreed.get());
            // Show the clear buttons only while the trimmed input is not empty
            if (StringsKt.trim(String.valueOf(activity.getViewModel().phone.get())).toString().length() > 0) {
                activity.getViewModel().clearButtonVisibility.set(View.VISIBLE);
            } else {
                activity.getViewModel().clearButtonVisibility.set(View.INVISIBLE);
            }
            // verifyCode drives passwordVisibility the same way, and that value sets backImage's
            // visibility through bit 0x8; input made only of whitespace counts as empty.
            if (StringsKt.trim(String.valueOf(activity.getViewModel().verifyCode.get())).toString().length() > 0) {
                activity.getViewModel().passwordVisibility.set(View.VISIBLE);
            } else {
                activity.getViewModel().passwordVisibility.set(View.INVISIBLE);
            }
        }
    }
}
