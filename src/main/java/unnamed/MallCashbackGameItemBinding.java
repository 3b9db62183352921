/*
 * Shows an AdItem in a LinearLayout row, as an image loaded from its path and a title text.
 * setData sets bit 0x1 and invalidateAll sets bit 0x2, and either bit refreshes both views
 * together in executeBindings. The item is not observed, and bind accepts only a root view tagged
 * for this layout.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.loan.R;

public class MallCashbackGameItemBinding extends ViewDataBinding{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes=null;
	@Nullable
	private static final SparseIntArray viewsWithIds=null;
	@Nullable
	private AdItem data;
	// one bit per bound property; set bits still need to be bound
	private long mDirtyFlags=-1L;
	@NonNull
	private final LinearLayout root;
	@NonNull
	private final ImageView imageView;
	@NonNull
	private final TextView textView;
	public MallCashbackGameItemBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View view){
		super(bindingComponent,view,0);
		// Three views, all found by tag: the root at 0, the image at 1 and the text at 2.
		Object[] bindings=mapBindings(bindingComponent,view,3,includes,viewsWithIds);
		this.root=(LinearLayout)bindings[0];
		this.root.setTag(null);
		this.imageView=(ImageView)bindings[1];
		this.imageView.setTag(null);
		this.textView=(TextView)bindings[2];
		this.textView.setTag(null);
		setRootTag(view);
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
		if(42==variableId){
			setData((AdItem)variable);
		}else{
			variableSet=false;
		}
		return variableSet;
	}
	public void setData(@Nullable AdItem data){
		// No updateRegistration here, so changes inside the item reach the views only when setData
		// is called again.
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
		AdItem data=this.data;
		String adName=null;
		String imagePath=null;
		// Both bits share mask 0x3, so there is no finer split: a new item or a full invalidation
		// reloads the image and resets the title. A null item leaves both values null.
		if((dirtyFlags&0x3L)!=0){
			if(data!=null){
				imagePath=data.getPath();
				adName=data.getTitle();
			}
		}
		if((dirtyFlags&0x3L)!=0){
			// Each pass looks up default_picture through the image view's resources and passes it
			// to loadImage with the path; the second drawable is null.
			BindingAdapters.loadImage(this.imageView,imagePath,getDrawableFromResource(this.imageView,R.drawable.default_picture),(Drawable)null,false,true);
			TextViewBindingAdapter.setText(this.textView,adName);
		}
	}
	@NonNull
	public static MallCashbackGameItemBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent){
		if(!"layout/mall_cashback_game_item_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
		}
		return new MallCashbackGameItemBinding(bindingComponent,view);
	}
}
