/*
 * Shows the change-password screen with a ModifyPasswordPresenter, and adds a title-bar action,
 * labelled with the forgot-password string, that routes to the forgot-password path.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.views.appbar.TitleBar;
import com.eldatro.loan.R;

import unnamed.DataStore;
import unnamed.ModifyPasswordPresenter;
import unnamed.Router;
import unnamed.UserInfo2;
import unnamed.UserModifyPasswordBinding;

public class ModifyPasswordAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserModifyPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.user_modify_password_act);
        binding.setPresenter(new ModifyPasswordPresenter());
        binding.toolBar.addAction(new TitleBar.TextAction(getString(R.string.modify_password_forgot)) {
            @Override
            public void performAction(View view) {
                // The stored user's mobile number goes in the "id" extra, the same key the
                // ForgotPasswordAct injector copies into userId.
                Router.getInstance().build("/factory/user/forgotPassword")
                        .withString("id", DataStore.getInstance().get(UserInfo2.class).getMobile())
                        .navigation();
            }
        });
    }
}
