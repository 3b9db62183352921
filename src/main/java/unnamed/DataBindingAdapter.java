/*
 * Row adapter that inflates each item layout through data binding and stores the binding on the
 * row's root view. It builds DataBindingViewHolder holders, so item code can read the binding back
 * with getBinding. Layouts that are not data-binding layouts fall back to the base class's normal
 * inflation.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatro.loan.R;

import java.util.List;

public abstract class DataBindingAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K>{
    public DataBindingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // DataBindingUtil.inflate returns null for a layout without data binding. Such rows are
        // inflated normally and carry no binding tag, so getBinding returns null for them.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }

        View view = binding.getRoot();
        // This tag key is the one DataBindingViewHolder.getBinding reads. Both sides must use the
        // same id.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    /**
     * Rows are always DataBindingViewHolders, also for raw anonymous adapters whose holder type
     * BaseQuickAdapter cannot read from the type arguments.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) {
        return (K) new DataBindingViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
