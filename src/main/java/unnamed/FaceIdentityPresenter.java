/*
 * Drives the identity step around one IdentityInfo model shared by bindings, scan callbacks and
 * submission. loadUserInfo fills the model asynchronously from the server, and the card and face
 * callbacks overwrite its image fields with local scan results. Submission gathers the non-empty
 * text fields and the image paths that name local files into an ordered map, signs that map into
 * headers, and sends it as multipart to the save or update endpoint. On success it shows the
 * server message and closes the activity once the message is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.DialogUtils;
import com.eldatro.loan.utils.LoadingDialogUtils;
import com.rd.facecardimp.CardCallback;
import com.rd.facecardimp.FaceCallback;
import com.rd.facecardimp.FaceCardManager;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Face and ID card identification shared by the ID card and personal info steps. It keeps the
 * identity model, takes the scan results, and submits the identity as a signed multipart request:
 * a first submit confirms, a status of "20" or "30" updates.
 */
public class FaceIdentityPresenter {

    protected String status;
    /**
     * Sent as the first text part of every submission; an empty value is left out.
     */
    private String creditType;
    /**
     * The one model this presenter fills and submits; views reach it through getIdentityInfo, so
     * the callbacks that replace its fields also refresh bound views.
     */
    private IdentityInfo identityInfo = new IdentityInfo();

    public FaceIdentityPresenter(String status, String creditType) {
        this.status = status;
        this.creditType = creditType;
    }

    public IdentityInfo getIdentityInfo() {
        return identityInfo;
    }

    // 读取已提交的身份信息
    public void loadUserInfo() {
        // The request runs asynchronously, so the model stays as it was until the response
        // arrives; anything the user changed meanwhile is then overwritten.
        ApiClient.create(UserService.class)
                .getUserInfo()
                .enqueue(new NetworkCallback<ApiResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<UserInfo>> call, Response<ApiResponse<UserInfo>> response) {
                        UserInfo userInfo = response.body().getData();
                        // A response with no data leaves the model untouched. The image fields
                        // receive the server's stored values, which putFile later skips unless
                        // they name an existing local file.
                        if (userInfo != null) {
                            identityInfo.setRealName(userInfo.getRealName());
                            identityInfo.setIdCardNo(userInfo.getIdNo());
                            identityInfo.setIdAddress(userInfo.getIdAddr());
                            identityInfo.setEducation(userInfo.getEducation());
                            identityInfo.setMarriage(userInfo.getMarriage());
                            identityInfo.setLiveArea(userInfo.getLiveAddr());
                            identityInfo.setLiveAddress(userInfo.getLiveDetailAddr());
                            identityInfo.setFaceImage(userInfo.getLivingImg());
                            identityInfo.setIdCardFront(userInfo.getFrontImg());
                            identityInfo.setIdCardBack(userInfo.getBackImg());
                        }
                    }
                });
    }

    // 人脸识别: allowed while face tries remain
    public void startFaceScan(View view) {
        // getFaceTimes parses the faceTime string: "2" allows a scan, while "0", an empty value or
        // "abc" all give 0 and show the error toast instead.
        if (identityInfo.getFaceTimes() > 0) {
            try {
                FaceCardManager.getInstance().scanFace(ViewUtils.getActivity(view));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show(R.string.credit_scan_error);
        }
    }

    /**
     * For FaceCardManager.onCardActivityResult: the saved card images go into the model.
     */
    public CardCallback getCardCallback() {
        return new CardCallback() {
            @Override
            public void onCardSaved(ScanSide side, String bestImagePath, String bytePath) {
                // Any side other than BACK is stored as the front image.
                if (side == ScanSide.BACK) {
                    identityInfo.setIdCardBack(bestImagePath);
                    identityInfo.setBackImagePath(bytePath);
                } else {
                    identityInfo.setIdCardFront(bestImagePath);
                    identityInfo.setFrontImagePath(bytePath);
                }
            }

            @Override
            public void onCardsSaved(String bestImagePath, String backImagePath, String bestImageBytePath, String backImageBytePath) {
                identityInfo.setIdCardFront(bestImagePath);
                identityInfo.setFrontImagePath(bestImageBytePath);
                identityInfo.setIdCardBack(backImagePath);
                identityInfo.setBackImagePath(backImageBytePath);
            }
        };
    }

    /**
     * For FaceCardManager.onFaceActivityResult: the saved face image goes into the model.
     */
    public FaceCallback getFaceCallback() {
        return new FaceCallback() {
            @Override
            public void onFaceSaved(String imagePath, String bytePath) {
                // Only the shown face image is kept; the raw data path is not stored.
                identityInfo.setFaceImage(imagePath);
            }

            @Override
            public void onFaceBitmap(Bitmap bitmap, String bytePath) {
            }
        };
    }

    public void confirmIdentity(View view) {
        submitIdentity(view, false);
    }

    public void updateFaceIdentification(View view) {
        submitIdentity(view, true);
    }

    private void submitIdentity(final View view, boolean update) {
        // LinkedHashMap keeps the fields in the order added below, for both the signed headers and
        // the parts.
        Map<String, Object> params = new LinkedHashMap<>();
        // putText drops null and empty values, so an unfilled field such as marriage is sent with
        // no part at all.
        putText(params, "creditType", creditType);
        putText(params, "realName", identityInfo.getRealName());
        putText(params, "idNo", identityInfo.getIdCardNo());
        putText(params, "idAddr", identityInfo.getIdAddress());
        putText(params, "education", identityInfo.getEducation());
        putText(params, "marriage", identityInfo.getMarriage());
        putText(params, "liveAddr", identityInfo.getLiveArea());
        putText(params, "liveDetailAddr", identityInfo.getLiveAddress());
        // Only images taken on this device are sent; stored ones stay on the server.
        putFile(params, "livingImg", identityInfo.getFaceImage());
        putFile(params, "frontImg", identityInfo.getIdCardFront());
        putFile(params, "backImg", identityInfo.getIdCardBack());

        // Headers are computed from this same map, File values included; an entry added after this
        // line would be sent but not signed.
        Map<String, String> headers = RequestSigner.getInstance().buildSignedHeaders(params);
        UserService service = ApiClient.create(UserService.class);
        // Both endpoints take the same headers and parts; only the update flag chooses between
        // them.
        Call<ApiResponse> call = update
                ? service.updateWelvaRexIdentification(headers, MultipartUtils.toParts(params))
                : service.saveWelvaRexIdentification(headers, MultipartUtils.toParts(params));
        call.enqueue(new NetworkCallback<ApiResponse>(new LoadingDialogUtils().createLoadingDialog(view.getContext())) {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The activity is looked up when the response arrives; dismissing the message
                // finishes it and leaves the step.
                final Activity activity = ViewUtils.getActivity(view);
                DialogUtils.showMessageDialog(activity, response.body().getMsg(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });
            }
        });
    }

    private static void putText(Map<String, Object> params, String key, String value) {
        // TextUtils.isEmpty is true only for null or "", so a value made of spaces is still sent.
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    private static void putFile(Map<String, Object> params, String key, String path) {
        // A server image value that does not point to an existing regular file is skipped, and so
        // is a directory path.
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            params.put(key, new File(path));
        }
    }
}
