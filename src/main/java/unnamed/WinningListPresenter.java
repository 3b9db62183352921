/*
 * Paged list of winning records shown with the winning_item layout. Unlike the order list, it
 * requests the first page from its constructor. After that, the refresh presenter requests further
 * pages through loadWinners. Each page of WinningRecord becomes OrderSummary rows in winners, the
 * list the adapter renders.
 */
package unnamed;

import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatro.loan.R;
import com.eldatro.loan.network.api.OrderService;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WinningListPresenter extends PagingRecyclerBindings {
    private ArrayList<OrderSummary> winners;

    public WinningListPresenter() {
        winners = new ArrayList<>();
        setupAdapter();
        // Must follow setupAdapter, because loadWinners reads getPresenter() for the page number
        // and passes it to the callback.
        loadWinners();
    }

    private void setupAdapter() {
        setSelectedIndex(0);
        setLayoutMode(0);
        setAdapter(new DataBindingAdapter(R.layout.winning_item, winners) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                bindItem((DataBindingViewHolder) holder, (OrderSummary) item);
            }

            protected void bindItem(DataBindingViewHolder holder, OrderSummary winner) {
                ViewDataBinding binding = holder.getBinding();
                binding.setVariable(42, winner);
                binding.executePendingBindings();
            }
        });
        setPresenter(new RefreshLoadPresenter() {
            @Override
            public void onRefreshLayoutReady(PtrFrameLayout ptrFrame) {}

            @Override
            public void onAdapterReady(BaseQuickAdapter adapter) {
                // Asks for the next page when five items remain before the end of the list.
                adapter.setPreLoadNumber(5);
            }

            @Override
            public void fetchData() {
                loadWinners();
            }
        });
    }

    public void loadWinners() {
        ApiClient.create(OrderService.class).getWinningList(getPresenter().getCurrentPage())
            .enqueue(new NetworkCallback<ApiResponse<ListHolder<WinningRecord>>>(getPresenter(), getCountObservable()) {
                @Override
                public void onSuccess(Call<ApiResponse<ListHolder<WinningRecord>>> call,
                                      Response<ApiResponse<ListHolder<WinningRecord>>> response) {
                    bindWinners(response.body().getData().getList());
                }
            });
    }

    private void bindWinners(List<WinningRecord> list) {
        // Runs before the empty check, so even a refresh with no records reaches
        // clearIfRefreshing.
        getPresenter().clearIfRefreshing(winners);
        if (list == null || list.isEmpty()) {
            // A null or empty page sets the count to 1 and adds no rows. Any non-empty page sets
            // it to 0.
            setCount(1);
            return;
        }
        setCount(0);
        for (WinningRecord record : list) {
            OrderSummary summary = new OrderSummary();
            // The record's amount becomes the summary's price.
            summary.setPrice(record.getAmount());
            summary.setTime(record.getCreateTime());
            // The status is the record's stateStr. Other record fields are not copied.
            summary.setStatus(record.getStateStr());
            winners.add(summary);
        }
    }
}
