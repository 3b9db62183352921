/*
 * Presenter for a bank-card binding form that gathers a bank and a card number, validates them and
 * saves them to the server. The constructor sets the agreement flag and then starts two
 * independent requests: one loads the bank dictionary and builds the picker, and one loads the
 * user's real name into the shared form model. The picker's listener fills in the bank, and the
 * screen fills in the card number. On submit, the checks pass before saveBankCard posts the form.
 * On success the flow either starts a sign-mode payment call, whose reply arrives in
 * BankResultHandler and is posted back to the server, or shows the server message and finishes the
 * activity with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.eldatro.loan.R;
import com.eldatro.loan.common.AppConfig;
import com.eldatro.loan.common.CommonConstants;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.DialogUtils;
import com.eldatro.loan.utils.LoadingDialogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the bank choice and card number in a BankCardFormModel. saveBankCard sends them as bank
 * and cardNo.
 */
public class BankCardActivityPresenter {

    /**
     * Form state shared by the picker listener, the submit checks, the save request and, through a
     * weak reference, the sign-result handler.
     */
    private BankCardFormModel viewModel;
    /**
     * Stays null until the dictionary request succeeds, and onSelectBankClick checks it before
     * showing the picker.
     */
    private DictionaryData dictionary;

    /**
     * Assigned only in initBankPicker, which runs in the same callback that sets dictionary, so it
     * exists whenever dictionary is non-null.
     */
    private OptionsPickerView bankPicker;

    /**
     * Display names in the same order as the dictionary's bank list, so the picker's row index
     * also indexes getBankTypeList().
     */
    private ArrayList<String> bankNames = new ArrayList<>();

    public BankCardActivityPresenter(String type) {
        viewModel = new BankCardFormModel();

        // Only the exact string "0" leaves the agreement unset, and any other value, null
        // included, sets it to true. BaseCreditPresenter opens this screen with type "0" when the
        // bank card state is not "30".
        if ("0".equals(type)) {
            viewModel.setAgreed(false);
        } else {
            viewModel.setAgreed(true);
        }

        // Both requests run at the same time and may finish in either order, and neither reads the
        // other's result.
        loadDictionary();
        loadUserInfo();
    }

    private void loadDictionary() {
        ApiClient.create(UserService.class)
                .getDictionary(CommonConstants.BANK_DICTIONARY_KEY)
                .enqueue(new NetworkCallback<ApiResponse<DictionaryData>>(new LoadingDialogUtils().createLoadingDialog(AppContext.getContext())) {

                    @Override
                    public void onSuccess(Call<ApiResponse<DictionaryData>> call, Response<ApiResponse<DictionaryData>> response) {
                        // The dictionary is stored before initBankPicker runs because the
                        // builder's listener and the name loop both read this field.
                        dictionary = response.body().getData();
                        initBankPicker();
                    }
                });
    }

    private void loadUserInfo() {
        ApiClient.create(UserService.class)
                .getUserInfo()
                .enqueue(new NetworkCallback<ApiResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<UserInfo>> call, Response<ApiResponse<UserInfo>> response) {
                        // If the body or its data is missing, the name stays unset and the save
                        // request sends whatever name the model already holds.
                        if (response.body() != null && response.body().getData() != null) {
                            viewModel.setName(response.body().getData().getRealName());
                        }
                    }
                });
    }

    private void initBankPicker() {
        // With no bank list the loop is skipped, but the picker is still built with an empty list.
        if (dictionary != null && dictionary.getBankTypeList() != null) {
            List<DictionaryItem> banks = dictionary.getBankTypeList();
            for (int i = 0; i < banks.size(); i++) {
                bankNames.add(banks.get(i).getValue());
            }
        }

        OptionsPickerView.Builder bankBuilder = new OptionsPickerView.Builder(AppContext.getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The stored value comes from the dictionary entry at the chosen index, matching
                // the label shown. For example, picking the third row gives options1 = 2 and
                // stores getBankTypeList().get(2).getValue().
                viewModel.setBank(dictionary.getBankTypeList().get(options1).getValue());
            }
        });
        bankPicker = new OptionsPickerView<>(bankBuilder);
        bankPicker.setPicker(bankNames);
    }

    public void onSelectBankClick(View btn) {
        if (dictionary != null && dictionary.getBankTypeList() != null) {
            // The keyboard is hidden first so the bottom picker opens over the form rather than
            // under the soft keyboard.
            ViewUtils.hideKeyboard();
            bankPicker.show();
        } else {
            ToastUtil.show(R.string.credit_no_dic);
        }
    }

    public void onSubmitClick(View btn) {
        // The checks run in order and the first failure shows one dialog and returns. A 15-digit
        // number such as 123456789012345 fails the length check, while any value of 16 characters
        // or more passes, because no upper bound or digit check is made.
        if (TextUtils.isEmpty(viewModel.getBank())) {
            DialogUtils.showMessageDialog(btn.getContext(), R.string.bank_select_bank_hint);
            return;
        }

        if (TextUtils.isEmpty(viewModel.getCardNo())) {
            DialogUtils.showMessageDialog(btn.getContext(), R.string.bank_card_no_hint);
            return;
        }

        if (viewModel.getCardNo().length() < 16) {
            DialogUtils.showMessageDialog(btn.getContext(), R.string.bank_card_no_error);
            return;
        }

        saveBankCard(btn);
    }

    /**
     * btn is final so the callback can resolve the hosting activity once the response arrives.
     */
    private void saveBankCard(final View btn) {
        BankSaveRequest request = new BankSaveRequest();
        request.setCardNo(viewModel.getCardNo());
        request.setBank(viewModel.getBank());
        request.setName(viewModel.getName());

        ApiClient.create(UserService.class)
                .bankSaveOrUpdate(request)
                .enqueue(new NetworkCallback<ApiResponse<ConfigItem>>() {

                    @Override
                    public void onSuccess(Call<ApiResponse<ConfigItem>> call, Response<ApiResponse<ConfigItem>> response) {
                        final Activity activity = ViewUtils.getActivity(btn);

                        // With sign mode on, the response's authSignData starts the payment SDK,
                        // and its result comes back later as a Message to BankResultHandler.
                        // Otherwise the save is treated as complete here.
                        if (AppConfig.isSignEnabled(0)) {
                            SecurePayer securePayer = new SecurePayer();
                            securePayer.payWithSignMode(response.body().getData().getAuthSignData(),
                                    new BankResultHandler(activity, viewModel), 1, activity, false);
                        } else {
                            DialogUtils.showMessageDialog(activity, response.body().getMsg(),
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog d) {
                                            // setResult runs before finish so the calling screen
                                            // receives RESULT_OK.
                                            activity.setResult(Activity.RESULT_OK);
                                            activity.finish();
                                            d.dismissWithAnimation();
                                        }
                                    });
                        }

                    }
                });
    }

    public BankCardFormModel getViewModel() {
        return viewModel;
    }

    /**
     * The class is static and holds only weak references, so a pending sign result does not keep
     * the activity or the form model reachable.
     */
    static class BankResultHandler extends Handler {

        WeakReference<Activity> activityRef;
        WeakReference<BankCardFormModel> viewModelRef;

        BankResultHandler(Activity activity, BankCardFormModel viewModel) {
            activityRef = new WeakReference<>(activity);
            viewModelRef = new WeakReference<>(viewModel);
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is expected to hold the JSON reply text. Only what == 1 is handled, and
            // other messages go straight to the superclass.
            String jsonString = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    JSONObject json = Logger.parseJson(jsonString);
                    String retCode = json.optString("ret_code");
                    String retMsg = json.optString("ret_msg");

                    // Either of these two ret_code values continues the flow. Any other code shows
                    // ret_msg in a confirm dialog that only dismisses.
                    if ("0000".equals(retCode) || "2008".equals(retCode)) {
                        SignResultParser parser = new SignResultParser(jsonString);
                        // Only result type 2 posts the sign data, and any other type ends here
                        // without any dialog.
                        if (parser.getResultType() == 2) {
                            String uuid = json.optString("user_id");
                            String agreementNo = json.optString("no_agree");
                            String signResult = json.optString("result_sign");

                            // The request joins the sign reply's user_id, no_agree and result_sign
                            // with the bank and card number still held in the form model.
                            BankSignRequest request = new BankSignRequest();
                            request.setAgreeNo(agreementNo);
                            request.setSignResult(signResult);
                            request.setUuid(uuid);
                            request.setBank(viewModelRef.get().getBank());
                            request.setCardNo(viewModelRef.get().getCardNo());

                            ApiClient.create(UserService.class)
                                    .authSignReturn(request)
                                    .enqueue(new NetworkCallback<ApiResponse>() {
                                        @Override
                                        public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {

                                            DialogUtils.showMessageDialog(activityRef.get(), response.body().getMsg(),
                                                    new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog d) {
                                                            d.dismissWithAnimation();
                                                            // The broadcast with action "updateCardCode" goes
                                                            // out before the activity finishes, so any receiver
                                                            // registered for it is told the card changed.
                                                            ResourceUtils.getContext().sendBroadcast(new Intent("updateCardCode"));
                                                            activityRef.get().finish();
                                                        }
                                                    });
                                        }
                                    });
                        }
                    } else {
                        DialogUtils.showConfirmDialog(activityRef.get(), retMsg,
                                ResourceUtils.getString(R.string.dialog_confirm), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog d) {
                                        d.dismissWithAnimation();
                                    }
                                });
                    }

                    break;
            }
            super.handleMessage(msg);
        }
    }
}
