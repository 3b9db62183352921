/*
 * Binds a MallHomePresenter and the MallViewModel it holds to a refresh frame, placeholder,
 * banner, three texts and two lists. Four observed slots hold the ad indicator, the loading state,
 * the view model and the goods indicator, and their change callbacks turn field ids into dirty
 * bits. executeBindings walks from presenter to view model to indicators and re-registers each
 * slot with what it found. It then updates only the views whose masks the bits touch. A
 * ClickHandler routes taps on moreLayout to onClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rd.basic.R;
import com.rd.views.PlaceholderLayout;
import com.rd.views.appbar.ToolBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

/**
 * Binds a MallHomePresenter to the page: the refresh frame, placeholder, banner, three texts and
 * two lists. Clicks on moreLayout are forwarded to the presenter.
 */
public class MallCashbackFragBinding extends ViewDataBinding implements ClickHandler.ClickCallback{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes=null;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	@Nullable
	private MallHomePresenter data;
	// one bit per bound property; set bits still need to be bound
	private long mDirtyFlags=-1L;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	private final PtrClassicFrameLayout ptrFrame;
	@NonNull
	private final PlaceholderLayout placeholder;
	@NonNull
	private final Banner banner;
	@NonNull
	private final TextView titleText;
	@NonNull
	private final TextView remark1Text;
	@NonNull
	private final TextView remark2Text;
	@NonNull
	private final RelativeLayout moreLayout;
	@NonNull
	public final RecyclerView goodsRecyclerView;
	@NonNull
	public final RecyclerView adRecyclerView;
	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final ToolBar toolBar;
	@Nullable
	private final View.OnClickListener clickListener;
	static{
		viewsWithIds=new SparseIntArray();
		viewsWithIds.put(R.id.scrollView,10);
		viewsWithIds.put(com.eldatro.loan.R.id.ll,11);
	}
	public MallCashbackFragBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View view){
		// Four observed-object slots: 0 ad indicator, 1 loading state, 2 view model, 3 goods
		// indicator. They match the cases in onFieldChange and the updateRegistration calls in
		// executeBindings.
		super(bindingComponent,view,4);
		// Twelve view slots: ten tagged views at 0 to 9 plus the two id-mapped views at 10 and 11.
		Object[] bindings=mapBindings(bindingComponent,view,12,includes,viewsWithIds);
		this.contentLayout=(LinearLayout)bindings[11];
		this.ptrFrame=(PtrClassicFrameLayout)bindings[1];
		this.ptrFrame.setTag(null);
		this.placeholder=(PlaceholderLayout)bindings[2];
		this.placeholder.setTag(null);
		this.banner=(Banner)bindings[3];
		this.banner.setTag(null);
		this.titleText=(TextView)bindings[4];
		this.titleText.setTag(null);
		this.remark1Text=(TextView)bindings[5];
		this.remark1Text.setTag(null);
		this.remark2Text=(TextView)bindings[7];
		this.remark2Text.setTag(null);
		this.moreLayout=(RelativeLayout)bindings[8];
		this.moreLayout.setTag(null);
		this.goodsRecyclerView=(RecyclerView)bindings[6];
		this.goodsRecyclerView.setTag(null);
		this.adRecyclerView=(RecyclerView)bindings[9];
		this.adRecyclerView.setTag(null);
		// scrollView and contentLayout come from the id map, so they keep their tags.
		this.scrollView=(ScrollView)bindings[10];
		this.toolBar=(ToolBar)bindings[0];
		this.toolBar.setTag(null);
		setRootTag(view);
		// The listener is created before invalidateAll so that the first full rebind can attach it
		// to moreLayout.
		this.clickListener=new ClickHandler(this,1);
		invalidateAll();
	}
	@Override
	public void invalidateAll(){
		synchronized (this){
			// Bit 0x100000 is in every mask, so a full invalidation rebinds every view and is also
			// the only trigger for the click listener and banner configuration.
			mDirtyFlags=0x100000L;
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
		if(93==variableId){
			setData((MallHomePresenter)variable);
		}else{
			variableSet=false;
		}
		return variableSet;
	}
	public void setData(@Nullable MallHomePresenter data){
		this.data=data;
		synchronized (this){
			// Bit 0x10 is in every data mask, because every value is reached through the
			// presenter; only the configuration step ignores it.
			mDirtyFlags|=0x10L;
		}
		notifyPropertyChanged(93);
		super.requestRebind();
	}
	@Override
	protected boolean onFieldChange(int localFieldId,Object object,int fieldId){
		switch (localFieldId){
			// Bit layout: 0x1, 0x2, 0x4 and 0x8 mark whole-object changes of slots 0 to 3, and
			// 0x10 marks setData. 0x20 to 0x200 are ad indicator fields, 0x400 to 0x4000
			// view-model fields and 0x8000 to 0x80000 goods indicator fields. 0x100000 is a full
			// invalidation.
			case 0:return onChangeAdIndicator((MallViewModel.AdIndicatorModel)object,fieldId);
			case 1:return onChangeLoadingState((ObservableInt)object,fieldId);
			case 2:return onChangeViewModel((MallViewModel)object,fieldId);
			case 3:return onChangeGoodsIndicator((MallViewModel.GoodsIndicatorModel)object,fieldId);
			default:return false;
		}
	}
	private boolean onChangeAdIndicator(MallViewModel.AdIndicatorModel adIndicatorModel,int fieldId){
		if(fieldId==0){
			synchronized (this){
				mDirtyFlags|=0x1L;
			}
			return true;
		}
		if(fieldId==43){
			synchronized (this){
				mDirtyFlags|=0x20L;
			}
			return true;
		}
		if(fieldId==44){
			synchronized (this){
				mDirtyFlags|=0x40L;
			}
			return true;
		}
		if(fieldId==45){
			synchronized (this){
				mDirtyFlags|=0x80L;
			}
			return true;
		}
		if(fieldId==67){
			synchronized (this){
				mDirtyFlags|=0x100L;
			}
			return true;
		}
		if(fieldId==77){
			synchronized (this){
				mDirtyFlags|=0x200L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeLoadingState(ObservableInt observableInt,int fieldId){
		if(fieldId==0){
			synchronized (this){
				mDirtyFlags|=0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModel(MallViewModel viewModel,int fieldId){
		if(fieldId==0){
			synchronized (this){
				mDirtyFlags|=0x4L;
			}
			return true;
		}
		// Fields 7 and 8 feed the banner, 90 the title, 1 remark1 and 73 remark2.
		if(fieldId==7){
			synchronized (this){
				mDirtyFlags|=0x400L;
			}
			return true;
		}
		if(fieldId==8){
			synchronized (this){
				mDirtyFlags|=0x800L;
			}
			return true;
		}
		if(fieldId==90){
			synchronized (this){
				mDirtyFlags|=0x1000L;
			}
			return true;
		}
		if(fieldId==1){
			synchronized (this){
				mDirtyFlags|=0x2000L;
			}
			return true;
		}
		// Field 18 reuses the goods indicator's whole-object bit 0x8, and field 36 below reuses
		// the ad indicator's bit 0x1. Either one makes executeBindings fetch that indicator again
		// from the view model and move its slot's observation to it.
		if(fieldId==18){
			synchronized (this){
				mDirtyFlags|=0x8L;
			}
			return true;
		}
		if(fieldId==73){
			synchronized (this){
				mDirtyFlags|=0x4000L;
			}
			return true;
		}
		if(fieldId==36){
			synchronized (this){
				mDirtyFlags|=0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeGoodsIndicator(MallViewModel.GoodsIndicatorModel goodsIndicatorModel,int fieldId){
		// Field 0 is the whole-indicator change. Fields 43, 44, 45, 67 and 77 each set a bit that
		// only the goods list's mask contains; the ad indicator maps the same ids into its own
		// bits.
		if(fieldId==0){
			synchronized (this){
				mDirtyFlags|=0x8L;
			}
			return true;
		}
		if(fieldId==43){
			synchronized (this){
				mDirtyFlags|=0x8000L;
			}
			return true;
		}
		if(fieldId==44){
			synchronized (this){
				mDirtyFlags|=0x10000L;
			}
			return true;
		}
		if(fieldId==45){
			synchronized (this){
				mDirtyFlags|=0x20000L;
			}
			return true;
		}
		if(fieldId==67){
			synchronized (this){
				mDirtyFlags|=0x40000L;
			}
			return true;
		}
		if(fieldId==77){
			synchronized (this){
				mDirtyFlags|=0x80000L;
			}
			return true;
		}
		return false;
	}
	@Override
	protected void executeBindings(){
		long dirtyFlags=0;
		synchronized (this){
			dirtyFlags=mDirtyFlags;
			mDirtyFlags=0;
		}
		ArrayList<BannerSlide> banners=null;
		MallHomePresenter data=this.data;
		ObservableInt loadingState=null;
		PlaceholderLayout.PlaceholderListener callback=null;
		int placeholderState=0;
		OnBannerListener onBannerListener=null;
		String remark1=null;
		String remark2=null;
		String title=null;
		MallViewModel viewModel=null;
		RefreshLoadPresenter refreshLoadPresenter=null;
		MallViewModel.AdIndicatorModel adIndicatorModel=null;
		RecyclerView.Adapter adAdapter=null;
		int adLayoutMode=0;
		int adRowCount=0;
		int adSelectedIndex=0;
		RecyclerView.OnItemTouchListener adTouchListener=null;
		MallViewModel.GoodsIndicatorModel goodsIndicatorModel=null;
		RecyclerView.Adapter goodsAdapter=null;
		int goodsLayoutMode=0;
		int goodsRowCount=0;
		int goodsSelectedIndex=0;
		RecyclerView.OnItemTouchListener goodsTouchListener=null;
		if((dirtyFlags&0x1fffffL)!=0){
			if((dirtyFlags&0x100010L)!=0){
				if(data!=null){
					refreshLoadPresenter=data.refreshListener;
				}
			}
			// Reached on a new presenter, a loading-state change or a full invalidation. Slot 1 is
			// registered even when loadingState is null, which ends observation of the previous
			// one. A null state leaves placeholderState at 0.
			if((dirtyFlags&0x100012L)!=0){
				if(data!=null){
					loadingState=data.loadingState;
					callback=data.placeholderListener;
				}
				updateRegistration(1,loadingState);
				if(loadingState!=null){
					placeholderState=loadingState.get();
				}
			}
			// 0x1ffffd is every bit except the loading state's 0x2, since a loading-state change
			// alone needs nothing from the view model.
			if((dirtyFlags&0x1ffffdL)!=0){
				if(data!=null){
					viewModel=data.viewModel;
				}
				// Re-registering slot 2 on each such pass means that after setData supplies a new
				// presenter, its view model is the one observed.
				updateRegistration(2,viewModel);
				// Example: view-model field 73 sets 0x4000, and only mask 0x104014 contains it, so
				// only remark2Text's text is read and set.
				if((dirtyFlags&0x104014L)!=0){
					if(viewModel!=null){
						remark2=viewModel.getRemark2();
					}
				}
				if((dirtyFlags&0x100c14L)!=0){
					if(viewModel!=null){
						onBannerListener=viewModel.getBannerListener();
						banners=viewModel.getBanners();
					}
				}
				// Mask 0x1003f5 holds the ad indicator's five field bits and its whole-object bit,
				// plus the view-model, presenter and full-invalidation bits. The indicator is
				// therefore fetched again whenever anything above it may have changed.
				if((dirtyFlags&0x1003f5L)!=0){
					if(viewModel!=null){
						adIndicatorModel=viewModel.getAdIndicator();
					}
					// With a null indicator all five list values keep their zero or null defaults
					// and still go to setupRecyclerView.
					updateRegistration(0,adIndicatorModel);
					if(adIndicatorModel!=null){
						adTouchListener=adIndicatorModel.getTouchListener();
						adAdapter=adIndicatorModel.getAdapter();
						adSelectedIndex=adIndicatorModel.getSelectedIndex();
						adLayoutMode=adIndicatorModel.getLayoutMode();
						adRowCount=adIndicatorModel.getRowCount();
					}
				}
				if((dirtyFlags&0x1f801cL)!=0){
					if(viewModel!=null){
						goodsIndicatorModel=viewModel.getGoodsIndicator();
					}
					updateRegistration(3,goodsIndicatorModel);
					if(goodsIndicatorModel!=null){
						goodsRowCount=goodsIndicatorModel.getRowCount();
						goodsTouchListener=goodsIndicatorModel.getTouchListener();
						goodsSelectedIndex=goodsIndicatorModel.getSelectedIndex();
						goodsAdapter=goodsIndicatorModel.getAdapter();
						goodsLayoutMode=goodsIndicatorModel.getLayoutMode();
					}
				}
				if((dirtyFlags&0x102014L)!=0){
					if(viewModel!=null){
						remark1=viewModel.getRemark1();
					}
				}
				if((dirtyFlags&0x101014L)!=0){
					if(viewModel!=null){
						title=viewModel.getTitle();
					}
				}
			}
		}
		// Runs only on a new presenter or a full invalidation, because refreshListener is a plain
		// field that no slot observes.
		if((dirtyFlags&0x100010L)!=0){
			ListHelper.setupRefresh(this.ptrFrame,refreshLoadPresenter);
		}
		if((dirtyFlags&0x100012L)!=0){
			// Example: setting loadingState gives bit 0x2, and of the apply masks only 0x100012
			// contains it, so only the placeholder is rebound.
			BindingAdapters.bindPlaceholder(this.placeholder,placeholderState,callback,this.contentLayout);
		}
		if((dirtyFlags&0x100c14L)!=0){
			BindingAdapters.setBannerData(this.banner,banners,onBannerListener);
		}
		// Both run only on bit 0x100000, so the listener is set at construction and again on each
		// later invalidateAll.
		if((dirtyFlags&0x100000L)!=0){
			BindingAdapters.configureBanner(this.banner,0.0F,0.4F);
			this.moreLayout.setOnClickListener(this.clickListener);
		}
		if((dirtyFlags&0x101014L)!=0){
			TextViewBindingAdapter.setText(this.titleText,title);
		}
		if((dirtyFlags&0x102014L)!=0){
			TextViewBindingAdapter.setText(this.remark1Text,remark1);
		}
		if((dirtyFlags&0x104014L)!=0){
			TextViewBindingAdapter.setText(this.remark2Text,remark2);
		}
		if((dirtyFlags&0x1f801cL)!=0){
			// goodsRecyclerView shows the goods indicator and adRecyclerView the ad indicator.
			// Neither list is given a refresh presenter.
			ListHelper.setupRecyclerView(this.goodsRecyclerView,goodsAdapter,goodsLayoutMode,goodsRowCount,goodsSelectedIndex,goodsTouchListener,(RefreshLoadPresenter)null);
		}
		if((dirtyFlags&0x1003f5L)!=0){
			ListHelper.setupRecyclerView(this.adRecyclerView,adAdapter,adLayoutMode,adRowCount,adSelectedIndex,adTouchListener,(RefreshLoadPresenter)null);
		}
	}
	@Override
	public final void onClick(int sourceId,View view){
		// sourceId is not checked; the only handler this binding creates uses id 1. The presenter
		// is read at click time, so a tap goes to whatever setData last stored and does nothing
		// while that is null.
		MallHomePresenter data=this.data;
		boolean dataJavaLangObjectNull=data!=null;
		if(dataJavaLangObjectNull){
			data.onMoreClick(view);
		}
	}
	@NonNull
	public static MallCashbackFragBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent){
		// Any root not inflated from this layout, including one with no tag, makes the check
		// throw.
		if(!"layout/mall_cashback_frag_0".equals(view.getTag())){
			throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
		}
		return new MallCashbackFragBinding(bindingComponent,view);
	}
}
