/*
 * Credit centre hub. It picks one of three layout and presenter pairs, binds it, and keeps the
 * presenter as a BaseCreditPresenter so onResume can refresh any of them the same way. With the
 * switch value at 1, the single-list layout and CreditCenterPresenter are used. onResume runs
 * after onCreate and again each time the screen comes back into view.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.BaseCreditPresenter;
import unnamed.CreditCenterBinding;
import unnamed.CreditCenterPresenter;
import unnamed.CreditCenterThreeActBinding;
import unnamed.CreditCenterTwoActBinding;
import unnamed.CreditPresenterWithClicks;
import unnamed.CreditPresenterWithToggles;

public class CreditCenterAct extends BaseActivity {

    /**
     * Common type of the three presenters; set in onCreate and read in onResume.
     */
    private BaseCreditPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // credit centre variant: 1 one list, 2 required/optional grids, 3 grids in sections
        switch (1) {
            case 1:
                CreditCenterBinding binding = DataBindingUtil.setContentView(this, R.layout.credit_center_act);
                CreditCenterPresenter listPresenter = new CreditCenterPresenter();
                binding.setPresenter(listPresenter);
                // Stored so the refresh in onResume reaches the same presenter the binding holds.
                presenter = listPresenter;
                break;
            case 2:
                CreditCenterTwoActBinding twoBinding = DataBindingUtil.setContentView(this, R.layout.credit_center_two_act);
                CreditPresenterWithClicks clickPresenter = new CreditPresenterWithClicks();
                // Variants 2 and 3 bind through setViewModel instead of setPresenter, because
                // their layouts name the variable differently.
                twoBinding.setViewModel(clickPresenter);
                presenter = clickPresenter;
                break;
            case 3:
                CreditCenterThreeActBinding threeBinding = DataBindingUtil.setContentView(this, R.layout.credit_center_three_act);
                CreditPresenterWithToggles togglePresenter = new CreditPresenterWithToggles(null);
                threeBinding.setViewModel(togglePresenter);
                presenter = togglePresenter;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reloads the auth states on first show and after each credit step screen
        presenter.getPresenter().refresh();
    }
}
