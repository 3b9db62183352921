/*
 * Loads, edits and saves the user's work details. The constructor sends the dictionary and stored
 * work-info requests without ordering them. The dictionary reply builds the working-years picker,
 * and the work-info reply fills the bound model. The picker, photo and map actions edit or extend
 * that model. submitWorkInfo checks four required fields, then saveWorkInfo sends the model and
 * finishes the activity once the result dialog is confirmed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.eldatro.loan.R;
import com.eldatro.loan.common.CommonConstants;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.DialogUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Work info is held in a WorkInfoModel, one field per work field.
 * fillWorkInfo and saveWorkInfo must use the same mapping.
 */
public class WorkInfoPresenter {
    private WorkInfoModel workInfo = new WorkInfoModel();
    /**
     * Null until the dictionary request succeeds; showWorkTimePicker checks it before touching the
     * picker.
     */
    private DictionaryData dictionary;
    /**
     * Work-time values in dictionary order; the picker's selected index maps straight into this
     * list.
     */
    private ArrayList<String> workTimeOptions;
    private com.bigkoo.pickerview.OptionsPickerView workTimePicker;

    public WorkInfoPresenter() {
        // Neither reply depends on the other, so fillWorkInfo may run before or after the picker
        // exists.
        loadDictionary();
        loadWorkInfo();
    }

    public void loadWorkInfo() {
        ApiClient.create(UserService.class)
                .getWorkInfo()
                .enqueue(new NetworkCallback<ApiResponse<WorkInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<WorkInfo>> call, Response<ApiResponse<WorkInfo>> response) {
                        fillWorkInfo(response.body().getData());
                    }
                });
    }

    /**
     * Copies the stored fields into the bound model. The work image state is shown here, but
     * saveWorkInfo does not send it back.
     */
    private void fillWorkInfo(WorkInfo workInfo) {
        this.workInfo.setCompanyCoordinate(workInfo.getCompanyCoordinate());
        // Loaded working years go to the shown text and to the field that saveWorkInfo sends, as
        // the picker does.
        this.workInfo.setWorkingYearsText(workInfo.getWorkingYears());
        this.workInfo.setWorkingYears(workInfo.getWorkingYears());
        this.workInfo.setCompanyName(workInfo.getCompanyName());
        this.workInfo.setCompanyPhone(workInfo.getCompanyPhone());
        this.workInfo.setCompanyAddr(workInfo.getCompanyAddr());
        this.workInfo.setCompanyDetailAddr(workInfo.getCompanyDetailAddr());
        this.workInfo.setWorkImgState(workInfo.getWorkImgState());
    }

    private void buildWorkTimePicker() {
        if (dictionary != null &&
                dictionary.getWorkTimeList() != null) {
            workTimeOptions = new ArrayList<>();
            for (DictionaryItem dictionaryItem : dictionary.getWorkTimeList()) {
                workTimeOptions.add(dictionaryItem.getValue());
            }
        }
        // The picker is tied to whichever activity is current when the dictionary reply arrives.
        workTimePicker = new com.bigkoo.pickerview.OptionsPickerView<>(new com.bigkoo.pickerview.OptionsPickerView
                .Builder(AppContext.getCurrentActivity(), new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the single column. For example, picking index 2 stores the
                // third work-time value as both the sent years and the shown years.
                workInfo.setWorkingYears(workTimeOptions.get(options1));
                workInfo.setWorkingYearsText(workTimeOptions.get(options1));
            }
        }));
        workTimePicker.setPicker(workTimeOptions);
    }

    private void loadDictionary() {
        ApiClient.create(UserService.class)
                .getDictionary(CommonConstants.WORK_DICTIONARY_TYPE)
                .enqueue(new NetworkCallback<ApiResponse<DictionaryData>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<DictionaryData>> call, Response<ApiResponse<DictionaryData>> response) {
                        dictionary = response.body().getData();
                        // The picker is built only here, right after the dictionary is stored, so
                        // it exists whenever showWorkTimePicker finds a dictionary.
                        buildWorkTimePicker();
                    }
                });
    }

    public void openWorkPhoto(View view) {
        // Request code 1 lets the current activity tell the work-photo result apart from the map
        // result, which uses code 2.
        Router.getInstance()
                .build("/factory/user/creditWorkPhoto")
                .navigation(AppContext.getCurrentActivity(), 1);
    }

    public void showWorkTimePicker(View view) {
        if (dictionary != null &&
                dictionary.getWorkTimeList() != null) {
            // Hides the keyboard first so it does not cover the picker.
            ViewUtils.hideKeyboard();
            workTimePicker.show();
        } else {
            ToastUtil.show(R.string.credit_no_dic);
        }
    }

    public void openMap(View view) {
        Router.getInstance()
                .build("/factory/user/GdMap")
                .navigation(AppContext.getCurrentActivity(), 2);
    }

    public void submitWorkInfo(View view) {
        // Company name, phone, address and detail address are required, in that order. Working
        // years and the coordinate are sent even when empty.
        if (TextUtils.isEmpty(workInfo.getCompanyName())) {
            DialogUtils.showMessageDialog(view.getContext(), view.getContext().getResources().getString(R.string.work_company_name_hint));
        } else if (TextUtils.isEmpty(workInfo.getCompanyPhone())) {
            DialogUtils.showMessageDialog(view.getContext(), view.getContext().getResources().getString(R.string.work_company_phone_hint));
        } else if (TextUtils.isEmpty(workInfo.getCompanyAddr())) {
            DialogUtils.showMessageDialog(view.getContext(), view.getContext().getResources().getString(R.string.work_company_address));
        } else if (TextUtils.isEmpty(workInfo.getCompanyDetailAddr())) {
            DialogUtils.showMessageDialog(view.getContext(), view.getContext().getResources().getString(R.string.work_company_address_hint));
        } else {
            saveWorkInfo(view);
        }
    }

    private void saveWorkInfo(final View view) {
        // Sends six fields from the model; the work image state is left out.
        WorkInfoSaveRequest params = new WorkInfoSaveRequest();
        params.setCompanyAddr(workInfo.getCompanyAddr());
        params.setCompanyCoordinate(workInfo.getCompanyCoordinate());
        params.setCompanyDetailAddr(workInfo.getCompanyDetailAddr());
        params.setCompanyName(workInfo.getCompanyName());
        params.setCompanyPhone(workInfo.getCompanyPhone());
        params.setWorkingYears(workInfo.getWorkingYears());
        ApiClient.create(UserService.class)
                .workInfoSaveOrUpdate(params)
                .enqueue(new NetworkCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // Shows the server message. Only confirming the dialog dismisses it and
                        // finishes the current activity.
                        DialogUtils.showMessageDialog(view.getContext(), response.body().getMsg(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                AppContext.finishCurrentActivity();
                            }
                        });
                    }
                });
    }

    public WorkInfoModel getWorkInfo() {
        return workInfo;
    }
}
