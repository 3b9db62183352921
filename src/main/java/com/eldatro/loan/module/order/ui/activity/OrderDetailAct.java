/*
 * Order detail screen that reloads on request. The presenter is bound to the layout. A receiver
 * registered in onCreate and unregistered in onDestroy calls the presenter's loadDetail with the
 * stored id.
 */
package com.eldatro.loan.module.order.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.OrderDetailActivityBinding;
import unnamed.OrderDetailPresenter;

/**
 * Order detail of the order given in the "id" extra.
 */
public class OrderDetailAct extends BaseActivity {

    /**
     * Kept so that each refresh reloads the same order.
     */
    private String id;
    private OrderDetailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        OrderDetailActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.order_detail_act);
        presenter = new OrderDetailPresenter(id);
        binding.setViewModel(presenter);
        // A cancel or payment started from this screen reloads it.
        registerReceiver(refreshReceiver, new IntentFilter("refreshOrder"));
    }

    /**
     * Created with the activity, before onCreate runs. It reads presenter and id, and both are set
     * before the receiver is registered.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.loadDetail(id);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no refresh reaches the presenter after the
        // screen is gone.
        unregisterReceiver(refreshReceiver);
    }
}
