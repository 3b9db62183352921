/*
 * Shows a MallListItem's banner list and click listener in a single Banner view. setData sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings refreshes the banner data on either bit and
 * applies the fixed banner configuration only on a full invalidation.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * Binds a MallListItem to a Banner. The item is not observed, so its data reaches the view only
 * through setData.
 */
public class MallBannerBinding extends ViewDataBinding{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes=null;
	@Nullable
	private static final SparseIntArray viewsWithIds=null;
	@Nullable
	private MallListItem data;
	// one bit per bound property; set bits still need to be bound
	private long mDirtyFlags=-1L;
	@NonNull
	private final Banner banner;
	public MallBannerBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View view){
		super(bindingComponent,view,0);
		// The layout's only view, in slot 0, is the Banner itself, which is also the root.
		this.banner=(Banner)mapBindings(bindingComponent,view,1,includes,viewsWithIds)[0];
		this.banner.setTag(null);
		setRootTag(view);
		// Sets bit 0x2 alone, so the first pass runs both the data step and the configuration
		// step.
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
			setData((MallListItem)variable);
		}else{
			variableSet=false;
		}
		return variableSet;
	}
	public void setData(@Nullable MallListItem data){
		// Stored with no updateRegistration call; notifyPropertyChanged(42) then tells this
		// binding's own observers that the variable changed.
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
		MallListItem data=this.data;
		ArrayList banners=null;
		OnBannerListener onBannerListener=null;
		// With a null item both values stay null and are still passed to setBannerData.
		if((dirtyFlags&0x3L)!=0){
			if(data!=null){
				banners=data.getBanners();
				onBannerListener=data.getListener();
			}
		}
		if((dirtyFlags&0x3L)!=0){
			BindingAdapters.setBannerData(this.banner,banners,onBannerListener);
		}
		// Only invalidateAll's bit 0x2 reaches this step. Example: setData after the first pass
		// gives flags 0x1, where 0x1&0x3 is nonzero but 0x1&0x2 is zero, so the data refreshes
		// without reconfiguring the banner.
		if((dirtyFlags&0x2L)!=0){
			BindingAdapters.configureBanner(this.banner,0.0F,0.4F);
		}
	}
	@NonNull
	public static MallBannerBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent){
		if(!"layout/mall_banner_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
		}
		return new MallBannerBinding(bindingComponent,view);
	}
}
