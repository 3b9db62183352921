/*
 * Adapter that shows AdItem rows with the mall_cashback_game_item layout and hands each row's item
 * to that row's data binding.
 */
package unnamed;

import android.databinding.ViewDataBinding;

import com.eldatro.loan.R;

import java.util.List;

public class CashbackGameAdapter extends DataBindingAdapter<AdItem, DataBindingViewHolder> {

    public CashbackGameAdapter(List<AdItem> data)
    {
        super(R.layout.mall_cashback_game_item, data);
    }

    @Override
    protected void convert(DataBindingViewHolder holder, AdItem item)
    {
        bindItem(holder, item);
    }

    protected void bindItem(DataBindingViewHolder holder, AdItem item)
    {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(42, item);
        // executePendingBindings applies the new item right away, so a recycled row does not show
        // the previous item's values for a frame.
        binding.executePendingBindings();
    }
}
