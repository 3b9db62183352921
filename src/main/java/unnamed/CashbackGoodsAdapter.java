/*
 * Binds each GoodsItem into the cashback goods row layout.
 */
package unnamed;

import android.databinding.ViewDataBinding;

import com.eldatro.loan.R;

import java.util.List;

public class CashbackGoodsAdapter extends DataBindingAdapter<GoodsItem, DataBindingViewHolder> {
    public CashbackGoodsAdapter(List<GoodsItem> list) {
        super(R.layout.mall_cashback_good_item, list);
    }

    @Override
    protected void convert(DataBindingViewHolder holder, GoodsItem item) {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(42, item);
        // Applies the item at once rather than on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        binding.executePendingBindings();
    }
}
