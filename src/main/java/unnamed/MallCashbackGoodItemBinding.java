/*
 * Shows a GoodsItem's price text and amount text in two text views of a LinearLayout row. setData
 * stores the item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads both
 * texts and sets them whenever either bit is present. The item is not observed, so edits to it
 * show only after setData is called again.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MallCashbackGoodItemBinding extends ViewDataBinding{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes=null;
	@Nullable
	private static final SparseIntArray viewsWithIds=null;
	@Nullable
	private GoodsItem data;
	// one bit per bound property; set bits still need to be bound
	private long mDirtyFlags=-1L;
	@NonNull
	private final LinearLayout root;
	@NonNull
	private final TextView priceView;
	@NonNull
	private final TextView amountView;
	public MallCashbackGoodItemBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View view){
		super(bindingComponent,view,0);
		// Three tagged views: the root at 0, the price at 1 and the amount at 2; no id map is
		// used.
		Object[] bindings=mapBindings(bindingComponent,view,3,includes,viewsWithIds);
		this.root=(LinearLayout)bindings[0];
		this.root.setTag(null);
		this.priceView=(TextView)bindings[1];
		this.priceView.setTag(null);
		this.amountView=(TextView)bindings[2];
		this.amountView.setTag(null);
		setRootTag(view);
		// Sets the flags to 2, replacing the initial all-ones value, so the first pass binds both
		// texts even before any item is set.
		invalidateAll();
	}
	@Override
	public void invalidateAll(){
		synchronized (this){
			mDirtyFlags=2;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings(){
		synchronized (this){
			return mDirtyFlags!=0;
		}
	}
	@Override
	public boolean setVariable(int variableId,@Nullable Object variable){
		boolean variableSet=true;
		// Other ids return false and leave data unchanged.
		if(42==variableId){
			setData((GoodsItem)variable);
		}else{
			variableSet=false;
		}
		return variableSet;
	}
	public void setData(@Nullable GoodsItem data){
		this.data=data;
		synchronized (this){
			mDirtyFlags|=0x1L;
		}
		notifyPropertyChanged(42);
		super.requestRebind();
	}
	@Override
	protected boolean onFieldChange(int localFieldId,Object object,int fieldId){
		switch (localFieldId){
			default:return false;
		}
	}
	@Override
	protected void executeBindings(){
		long dirtyFlags=0;
		synchronized (this){
			dirtyFlags=mDirtyFlags;
			mDirtyFlags=0;
		}
		GoodsItem data=this.data;
		String priceText=null;
		String amountText=null;
		// A null item leaves both strings null, and they are still passed to setText.
		if((dirtyFlags&0x3L)!=0){
			if(data!=null){
				priceText=data.getPriceText();
				amountText=data.getAmountText();
			}
		}
		// Both texts share mask 0x3, so they are always set together.
		if((dirtyFlags&0x3L)!=0){
			TextViewBindingAdapter.setText(this.priceView,priceText);
			TextViewBindingAdapter.setText(this.amountView,amountText);
		}
	}
	@NonNull
	public static MallCashbackGoodItemBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent){
		// Any root not inflated from this layout, including one with no tag, makes the check
		// throw.
		if(!"layout/mall_cashback_good_item_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
		}
		return new MallCashbackGoodItemBinding(bindingComponent,view);
	}
}
