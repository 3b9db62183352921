/*
 * Drives a photo grid screen whose tiles live in one list that feeds a data-binding adapter. A
 * grid tap on a tile whose loading image is visible raises the loading flag, which shows the
 * camera panel. onCameraClick then lowers the flag and opens the picker with a file name derived
 * from the tile count. Nothing here fills tiles or imageFiles after the first slot. onSubmitClick
 * flattens imageFiles into one parameter map, signs and uploads it as multipart, then shows the
 * server message and finishes the activity with result 1.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.DialogUtils;
import com.eldatro.loan.utils.LoadingDialogUtils;
import com.eldatro.loan.utils.MoneyFormatter;
import com.rd.logic.PhotoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 工作证明照片: up to three photos in a grid. The last tile is the empty slot; tapping it opens the
 * camera panel (shown while loading is true), whose tap starts the photo picker. The host activity
 * puts each cropped photo into its slot; submit uploads the photos.
 */
public class CreditPhotoViewModel extends PagingRecyclerBindings {

    /**
     * The same list is handed to the adapter below, and onCameraClick uses its size to name the
     * next photo file.
     */
    public List<ViewVisibilityModel> images = new ArrayList<>();

    /**
     * Read only at submit time, when it is turned into the parameter map for both headers and
     * body.
     */
    public WorkImageFiles imageFiles = new WorkImageFiles();

    /**
     * True while the camera panel is shown; a tap on an eligible tile sets it and opening the
     * picker clears it.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(false);

    public ObservableField<Boolean> enabled = new ObservableField<>(false);

    public ObservableField<Drawable> photo = new ObservableField<>();

    public CreditPhotoViewModel() {
        // The first empty slot, as the host adds the later ones.
        ViewVisibilityModel emptySlot = new ViewVisibilityModel();
        emptySlot.setErrorVisibility(View.VISIBLE);
        images.add(emptySlot);

        // A three-column grid with grid spacing
        setLayoutMode(3);
        setSelectedIndex(3);
        setRowCount(3);
        setAdapter(new DataBindingAdapter<ViewVisibilityModel, DataBindingViewHolder>(R.layout.item_work_photo, images) {
            @Override
            protected void convert(DataBindingViewHolder helper, ViewVisibilityModel item) {
                ViewDataBinding binding = helper.getBinding();
                // Hands the tile model to the item layout; executePendingBindings applies it at
                // once, so a recycled holder never shows the previous tile for a frame.
                binding.setVariable(42, item);
                binding.executePendingBindings();
            }
        });
        setTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the empty slot, which still shows its loading image, takes a new photo.
                if (images.get(position).getLoadingVisibility() == View.VISIBLE) {
                    loading.set(true);
                }
            }
        });
        setCount(0);
    }

    /**
     * With only the initial empty tile, images.size() is 1, so the first photo crops to
     * work_photo_1.jpg; each tile added to the list raises that number by one.
     */
    public void onCameraClick(View view) {
        // Clearing the flag first hides the camera panel whether or not a photo is then chosen.
        loading.set(false);
        // Each slot crops to its own file, so earlier photos are kept.
        PhotoManager.getInstance().showPicker(view, "work_photo_" + images.size() + ".jpg");
    }

    public void onSubmitClick(final View view) {
        // One map serves both the signature headers and the multipart body, so the signed values
        // are exactly the uploaded ones.
        Map<String, Object> params = MoneyFormatter.toMap(imageFiles);
        // Only onSuccess is overridden here, so any other outcome of the request is left to
        // NetworkCallback.
        ApiClient.create(UserService.class)
                .workImgSave(RequestSigner.getInstance().buildSignedHeaders(params), MultipartUtils.toParts(params))
                .enqueue(new NetworkCallback<ApiResponse>(new LoadingDialogUtils().createLoadingDialog(view.getContext())) {
                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // The activity is looked up from the clicked view when the reply arrives;
                        // it is the one whose result is set and which is finished after the dialog
                        // is confirmed.
                        final Activity activity = ViewUtils.getActivity(view);
                        DialogUtils.showMessageDialog(activity, response.body().getMsg(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismiss();
                                // Result code 1 tells the work info screen the photos are uploaded.
                                activity.setResult(1);
                                activity.finish();
                            }
                        });
                    }
                });
    }
}
