/*
 * Result screen after an order or payment. Both extras go straight into the presenter bound as the
 * layout's view model, and the activity itself holds no state.
 */
package com.eldatro.loan.module.mall.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.MallOperateResultActBinding;
import unnamed.OperateResultPresenter;

/**
 * Result of an order application or payment (route /factory/mall/operateResult, extras "id" = order id,
 * "type": "0" waiting, "1" refused, "2" paid).
 */
public class OperateResultAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MallOperateResultActBinding binding = DataBindingUtil.setContentView(this, R.layout.mall_operate_result_act);
        // Argument order is id, then type; a missing extra arrives as null.
        binding.setViewModel(new OperateResultPresenter(getIntent().getStringExtra("id"),
                getIntent().getStringExtra("type")));
    }
}
