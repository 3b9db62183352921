/*
 * List variant of the credit screen, backed by a single list of items shown through a data-binding
 * adapter. The refresh presenter's fetchData calls loadUserAuth. When the reply arrives, the items
 * list is cleared if a refresh is under way, a count is set, and bindItems appends the new rows. A
 * row click looks up the model in the same list by its position and passes it to handleItemClick.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.eldatro.loan.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CreditCenterPresenter extends BaseCreditPresenter {

    /**
     * Row positions index this list directly in onItemClick, so it must keep the same order as the
     * adapter's rows.
     */
    private List<CreditItemModel> items = new ArrayList<>();

    public CreditCenterPresenter() {
        setupAdapter();
    }

    private void setupAdapter() {
        setLayoutMode(0);
        setSelectedIndex(-1);

        setAdapter(new DataBindingAdapter(R.layout.item_credit_center, items) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindItem((DataBindingViewHolder) helper, (CreditItemModel) item);
            }

            protected void bindItem(DataBindingViewHolder helper, CreditItemModel data) {
                ViewDataBinding binding = helper.getBinding();
                binding.setVariable(42, data);
                // Applies the new variable at once, so a recycled row does not briefly show the
                // previous item's data.
                binding.executePendingBindings();
            }
        });

        setPresenter(new RefreshLoadPresenter() {
            @Override
            public void onRefreshLayoutReady(PtrFrameLayout layout) {
            }

            @Override
            public void onAdapterReady(BaseQuickAdapter adapter) {
                // Sets the adapter's preload number to 20.
                adapter.setPreLoadNumber(20);
            }

            @Override
            public void fetchData() {
                loadUserAuth();
            }
        });

        setTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClick(view, items.get(position));
            }
        });
    }

    @Override
    protected void onUserAuthLoaded(UserAuthInfo userAuth) {
        // This runs before bindItems appends, so a refresh replaces the rows instead of adding a
        // second copy.
        getPresenter().clearIfRefreshing(items);

        if (userAuth == null) {
            setCount(1);
        } else {
            setCount(0);
            bindItems(userAuth);
        }
    }

    @Override
    protected void addItem(CreditItemModel item) {
        items.add(item);
    }

    /**
     * Left empty because the adapter's list already holds the new items.
     */
    @Override
    protected void onItemsLoaded() {
    }
}
