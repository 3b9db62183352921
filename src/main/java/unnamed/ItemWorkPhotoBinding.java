/*
 * Shows a ViewVisibilityModel in a frame that holds three images and one text view. The model's
 * text is loaded as an image path into imageTwo, and its error, loading and content visibilities
 * go to imageOne, imageThree and textView. setData observes the model in slot 0, and onChangeData
 * turns each reported field id into one dirty bit. executeBindings later takes those bits, calls
 * only the getters whose mask they touch and applies the results. bind accepts only a root view
 * tagged for this layout.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemWorkPhotoBinding extends ViewDataBinding{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes=null;
	@Nullable
	private static final SparseIntArray viewsWithIds=null;
	@Nullable
	private ViewVisibilityModel data;
	// one bit per bound property; set bits still need to be bound
	private long mDirtyFlags=-1L;
	@NonNull
	public final ImageView imageOne;
	@NonNull
	public final ImageView imageTwo;
	@NonNull
	public final ImageView imageThree;
	@NonNull
	private final FrameLayout frameLayout;
	@NonNull
	private final TextView textView;
	public ItemWorkPhotoBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View view){
		// The 1 reserves one observed-object slot, the one setData fills through
		// updateRegistration(0, ...).
		super(bindingComponent,view,1);
		// viewsWithIds is null, so all five views are found through their layout tags, with the
		// root frame at slot 0.
		Object[] bindings=mapBindings(bindingComponent,view,5,includes,viewsWithIds);
		this.imageOne=(ImageView)bindings[3];
		this.imageOne.setTag(null);
		this.imageTwo=(ImageView)bindings[1];
		this.imageTwo.setTag(null);
		this.imageThree=(ImageView)bindings[4];
		this.imageThree.setTag(null);
		this.frameLayout=(FrameLayout)bindings[0];
		this.frameLayout.setTag(null);
		this.textView=(TextView)bindings[2];
		this.textView.setTag(null);
		setRootTag(view);
		// Replaces the initial all-ones value with bit 0x20 alone, which every mask in
		// executeBindings contains, so the first pass sets all four views even before a model is
		// given.
		invalidateAll();
	}
	@Override
	public void invalidateAll(){
		synchronized (this){
			mDirtyFlags=32;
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
		// Any other id returns false and leaves the stored model unchanged.
		if(42==variableId){
			setData((ViewVisibilityModel)variable);
		}else{
			variableSet=false;
		}
		return variableSet;
	}
	public void setData(@Nullable ViewVisibilityModel data){
		// Moves the observation in slot 0 to the new model, so its later property changes reach
		// onFieldChange; a null model just ends the old observation.
		updateRegistration(0,data);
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
			case 0:return onChangeData((ViewVisibilityModel)object,fieldId);
			default:return false;
		}
	}
	private boolean onChangeData(ViewVisibilityModel data,int fieldId){
		// Field 0 means the whole model changed and sets bit 0x1, which every view's mask
		// contains; each other id sets one bit that only one view's mask contains. Unknown ids
		// return false and leave the flags untouched.
		if(fieldId==0){
			synchronized (this){
				mDirtyFlags|=0x1L;
			}
			return true;
		}
		if(fieldId==92){
			synchronized (this){
				mDirtyFlags|=0x2L;
			}
			return true;
		}
		if(fieldId==40){
			synchronized (this){
				mDirtyFlags|=0x4L;
			}
			return true;
		}
		if(fieldId==41){
			synchronized (this){
				mDirtyFlags|=0x8L;
			}
			return true;
		}
		if(fieldId==91){
			synchronized (this){
				mDirtyFlags|=0x10L;
			}
			return true;
		}
		return false;
	}
	@Override
	protected void executeBindings(){
		long dirtyFlags=0;
		// Copying and clearing the flags under the lock lets changes that arrive during binding
		// set fresh bits for the next pass instead of being lost.
		synchronized (this){
			dirtyFlags=mDirtyFlags;
			mDirtyFlags=0;
		}
		ViewVisibilityModel data=this.data;
		int drawableRight1=0;
		String path=null;
		int androidVisibilityVisible=0;
		int contentVisibility=0;
		// 0x3f is the union of all six bits: whole model, four fields and full invalidation.
		if((dirtyFlags&0x3fL)!=0){
			if((dirtyFlags&0x31L)!=0){
				if(data!=null){
					drawableRight1=data.getLoadingVisibility();
				}
			}
			if((dirtyFlags&0x23L)!=0){
				if(data!=null){
					path=data.getText();
				}
			}
			if((dirtyFlags&0x29L)!=0){
				if(data!=null){
					androidVisibilityVisible=data.getErrorVisibility();
				}
			}
			// Example: field 40 sets 0x4, and of the four masks only 0x25 contains it, so only
			// textView's visibility is read and set. With a null model every visibility stays 0,
			// which is View.VISIBLE, and path stays null.
			if((dirtyFlags&0x25L)!=0){
				if(data!=null){
					contentVisibility=data.getContentVisibility();
				}
			}
		}
		if((dirtyFlags&0x29L)!=0){
			this.imageOne.setVisibility(androidVisibilityVisible);
		}
		if((dirtyFlags&0x23L)!=0){
			BindingAdapters.loadImage(this.imageTwo,path,(Drawable)null,(Drawable)null,false,false);
		}
		if((dirtyFlags&0x31L)!=0){
			this.imageThree.setVisibility(drawableRight1);
		}
		if((dirtyFlags&0x25L)!=0){
			this.textView.setVisibility(contentVisibility);
		}
	}
	@NonNull
	public static ItemWorkPhotoBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent){
		if(!"layout/item_work_photo_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
		}
		return new ItemWorkPhotoBinding(bindingComponent,view);
	}
}
