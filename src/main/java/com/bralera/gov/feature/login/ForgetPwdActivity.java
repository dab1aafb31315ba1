/*
 * Lets the user enter a phone number for password recovery and forwards it to the SMS-code screen.
 * onCreate sets the layout, injects route arguments, makes the status bar translucent, then wires
 * the listeners. Each edit of the phone field decides whether the confirm button is enabled, using
 * length alone. Pressing the button hides the keyboard and runs the stricter mobile-number check
 * before it navigates, passing the number as the "phone" extra. Every view lookup goes through
 * this class's own id-to-view cache.
 */
package com.bralera.gov.feature.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bralera.gov.R;
import com.bralera.gov.ResourceIds;
import com.bralera.gov.base.BaseActivity;
import com.bralera.tyui.text.ClearEditText;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

@Route(path = "/login/forgetPwd")
public final class ForgetPwdActivity extends BaseActivity {
    /**
     * Backs the id-to-view cache at the end of this class, which replaces the base class's lookup
     * methods and map.
     */
    private HashMap viewCache;

    private final boolean validate() {
        ClearEditText clearEditText = (ClearEditText) _$_findCachedViewById(ResourceIds.accountPhone);
        Intrinsics.checkExpressionValueIsNotNull(clearEditText, "accountPhone");
        String phone = String.valueOf(clearEditText.getText());
        // Empty text, or text that fails the library's exact mobile-number match, gets a toast and
        // stops here. This means the button's length test alone cannot start navigation.
        if (StringUtils.isEmpty(phone) || !RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(R.string.login_input_tel_correct_tip);
            return false;
        }
        return true;
    }

    private final void initListener() {
        ImageButton backButton;
        QMUITopBarLayout topBar = (QMUITopBarLayout) _$_findCachedViewById(ResourceIds.topbar);
        // Skipped when the layout has no top bar, so no back button is added.
        if (topBar != null && (backButton = topBar.addLeftBackImageButton()) != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ForgetPwdActivity.this.onBackPressed();
                }
            });
        }
        ((ClearEditText) _$_findCachedViewById(ResourceIds.accountPhone)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkParameterIsNotNull(editable, "s");
                ForgetPwdActivity.this.toggleConfirmBtnState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ((Button) _$_findCachedViewById(ResourceIds.confirmBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                KeyboardUtils.hideSoftInput(ForgetPwdActivity.this);
                if (ForgetPwdActivity.this.validate()) {
                    // Reads the field again at click time, so the extra carries exactly the text
                    // that just passed validate.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/resetpwd/smscode").withString("phone", String.valueOf(((ClearEditText) ForgetPwdActivity.this._$_findCachedViewById(ResourceIds.accountPhone)).getText())).navigation();
                }
            }
        });
    }

    private final void initView() {
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initListener, because every cached lookup searches the
        // content view.
        setContentView(R.layout.activity_pwd_forget);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initView();
        initListener();
    }

    // Enables the confirm button once an 11-digit phone number is entered
    private final void toggleConfirmBtnState() {
        Button button = (Button) _$_findCachedViewById(ResourceIds.confirmBtn);
        Intrinsics.checkExpressionValueIsNotNull(button, "confirmBtn");
        ClearEditText clearEditText = (ClearEditText) _$_findCachedViewById(ResourceIds.accountPhone);
        Intrinsics.checkExpressionValueIsNotNull(clearEditText, "accountPhone");
        // For example, any 11 characters enable the button and 10 or 12 disable it. The digit
        // pattern is checked only on click.
        button.setEnabled(String.valueOf(clearEditText.getText()).length() == 11);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // A null result is cached too, so an id absent from the layout is searched again on each
        // call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
