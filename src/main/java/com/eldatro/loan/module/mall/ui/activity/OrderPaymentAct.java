/*
 * Payment screen for one application record. The record arrives as a JSON string, is turned back
 * into an ApplyRecord through the router's serialization service, and is handed to the presenter
 * bound to the layout.
 */
package com.eldatro.loan.module.mall.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.ApplyRecord;
import unnamed.MallOrderPaymentBinding;
import unnamed.OrderPaymentPresenter;
import unnamed.Router;

/**
 * Order payment (route /factory/mall/orderPayment, extra "data" = the ApplyRecord as JSON).
 */
public class OrderPaymentAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MallOrderPaymentBinding binding = DataBindingUtil.setContentView(this, R.layout.mall_order_payment_act);
        // withObject sent the record through the serialization service
        ApplyRecord record = Router.getInstance().getService(SerializationService.class)
                .json2Object(getIntent().getStringExtra("data"), ApplyRecord.class);
        // The record is parsed before the presenter is built, because the presenter takes the
        // object, not the raw string.
        binding.setViewModel(new OrderPaymentPresenter(record));
    }
}
