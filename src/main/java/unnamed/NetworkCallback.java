/*
 * Base Retrofit callback that sends each response either to the subclass's onSuccess or to shared
 * failure handling. The constructor chosen decides which optional collaborators are updated on
 * each outcome: a loading dialog marked as succeeded or failed, an observable placeholder state,
 * or a paging presenter that copies page info and is told loading has finished. Transport failures
 * go to onFailure, which passes API errors to ResponseErrorHandler before it sets the placeholder
 * state.
 */
package unnamed;

import android.databinding.ObservableInt;

import com.eldatro.loan.R;
import com.rd.views.PlaceholderLayout;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调抽象类
 */
public abstract class NetworkCallback<T> implements Callback<T> {
    private ObservableInt loadingState;
    private RefreshLoadPresenter pagingController;
    private com.xiasuhuei321.loadingdialog.view.LoadingDialog loadingDialog;

    public NetworkCallback() {

    }

    public NetworkCallback(com.xiasuhuei321.loadingdialog.view.LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public NetworkCallback(RefreshLoadPresenter pagingController, ObservableInt loadingState) {
        this.pagingController = pagingController;
        this.loadingState = loadingState;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Paging is updated before the outcome is checked, so page info is copied from any
        // ApiResponse body, even an unsuccessful one.
        handlePaging(response);
        // Success needs both a 2xx status and a non-null body; a 2xx response with a null body
        // goes to handleUnsuccessful.
        if (response.body() != null && response.isSuccessful()) {
            onSuccess(call, response);
            if (loadingDialog != null) {
                loadingDialog.loadSuccess();
            }
        } else {
            handleUnsuccessful(call, response);
            if (loadingDialog != null) {
                loadingDialog.loadFailed();
            }
        }
    }

    /**
     * Public so subclasses can override it. handlePaging(null) only ends loading and copies no
     * page info.
     */
    public void handleUnsuccessful(Call<T> call, Response<T> response) {
        handlePaging(null);
        // body不为空且响应码小于400时不提示网络错误
        if (response.body() != null && response.code() < 400) {
            setLoadingState(PlaceholderLayout.STATUS_FAILED);
        } else {
            setLoadingState(PlaceholderLayout.STATUS_NETWORK);
            ToastUtil.show(R.string.app_network_error);
        }
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handlePaging(null);
        if (loadingDialog != null) {
            loadingDialog.loadFailed();
        }
        //ApiCode handle
        if (t instanceof ApiException) {
            ResponseErrorHandler.handleError(((ApiException) t).getResponse(), call, this);
        }
        if (t instanceof IOException) {
            setLoadingState(PlaceholderLayout.STATUS_NETWORK);
            ToastUtil.show(R.string.app_network_error);
        } else {
            setLoadingState(PlaceholderLayout.STATUS_FAILED);
        }
        t.printStackTrace();
    }

    // 2：请求失败，3：网络错误
    private void setLoadingState(int state) {
        // Callbacks built without a state object skip this silently.
        if (this.loadingState != null) {
            this.loadingState.set(state);
        }
    }

    private void handlePaging(Response<T> response) {
        if (pagingController != null) {
            // A null response or a body that is not an ApiResponse skips the page copy, but
            // finishLoading still runs.
            if (response != null && response.body() instanceof ApiResponse) {
                ApiResponse body = (ApiResponse) response.body();
                pagingController.copyPageInfo(body.getPage());
            }
            pagingController.finishLoading();
        }
    }
}
