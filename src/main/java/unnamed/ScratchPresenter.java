/*
 * Drives a scratch card. The constructor loads the card info, the erase listener hides the
 * scratched view once erasing completes, onScratch submits the scratch, and openScratchPages
 * routes to the winnings pages. loadScratchInfo copies the server answer into the shared
 * ScratchResult, stores the bound flag that onScratch later sends, and then calls onLoaded for
 * subclasses. The load is asynchronous, so until it succeeds bound is false and the result fields
 * are unset.
 */
package unnamed;

import android.view.View;

import com.rd.views.ScratchView;
import com.eldatro.loan.network.api.OrderService;

import retrofit2.Call;
import retrofit2.Response;

public class ScratchPresenter {
    private ScratchView.OnEraseListener listener;
    private ScratchResult result;
    private String scratchId;
    private boolean bound;

    public ScratchPresenter(String scratchId) {
        this.scratchId = scratchId;
        result = new ScratchResult();
        loadScratchInfo();
        listener = new ScratchView.OnEraseListener() {
            @Override
            public void onEraseProgress(int percent) {
                //unused
            }

            @Override
            public void onEraseComplete(View view) {
                view.setVisibility(View.GONE);
            }
        };
    }

    private void loadScratchInfo() {
        ApiClient.create(OrderService.class).scratchInit(scratchId)
                .enqueue(new NetworkCallback<ApiResponse<LuckyGameInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<LuckyGameInfo>> call,
                                          Response<ApiResponse<LuckyGameInfo>> response) {
                        LuckyGameInfo data = response.body().getData();
                        getResult().setTips(data.getLuckyTip());
                        getResult().setMoney(data.getLuckyResult());
                        getResult().setGame(data.isGame());
                        // e.g. 刮刮卡试玩网址
                        getResult().setUrl(data.getUrl());
                        // Saved for onScratch, which passes it to doScratch. A scratch sent before
                        // this callback runs uses the default value false.
                        bound = data.isBoud();
                        onLoaded();
                    }
                });
    }

    /**
     * button is not used. prepareView is hidden only after doScratch succeeds.
     */
    public void onScratch(View button, View prepareView) {
        ApiClient.create(OrderService.class).doScratch(scratchId, bound)
                .enqueue(new NetworkCallback<ApiResponse>() {

                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // The preparation view is hidden only inside onSuccess, that is, only
                        // after the scratch request has succeeded.
                        prepareView.setVisibility(View.GONE);
                    }
                });
    }

    public void openScratchPages(View v) {
        //打开我的->中奖记录
        Router.getInstance().build("/factory/main").withInt("type", 2).navigation();
        Router.getInstance().build("/factory/order/winningList").navigation();
    }

    /**
     * Template method
     */
    protected void onLoaded() {
    }

    public ScratchResult getResult() {
        return result;
    }

    public ScratchView.OnEraseListener getListener() {
        return listener;
    }
}
