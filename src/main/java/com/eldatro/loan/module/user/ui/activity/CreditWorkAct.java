package com.eldatro.loan.module.user.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.rd.basic.BaseActivity;
import com.rd.views.appbar.TitleBar;
import com.eldatro.loan.R;

import unnamed.CreditWorkActBinding;
import unnamed.ResourceUtils;
import unnamed.WorkInfoPresenter;

public class CreditWorkAct extends BaseActivity {
    private WorkInfoPresenter viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditWorkActBinding binding = DataBindingUtil.setContentView(this,R.layout.credit_work_act);
        viewModel = new WorkInfoPresenter();
        binding.setViewModel(viewModel);

        // The toolbar save action submits the work info and passes the tapped view along.
        binding.toolBar.addAction(new TitleBar.TextAction( ResourceUtils.getString(R.string.save)) {
            @Override
            public void performAction(View v) {
                viewModel.submitWorkInfo(v);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2: a place picked on the map, 1: a result from the follow-up page
        if(requestCode == 2){
            // A null result means nothing was picked, so the stored address stays as it was.
            if (data != null) {
                PoiItem poiItem = data.getParcelableExtra("data");
                // Area text joins the three PoiItem parts with no separator, in the order b, a, c.
                viewModel.getWorkInfo2().setCompanyArea(poiItem.b()+poiItem.a()+poiItem.c());
                viewModel.getWorkInfo2().setCompanyDetail(poiItem.d());
                // The coordinate is stored as the two values of e() joined by a comma.
                viewModel.getWorkInfo2().setCoordinate(poiItem.e().a()+","+poiItem.e().b());
            }
        }else if(requestCode ==1){
            // Only result code 1 sets state "10"; any other result leaves the state unchanged.
            if(resultCode==1){
                viewModel.getWorkInfo2().setState("10");
            }
        }
    }
}
