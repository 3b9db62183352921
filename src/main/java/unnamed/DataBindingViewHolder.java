/*
 * Reads back the binding that the adapters' getItemView stored on the row's root view, or null
 * when that row was inflated without data binding.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatro.loan.R;

public class DataBindingViewHolder extends BaseViewHolder{
    public DataBindingViewHolder(View view) {
        super(view);
    }

    public ViewDataBinding getBinding() {
        return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
    }
}
