/*
 * Drives an ID-card credit step on top of FaceIdentityPresenter. It loads either the stored user
 * info or the remaining recognition counts, starts card scanning, uploads scanned images for OCR,
 * and validates the form before submitting. The count and OCR replies are written into the shared
 * identity info, which the scan guard and the submit checks read later. Status "20" or "30" makes
 * the submit update an existing face identification; any other status confirms a new identity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.rd.facecardimp.FaceCardManager;
import com.eldatro.loan.R;
import com.eldatro.loan.common.CommonConstants;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.DialogUtils;
import com.eldatro.loan.utils.MoneyFormatter;

import java.io.File;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class IdCardPresenter extends FaceIdentityPresenter {
    /**
     * Never loaded when the status is "20" or "30", because the constructor takes the user-info
     * branch instead.
     */
    private RecognitionTimes recognitionTimes;

    public IdCardPresenter(String status) {
        super(status, CommonConstants.ID_CARD_CREDIT_TYPE);
        // With status "20" or "30" this class does not set the OCR and face counts.
        if ("20".equals(status) || "30".equals(status)) {
            loadUserInfo();
        } else {
            loadRecognitionTimes();
        }
    }

    private void loadRecognitionTimes() {
        ApiClient.create(UserService.class)
                .idCardCreditTime()
                .enqueue(new NetworkCallback<ApiResponse<RecognitionTimes>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<RecognitionTimes>> call, Response<ApiResponse<RecognitionTimes>> response) {
                        // recognitionTimes is assigned only here, so it stays null until this response
                        // arrives.
                        recognitionTimes = response.body().getData();
                        // Copies the counts into identity info, where startCardScan reads them
                        // through getOcrTimes.
                        getIdentityInfo().setOcrTime(recognitionTimes.getOcrTime());
                        getIdentityInfo().setFaceTime(recognitionTimes.getFaceTime());
                    }
                });
    }

    public void startCardScan(View view) {
        // A scan needs a positive OCR count; zero or less shows an error toast instead. One scan
        // requests both card sides.
        if (getIdentityInfo().getOcrTimes() > 0) {
            try {
                FaceCardManager.getInstance().scanCard(ViewUtils.getActivity(view), ScanSide.BOTH);
            } catch (Exception e) {
                // Exceptions from starting the scanner are only printed.
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(R.string.credit_scan_error);
        }
    }


    public void submitIdCard(View view) {
        // Checks run in order and stop at the first gap: face image, both card sides, education,
        // live area, live address. The two combobox messages get the "select" text as a prefix.
        final String comboboxHint = ResourceUtils.getString(R.string.select);
        if (TextUtils.isEmpty(getIdentityInfo().getFaceImage())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), ResourceUtils.getString(R.string.credit_face_toast));
        } else if (TextUtils.isEmpty(getIdentityInfo().getIdCardBack()) ||
                TextUtils.isEmpty(getIdentityInfo().getIdCardFront())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), ResourceUtils.getString(R.string.credit_id_card_toast));
        } else if (TextUtils.isEmpty(getIdentityInfo().getEducation())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), comboboxHint + ResourceUtils.getString(R.string.person_education));
        } else if (TextUtils.isEmpty(getIdentityInfo().getLiveArea())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), comboboxHint + ResourceUtils.getString(R.string.person_address_now));
        } else if (TextUtils.isEmpty(getIdentityInfo().getLiveAddress())) {
            DialogUtils.showMessageDialog(ViewUtils.getActivity(view), ResourceUtils.getString(R.string.person_address_now_hint));
        } else {
            if ("20".equals(status) || "30".equals(status)) {
                updateFaceIdentification(view);
            } else {
                confirmIdentity(view);
            }
        }
    }

    /**
     * When scanMode is true the back image is attached as well as the front; when false only the
     * front file is sent.
     */
    public void uploadIdCardOcr(boolean scanMode) {
        IdCardImageFiles idCardImage = new IdCardImageFiles();
        if (scanMode) {
            idCardImage.setByteBack(new File(getIdentityInfo().getBackImagePath()));
        }
        idCardImage.setByteFront(new File(getIdentityInfo().getFrontImagePath()));

        // One map feeds both the signed headers and the multipart parts, so the signature covers
        // the same fields that are uploaded.
        Map<String, Object> requestBody = MoneyFormatter.toMap(idCardImage);

        ApiClient.create(UserService.class)
                .apiWelvarexIDOcrRequest(RequestSigner.getInstance().buildSignedHeaders(requestBody), MultipartUtils.toParts(requestBody))
                .enqueue(new NetworkCallback<ApiResponse<IdCardInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<IdCardInfo>> call, Response<ApiResponse<IdCardInfo>> response) {
                        IdCardInfo idCardInfo = response.body().getData();
                        // The recognised number, name and address fill identity info for the later
                        // submission.
                        getIdentityInfo().setIdCardNo(idCardInfo.getIdNum());
                        getIdentityInfo().setRealName(idCardInfo.getName());
                        getIdentityInfo().setIdAddress(idCardInfo.getAddress());
                    }
                });
    }

}
