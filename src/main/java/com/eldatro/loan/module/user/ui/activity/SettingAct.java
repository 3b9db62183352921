/*
 * Shows the settings screen and binds its layout to a new UserCenterHandler, of which the activity
 * keeps no reference of its own.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.MineSettingActivityBinding;
import unnamed.UserCenterHandler;

public class SettingAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MineSettingActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_setting_act);
        binding.setViewModel(new UserCenterHandler());
    }

}
