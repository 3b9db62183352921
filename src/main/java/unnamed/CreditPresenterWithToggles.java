/*
 * Variant of the credit screen that splits the items into required and optional lists and shows
 * them in two expandable sections. The constructor opens one section based on mode and then sets
 * up loading and clicks. Each successful load clears both lists and rebuilds them through
 * bindItems. Clicks read the item model from the view tag R.id.ultra_data_tag, and the two toggle
 * methods flip each section's expanded flag.
 */
package unnamed;

import android.databinding.ObservableField;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatro.loan.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CreditPresenterWithToggles extends BaseCreditPresenter {
    /**
     * ObservableField values, so bound views update on set without a property notification. Both
     * start false, so get() never returns null.
     */
    public ObservableField<Boolean> firstExpanded = new ObservableField<>(false);
    public ObservableField<Boolean> secondExpanded = new ObservableField<>(false);
    public View.OnClickListener itemClickListener;

    private List<CreditItemModel> requiredItems = new ArrayList<>();
    private List<CreditItemModel> optionalItems = new ArrayList<>();

    public CreditPresenterWithToggles(String mode) {
        // Only "0" opens the second section, and any other value, null included, opens the first.
        // The other section stays collapsed until toggled.
        if ("0".equals(mode)) {
            secondExpanded.set(true);
        } else {
            firstExpanded.set(true);
        }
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
    protected void onUserAuthLoaded(UserAuthInfo userAuthInfo) {
        // Both lists are cleared before bindItems, so a reload replaces the items rather than
        // appending a second copy.
        requiredItems.clear();
        optionalItems.clear();

        bindItems(userAuthInfo);
    }

    @Override
    protected void addItem(CreditItemModel item) {
        // Required items go to the first list and the rest to the second, each keeping the config
        // order.
        if (item.isMustFilled()) {
            requiredItems.add(item);
        } else {
            optionalItems.add(item);
        }
    }

    @Override
    protected void onItemsLoaded() {
        // Raised once both lists are complete, so bound views read the finished lists.
        notifyPropertyChanged(35);
        notifyPropertyChanged(74);
    }

    /**
     * Flips the flag on each call, so two clicks return the section to its previous state.
     */
    public void toggleFirst(View toggle) {
        if (firstExpanded.get()) {
            firstExpanded.set(false);
        } else {
            firstExpanded.set(true);
        }
    }

    public void toggleSecond(View toggle) {
        if (secondExpanded.get()) {
            secondExpanded.set(false);
        } else {
            secondExpanded.set(true);
        }
    }

    public List<CreditItemModel> getRequiredItems() {
        return requiredItems;
    }

    public List<CreditItemModel> getOptionalItems() {
        return optionalItems;
    }
}
