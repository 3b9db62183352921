/*
 * Manages the linker screen. The constructor loads the stored contacts from the server: the type
 * "10" entry fills the single ownerLinker, and every other entry becomes a row in the list the
 * adapter shows. The user edits ownerLinker in two ways. startContactPick launches the phone-book
 * picker, and the host activity passes the result to onContactPicked, which sets the name and
 * phone. showKinsfolkRelationPicker sets the relation. submitLinker checks all three values, saves
 * them as type "10", shows the server's message and finishes the activity when that message is
 * confirmed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.DialogUtils;
import com.eldatro.loan.utils.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 联系人信息. The direct-relative linker (relation picked, name and phone taken from the phone
 * book) is edited and saved; the other linkers stored on the server are listed.
 */
public class ContactLinkerPresenter extends PagingRecyclerBindings {

    // contact type of the direct-relative linker
    private static final String KINSFOLK_TYPE = "10";

    /**
     * Picker indexes map into this list in order. The picker is filled from this same list, so
     * options1 always stays in range.
     */
    private static final List<String> KINSFOLK_RELATIONS = Arrays.asList("父亲", "母亲", "配偶", "子女", "兄弟姐妹");

    /**
     * True only when at least one non-kinsfolk linker came back from the server; it stays false
     * when the list is empty or the response holds none.
     */
    public ObservableField<Boolean> hasLinkers = new ObservableField<>(false);

    /**
     * This one instance is shared by the server load, the contact pick, the relation picker and
     * submit, and getOwnerLinker exposes the same object. All of them change it in place rather
     * than replacing it.
     */
    private LinkerModel ownerLinker = new LinkerModel();

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place. Assigning a
     * new list to the field would leave the adapter showing the old one.
     */
    private List<LinkerModel> linkers = new ArrayList<>();

    public ContactLinkerPresenter() {
        setLayoutMode(0);
        setSelectedIndex(-1);
        setAdapter(new DataBindingAdapter<LinkerModel, DataBindingViewHolder>(R.layout.item_credit_linker, linkers) {
            @Override
            protected void convert(DataBindingViewHolder helper, LinkerModel item) {
                ViewDataBinding binding = helper.getBinding();
                binding.setVariable(42, item);
                binding.executePendingBindings();
            }
        });
        // Loading starts only after the adapter is set, because the callback calls getAdapter().
        loadLinkers();
    }

    private void loadLinkers() {
        ApiClient.create(UserService.class)
                .getContactInfoList()
                .enqueue(new NetworkCallback<ApiResponse<ListHolder<ContactInfo>>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<ListHolder<ContactInfo>>> call, Response<ApiResponse<ListHolder<ContactInfo>>> response) {
                        linkers.clear();
                        ListHolder<ContactInfo> holder = response.body().getData();
                        // A missing holder or list leaves the list empty, so hasLinkers becomes
                        // false.
                        if (holder != null && holder.getList() != null) {
                            for (ContactInfo info : holder.getList()) {
                                // KINSFOLK_TYPE.equals tolerates a null type, and such an entry
                                // goes to the list. If several entries have type "10", the last
                                // one processed is what ownerLinker holds.
                                if (KINSFOLK_TYPE.equals(info.getType())) {
                                    fillLinker(ownerLinker, info);
                                } else {
                                    LinkerModel linker = new LinkerModel();
                                    fillLinker(linker, info);
                                    linkers.add(linker);
                                }
                            }
                        }
                        hasLinkers.set(!linkers.isEmpty());
                        setCount(linkers.isEmpty() ? 1 : 0);
                        getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * Copies name, phone and relation only; the type is not kept on the model.
     */
    private static void fillLinker(LinkerModel linker, ContactInfo info) {
        linker.setName(info.getName());
        linker.setPhone(info.getPhone());
        linker.setRelation(info.getRelation());
    }

    public LinkerModel getOwnerLinker() {
        return ownerLinker;
    }

    // 选择通讯录联系人; the host activity hands the result to onContactPicked
    public void startContactPick(View view, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        ViewUtils.getActivity(view).startActivityForResult(intent, requestCode);
    }

    public void onContactPicked(Context context, Intent data) {
        // A null intent or an intent with no URI returns with ownerLinker unchanged.
        if (data == null || data.getData() == null) {
            return;
        }
        // The projection order fixes the columns: index 0 is the display name and index 1 is the
        // number, as read by getString below.
        Cursor cursor = context.getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            // Only the first row is used. An empty cursor leaves the linker unchanged.
            if (cursor.moveToFirst()) {
                ownerLinker.setName(cursor.getString(0));
                // Phone book numbers may hold spaces or dashes.
                String phone = cursor.getString(1);
                // Everything but digits and '+' is removed, so "12-34 56" becomes "123456" and "+1
                // 23" becomes "+123".
                ownerLinker.setPhone(phone == null ? null : phone.replaceAll("[^0-9+]", ""));
            }
        } finally {
            // In finally, so the cursor is closed even when a getString call throws.
            cursor.close();
        }
    }

    // 直系亲属关系
    public void showKinsfolkRelationPicker(View view) {
        ViewUtils.hideKeyboard();
        OptionsPickerView<String> relationPicker = new OptionsPickerView<>(new OptionsPickerView.Builder(ViewUtils.getActivity(view),
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The picker has one level, so only options1 matters; options2 and
                        // options3 are ignored.
                        ownerLinker.setRelation(KINSFOLK_RELATIONS.get(options1));
                    }
                }));
        relationPicker.setPicker(KINSFOLK_RELATIONS);
        relationPicker.show();
    }

    public void submitLinker(final View view) {
        // Checks run in order and show at most one message: relation first, then name and phone
        // together. The request is sent only when all three are non-empty.
        if (TextUtils.isEmpty(ownerLinker.getRelation())) {
            DialogUtils.showMessageDialog(view.getContext(), R.string.linker_relation_hint);
        } else if (TextUtils.isEmpty(ownerLinker.getName()) || TextUtils.isEmpty(ownerLinker.getPhone())) {
            DialogUtils.showMessageDialog(view.getContext(), R.string.linker_contact_hint);
        } else {
            ContactSaveRequest request = new ContactSaveRequest();
            request.setName(ownerLinker.getName());
            request.setPhone(ownerLinker.getPhone());
            request.setRelation(ownerLinker.getRelation());
            // The type is always KINSFOLK_TYPE, so this save only ever concerns the
            // direct-relative linker.
            request.setType(KINSFOLK_TYPE);
            ApiClient.create(UserService.class)
                    .contactSaveOrUpdate(request)
                    .enqueue(new NetworkCallback<ApiResponse>(new LoadingDialogUtils().createLoadingDialog(view.getContext())) {
                        @Override
                        public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                            // The activity is resolved from the view when the response arrives.
                            // Clicking the message's button dismisses the dialog and then finishes
                            // that activity.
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
    }
}
