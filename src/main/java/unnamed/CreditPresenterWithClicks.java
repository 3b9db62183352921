/*
 * Variant of the credit screen that splits the items into a required list and an optional list,
 * and exposes both through getters for data binding. Each successful load clears both lists,
 * rebuilds them through bindItems, and then raises two property-change notifications. Clicks
 * arrive through a shared listener that reads the item model from the clicked view's tag.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatro.loan.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CreditPresenterWithClicks extends BaseCreditPresenter {

    /**
     * The bound item views must carry their CreditItemModel under R.id.ultra_data_tag, because the
     * listener casts that tag and passes it on.
     */
    public View.OnClickListener itemClickListener;

    private List<CreditItemModel> requiredItems = new ArrayList<>();
    private List<CreditItemModel> optionalItems = new ArrayList<>();

    public CreditPresenterWithClicks() {
        initListeners();
    }

    private void initListeners() {
        setPresenter(new RefreshLoadPresenter() {
            @Override
            public void onRefreshLayoutReady(PtrFrameLayout layout) {

            }

            @Override
            public void onAdapterReady(BaseQuickAdapter adapter) {

            }

            @Override
            public void fetchData() {
                loadUserAuth();
            }
        });

        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleItemClick(view, (CreditItemModel) view.getTag(R.id.ultra_data_tag));
            }
        };
    }

    @Override
    protected void onUserAuthLoaded(UserAuthInfo userAuth) {
        // Both lists are cleared before bindItems, so a reload replaces the previous items instead
        // of appending to them.
        requiredItems.clear();
        optionalItems.clear();

        bindItems(userAuth);
    }

    @Override
    protected void addItem(CreditItemModel item) {
        // Items go to a list by their required flag, keeping the config order within each list.
        if (item.isMustFilled()) {
            requiredItems.add(item);
        } else {
            optionalItems.add(item);
        }
    }

    @Override
    protected void onItemsLoaded() {
        // Raised after both lists are complete, so bound views read the finished lists.
        notifyPropertyChanged(35);
        notifyPropertyChanged(74);
    }

    public List<CreditItemModel> getRequiredItems() {
        return requiredItems;
    }

    public List<CreditItemModel> getOptionalItems() {
        return optionalItems;
    }
}
