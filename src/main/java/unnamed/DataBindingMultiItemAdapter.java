/*
 * Multi-type version of the data-binding row adapter: the base class picks the layout from each
 * item's type, and every inflated row keeps its binding on the root view. The binding is stored
 * under the same tag key that DataBindingViewHolder reads. The holder class itself is left to the
 * base class, so the tag can be read from the row's root view whatever the holder type.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eldatro.loan.R;

import java.util.List;

public abstract class DataBindingMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public DataBindingMultiItemAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // No binding means the layout has no data binding, so the base class inflates it normally
        // and no tag is set.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }

        View view = binding.getRoot();
        // Stored on the root view so it can be read back per row later without inflating again.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
