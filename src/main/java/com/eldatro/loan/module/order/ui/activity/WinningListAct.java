/*
 * Lists winning records on the shared recycler layout, with its own toolbar title and a presenter
 * that fetches the pages.
 */
package com.eldatro.loan.module.order.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.CommonRecyclerViewBinding;
import unnamed.WinningListPresenter;

/**
 * The user's winning records, page by page.
 */
public class WinningListAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
        // The title is set from a string resource before the presenter starts its first load.
        binding.mToolbar.setTitle(R.string.winning_list_title);
        // The presenter loads the first page itself.
        binding.setViewModel(new WinningListPresenter());
    }
}
