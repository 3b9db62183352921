/*
 * Multi-type adapter for the mall list. Type 0 rows use the banner layout and type 1 rows use the
 * goods layout, and both are bound through the same binding variable.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatro.loan.R;

import java.util.List;

public class MallHomeAdapter extends DataBindingMultiItemAdapter<MallListItem, DataBindingViewHolder> {

    public MallHomeAdapter(List<MallListItem> data) {
        super(data);

        addItemType( 0, R.layout.mall_banner);
        addItemType(1, R.layout.mall_item);

        setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // In the two-column grid, goods rows take one span and every other row takes two.
                // For example, position 0 (banner) returns 2 and fills the width, and position 1
                // (goods) returns 1.
                return getData().get(position).getItemType() == 1 ? 1 : 2;
            }
        });
    }

    @Override
    protected void convert(DataBindingViewHolder holder, MallListItem item)
    {
        bindItem(holder, item);
    }

    protected void bindItem(DataBindingViewHolder holder, MallListItem item)
    {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(42, item);
        // Binding is applied immediately so a reused row switches to its new item before it is
        // drawn.
        binding.executePendingBindings();
    }
}
