/*
 * Collects up to three work photos. PhotoManager delivers each picture, passing the 856 and 539
 * arguments. The current size of the view model's images list chooses which file slot the picture
 * fills, and the list entry at size minus one then shows the picture's path. onBackPressed clears
 * a true loading flag instead of closing the screen.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.logic.PhotoManager;
import com.eldatro.loan.R;

import java.io.File;

import unnamed.CreditPhotoViewModel;
import unnamed.MineCreditWorkPhotoBinding;
import unnamed.ViewVisibilityModel;

public class CreditWorkPhotoAct extends BaseActivity {

    private CreditPhotoViewModel viewModel;
    /**
     * Each holds the latest file for its slot, rebuilt from the delivered path.
     */
    private File firstImage;
    private File secondImage;
    private File thirdImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MineCreditWorkPhotoBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.mine_credit_work_photo_act);
        viewModel = new CreditPhotoViewModel();
        dataBinding.setViewModel(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoManager.getInstance().onActivityResult(this, requestCode, resultCode, data, 856, 539, new PhotoManager.PhotoCallback() {
            @Override
            public void onPhotoReady(File file) {
                // Trace: with two entries, the photo becomes the second file, a third entry is
                // appended, and entry index 1 gets the path and hides its loading view.
                int count = viewModel.images.size();
                if(count==1){
                    firstImage = new File(file.getPath());
                    // A slot is filled only if the file exists on disk; the list entry is updated
                    // either way.
                    if (firstImage.exists()) {
                        viewModel.imageFiles.setWorkImgFir(firstImage);
                    }
                }else if(count ==2){
                    secondImage = new File(file.getPath());
                    if (secondImage.exists()) {
                        viewModel.imageFiles.setWorkImgSec(secondImage);
                    }
                }else if(count ==3){
                    thirdImage = new File(file.getPath());
                    if (thirdImage.exists()) {
                        viewModel.imageFiles.setWorkImgThr(thirdImage);
                    }
                }
                if (count  < 4) {

                    // At three entries no entry is appended, so the list stops at three and the
                    // third photo updates the last entry.
                    if (count  != 3) {
                        ViewVisibilityModel viewVisibilityModel = new ViewVisibilityModel();
                        viewVisibilityModel.setLoadingVisibility(View.VISIBLE);
                        viewVisibilityModel.setErrorVisibility(View.VISIBLE);
                        viewModel.images.add(viewVisibilityModel);
                    }
                    // Index count - 1 is the entry that was last before the append, not the newly
                    // added one.
                    viewModel.images.get(count  - 1).setText(file.getPath());

                    viewModel.images.get(count  - 1).setLoadingVisibility(View.GONE);
                    viewModel.getAdapter().notifyDataSetChanged();
                }
                // Runs for every delivered photo, including when count is four or more and nothing
                // else changes.
                viewModel.enabled.set(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Boolean.TRUE.equals treats a null loading value as false, so back then closes the
        // screen.
        if (Boolean.TRUE.equals(viewModel.loading.get())) {
            viewModel.loading.set(false);
        } else {
            super.onBackPressed();
        }
    }
}
