/*
 * Shows one goods item by binding the detail layout to a presenter built from the id extra, which
 * does all the loading.
 */
package com.eldatro.loan.module.mall.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.GoodsDetailPresenter;
import unnamed.MallGoodsDetailActBinding;

/**
 * Goods detail (route /factory/mall/goodsDetail, extra "id" = goods id).
 */
public class GoodsDetailAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id extra reaches the presenter as null.
        MallGoodsDetailActBinding binding = DataBindingUtil.setContentView(this, R.layout.mall_goods_detail_act);
        // The presenter loads the detail itself.
        binding.setViewModel(new GoodsDetailPresenter(getIntent().getStringExtra("id")));
    }
}
