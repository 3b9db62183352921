/*
 * Linker step. It binds a ContactLinkerPresenter to the layout, adds a toolbar save action that
 * submits through it, and passes the phone book pick result back to it. The presenter is a field,
 * so the toolbar action and onActivityResult reach the same instance.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.views.appbar.TitleBar;
import com.eldatro.loan.R;

import unnamed.ContactLinkerPresenter;
import unnamed.CreditLinkerActBinding;
import unnamed.ResourceUtils;

public class CreditLinkerAct extends BaseActivity {

    private ContactLinkerPresenter viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditLinkerActBinding binding = DataBindingUtil.setContentView(this, R.layout.credit_linker_act);
        viewModel = new ContactLinkerPresenter();
        binding.setViewModel(viewModel);

        // The toolbar save action submits the direct-relative linker.
        binding.toolbar.addAction(new TitleBar.TextAction(ResourceUtils.getString(R.string.save)) {
            @Override
            public void performAction(View v) {
                // The tapped view is passed on to the presenter's submit.
                viewModel.submitLinker(v);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: a contact picked from the phone book
        if (requestCode == 100 && resultCode == RESULT_OK) {
            viewModel.onContactPicked(this, data);
        }
    }
}
