/*
 * Paged list of orders for one order type. The adapter renders OrderItemModel rows from items, and
 * the refresh presenter calls loadOrders for each page. bindOrders turns each page of
 * MallOrderInfo into rows. A tap on a row button goes to OrderActions with that row's button type.
 * A tap elsewhere on the row opens the detail screen for the row's id.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatro.loan.R;
import com.eldatro.loan.network.api.OrderService;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OrderListPresenter extends PagingRecyclerBindings {
    /**
     * The adapter renders this same list, so rows are added in place, and click positions index
     * straight into it.
     */
    private ArrayList<OrderItemModel> items;
    private String orderType;

    public OrderListPresenter(String orderType) {
        this.orderType = orderType;
        items = new ArrayList<>();
        setupAdapter();
    }

    private void setupAdapter() {
        setLayoutMode(0);
        setAdapter(new DataBindingAdapter(R.layout.order_item, items) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                bindItem((DataBindingViewHolder) holder, (OrderItemModel) item);
            }

            protected void bindItem(DataBindingViewHolder holder, OrderItemModel order) {
                ViewDataBinding binding = holder.getBinding();
                // Puts the row model on the layout's binding variable and executes at once, so the
                // row shows current values before it is drawn.
                binding.setVariable(42, order);
                binding.executePendingBindings();
                // Registering both child ids sends their taps to onSimpleItemChildClick.
                holder.addOnClickListener(R.id.button1);
                holder.addOnClickListener(R.id.button2);
            }
        });
        setPresenter(new RefreshLoadPresenter() {
            @Override
            public void onRefreshLayoutReady(PtrFrameLayout ptrFrame) {
            }

            @Override
            public void onAdapterReady(BaseQuickAdapter adapter) {
                // Asks for the next page when five items remain before the end of the list.
                adapter.setPreLoadNumber(5);
            }

            @Override
            public void fetchData() {
                loadOrders();
            }

        });
        setTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderItemModel order = items.get(position);
                // Any other child id falls out of the switch and does nothing.
                switch (view.getId()) {
                    case R.id.button1:
                        OrderActions.getInstance().onOrderButtonClick(view, order.getFirstButtonType(), order.getId(),
                            order.getContractUrl());
                        return;

                    case R.id.button2:
                        OrderActions.getInstance().onOrderButtonClick(view, order.getSecondButtonType(), order.getId(),
                            order.getContractUrl());
                        return;
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the orderDetail route with the tapped row's order id.
                Router.getInstance().build("/factory/order/orderDetail")
                    .withString("id", items.get(position).getId()).navigation();
            }
        });
    }

    private void loadOrders() {
        // The page number comes from the refresh presenter. That presenter and the count
        // observable are also handed to NetworkCallback.
        ApiClient.create(OrderService.class).getOrderList(orderType, getPresenter().getCurrentPage())
            .enqueue(new NetworkCallback<ApiResponse<ListHolder<MallOrderInfo>>>(getPresenter(), getCountObservable()) {
                @Override
                public void onSuccess(Call<ApiResponse<ListHolder<MallOrderInfo>>> call,
                                      Response<ApiResponse<ListHolder<MallOrderInfo>>> response) {
                    bindOrders(response.body().getData().getList());
                }
            });
    }

    private void bindOrders(List<MallOrderInfo> list) {
        // Runs before the empty check, so even a refresh that returns no orders passes items to
        // clearIfRefreshing.
        getPresenter().clearIfRefreshing(items);
        if (list == null || list.isEmpty()) {
            // A null or empty page sets the count to 1 and adds no rows. Any non-empty page sets
            // it to 0.
            setCount(1);
            return;
        }
        setCount(0);
        for (MallOrderInfo order : list) {
            OrderItemModel item = new OrderItemModel();
            item.setId(order.getId());
            item.setNo(order.getOrderNo());
            item.setTime(order.getCreateTime());
            item.setName(order.getGoodsName());
            item.setPrice(order.getGoodsPrice());
            item.setStatus(order.getState());
            item.setStatusStr(order.getStateStr());
            item.setListStateStr(order.getListStateStr());
            item.setContractUrl(order.getUrl());
            // Button slots come from the order's buttons map, sorted by key.
            OrderActions.getInstance().fillButtons(order.getButtons(), item);
            items.add(item);
        }
    }
}
