/*
 * Holds the views of a layout made of a root LinearLayout, a content FrameLayout and a
 * BottomNavigationBar, and binds no data. It declares no variables or observed objects, so its
 * update pass only clears the dirty flag. bind accepts only a root view tagged for this layout.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.eldatro.loan.R;

public class MainActBinding extends ViewDataBinding{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes=null;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	// one bit per bound property; set bits still need to be bound
	private long mDirtyFlags=-1L;
	@NonNull
	public final FrameLayout contentFrame;
	@NonNull
	private final LinearLayout llRoot;
	@NonNull
	public final BottomNavigationBar bottomNavigationBar;
	static{
		// These ids let mapBindings find the content frame and the navigation bar by id, in slots
		// 1 and 2; unlike the root, their tags are not cleared.
		viewsWithIds=new SparseIntArray();
		viewsWithIds.put(R.id.content,1);
		viewsWithIds.put(R.id.tabs,2);
	}
	public MainActBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View view){
		// Zero observed-object slots, which is why onFieldChange has no case to match.
		super(bindingComponent,view,0);
		Object[] bindings=mapBindings(bindingComponent,view,3,includes,viewsWithIds);
		this.contentFrame=(FrameLayout)bindings[1];
		this.llRoot=(LinearLayout)bindings[0];
		this.llRoot.setTag(null);
		this.bottomNavigationBar=(BottomNavigationBar)bindings[2];
		setRootTag(view);
		invalidateAll();
	}
	@Override
	public void invalidateAll(){
		synchronized (this){
			mDirtyFlags=1;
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
		// Returns true for any id without storing anything.
		boolean variableSet=true;
		return variableSet;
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
			// Nothing is set on any view; clearing the flag only makes hasPendingBindings report
			// false.
			dirtyFlags=mDirtyFlags;
			mDirtyFlags=0;
		}
	}
	@NonNull
	public static MainActBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent){
		if(!"layout/main_act_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
		}
		return new MainActBinding(bindingComponent,view);
	}
}
