/*
 * Scratch card screen: binds the scratch layout to a ScratchPresenter built from the order id
 * extra, leaving all card logic to the presenter.
 */
package com.eldatro.loan.module.order.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.ScrapingCardActivityBinding;
import unnamed.ScratchPresenter;

/**
 * Scratch card of the order given in the "id" extra.
 */
public class ScrapingCardAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrapingCardActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.scraping_card_act);
        binding.setViewModel(new ScratchPresenter(getIntent().getStringExtra("id")));
    }
}
