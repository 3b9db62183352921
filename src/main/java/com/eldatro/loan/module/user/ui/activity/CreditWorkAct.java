/*
 * Edits work information through a WorkInfoPresenter bound to the layout; the title bar's save
 * action passes the tapped view to submitWorkInfo. Results from other screens write into the
 * presenter's work info. A picked place fills the company area, detail address and coordinate. A
 * positive follow-up result marks the work image state as "10".
 */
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

        // The action label is read from the save string resource when the screen is created.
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
            // With no result data, the work info is left as it was; the result code of the map
            // request is not checked.
            if (data != null) {
                PoiItem poiItem = data.getParcelableExtra("data");
                // Area text joins province, city and district with no separator.
                viewModel.getWorkInfo().setCompanyAddr(poiItem.getProvinceName()+poiItem.getCityName()+poiItem.getAdName());
                // The place title becomes the detail address, kept apart from the area text.
                viewModel.getWorkInfo().setCompanyDetailAddr(poiItem.getTitle());
                // The coordinate is stored as "longitude,latitude".
                viewModel.getWorkInfo().setCompanyCoordinate(poiItem.getLatLonPoint().getLongitude()+","+poiItem.getLatLonPoint().getLatitude());
            }
        }else if(requestCode ==1){
            // Any other result code from the follow-up page leaves the image state unchanged.
            if(resultCode==1){
                viewModel.getWorkInfo().setWorkImgState("10");
            }
        }
    }
}
