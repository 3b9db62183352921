/*
 * Binds an IdCardPresenter built from the state extra. Every successful result is routed to both
 * FaceCardManager handlers: the card handler gets a wrapper callback and the face handler gets the
 * presenter's own. The wrapper passes saves on to the presenter's card callback and starts the OCR
 * upload once both card sides are saved. A result other than OK returns before either handler
 * runs.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.basic.BaseActivity;
import com.rd.facecardimp.CardCallback;
import com.rd.facecardimp.FaceCardManager;
import com.eldatro.loan.R;

import unnamed.CreditPersonActBinding;
import unnamed.IdCardPresenter;
import unnamed.ScanSide;

/**
 * Personal info: face and ID card scans, the card read by the server's OCR, and the living details.
 * The scanners answer through onActivityResult, which goes on to FaceCardManager.
 */
public class CreditPersonAct extends BaseActivity {

    /**
     * A field, so the result handler reaches the same presenter the layout is bound to.
     */
    private IdCardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditPersonActBinding binding = DataBindingUtil.setContentView(this, R.layout.credit_person_act);
        presenter = new IdCardPresenter(getIntent().getStringExtra("state"));
        binding.setPresenter(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Each scanner takes only its own request code.
        final CardCallback saver = presenter.getCardCallback();
        try {
            // Both handlers get every OK result; note that resultCode comes before requestCode in
            // these calls.
            FaceCardManager.getInstance().onCardActivityResult(this, resultCode, requestCode, data, new CardCallback() {
                @Override
                public void onCardSaved(ScanSide side, String bestImagePath, String bytePath) {
                    saver.onCardSaved(side, bestImagePath, bytePath);
                }

                @Override
                public void onCardsSaved(String bestImagePath, String backImagePath, String bestImageBytePath, String backImageBytePath) {
                    saver.onCardsSaved(bestImagePath, backImagePath, bestImageBytePath, backImageBytePath);
                    // both sides scanned: the server reads them
                    presenter.uploadIdCardOcr(true);
                }
            });
            FaceCardManager.getInstance().onFaceActivityResult(this, resultCode, requestCode, data, presenter.getFaceCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
