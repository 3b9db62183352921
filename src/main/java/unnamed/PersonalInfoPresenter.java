/*
 * Drives the personal-info credit step on top of FaceIdentityPresenter. It starts front and back
 * card scans separately and validates the identity form before submitting. For status "20" or "30"
 * it loads the stored user info, and the submit updates the face identification instead of
 * confirming a new identity. Whether marriage is required comes from config switch 0, read once
 * when the presenter is created.
 */
package unnamed;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.rd.facecardimp.FaceCardManager;
import com.eldatro.loan.R;
import com.eldatro.loan.common.AppConfig;
import com.eldatro.loan.common.CommonConstants;
import com.eldatro.loan.utils.DialogUtils;

public class PersonalInfoPresenter extends FaceIdentityPresenter {
    /**
     * The field is bound to the view and unboxed in submitPersonalInfo, so it must hold a non-null
     * value.
     */
    public ObservableField<Boolean> marriageEnabled = new ObservableField<>(AppConfig.isEnabled(0));

    public PersonalInfoPresenter(String status) {
        super(status, CommonConstants.PERSONAL_INFO_CREDIT_TYPE);
        if ("20".equals(status) ||
                "30".equals(status)) {
            loadUserInfo();
        }
        // The face count is set to "1" for every status, right after any user-info load has
        // started.
        getIdentityInfo().setFaceTime("1");
    }

    public void startFrontScan(View view) {
        try {
            // Each call asks for one side only; exceptions are only printed.
            FaceCardManager.getInstance().scanCard(ViewUtils.getActivity(view), ScanSide.FRONT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startBackScan(View view) {
        try {
            FaceCardManager.getInstance().scanCard(ViewUtils.getActivity(view), ScanSide.BACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitPersonalInfo(View view) {
        // Unlike the ID-card flow, this also requires the real name and the card number. Marriage
        // is required only when marriageEnabled is true. The checks stop at the first gap.
        final String comboboxHint = ResourceUtils.getString(R.string.select);
        if (TextUtils.isEmpty(getIdentityInfo().getFaceImage())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), ResourceUtils.getString(R.string.credit_face_toast));
        } else if (TextUtils.isEmpty(getIdentityInfo().getIdCardBack()) ||
                TextUtils.isEmpty(getIdentityInfo().getIdCardFront())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), ResourceUtils.getString(R.string.credit_id_card_toast));
        } else if (TextUtils.isEmpty(getIdentityInfo().getRealName())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), ResourceUtils.getString(R.string.credit_name_toast));
        } else if (TextUtils.isEmpty(getIdentityInfo().getIdCardNo())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), ResourceUtils.getString(R.string.credit_card_no_toast));
        } else if (TextUtils.isEmpty(getIdentityInfo().getEducation())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), comboboxHint + ResourceUtils.getString(R.string.person_education));
        } else if (marriageEnabled.get() && TextUtils.isEmpty(getIdentityInfo().getMarriage())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), ResourceUtils.getString(R.string.person_marriage_hint));
        } else if (TextUtils.isEmpty(getIdentityInfo().getLiveArea())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), comboboxHint + ResourceUtils.getString(R.string.person_address_now));
        } else if (TextUtils.isEmpty(getIdentityInfo().getLiveAddress())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), ResourceUtils.getString(R.string.person_address_now_hint));
        } else {
            if ("20".equals(status) ||
                    "30".equals(status)) {
                updateFaceIdentification(view);
            } else {
                confirmIdentity(view);
            }
        }
    }

}
