/*
 * Order confirm screen: inflates its layout and binds a presenter created from the goods id extra,
 * and does nothing else.
 */
package com.eldatro.loan.module.mall.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.MallOrderConfirmBinding;
import unnamed.OrderConfirmPresenter;

/**
 * Order confirm (route /factory/mall/orderConfirm, extra "id" = goods id).
 */
public class OrderConfirmAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both sets the content and returns the binding, so the view model can be
        // attached right after.
        MallOrderConfirmBinding binding = DataBindingUtil.setContentView(this, R.layout.mall_order_confirm_act);
        // The presenter loads the goods and its stage plans itself.
        binding.setViewModel(new OrderConfirmPresenter(getIntent().getStringExtra("id")));
    }
}
