/*
 * Holds a toolbar, an AdvancedWebView and a ProgressBar from one layout, with no variables and
 * nothing observed, so its bind pass only clears the pending flag. The web view and progress bar
 * are found by resource id through sViewsWithIds, while the toolbar is found by its binding tag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.rd.views.appbar.ToolBar;
import com.eldatro.loan.R;

import im.delight.android.webview.AdvancedWebView;

public class CommonWebViewActBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to positions in the array mapBindings() returns: webView to 1 and progressBar
     * to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    public final ProgressBar mProgressBar;
    @NonNull
    public final ToolBar mToolbar;
    @NonNull
    public final AdvancedWebView mWebView;

    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    public CommonWebViewActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed slots.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Found by id, so there is no binding tag to clear, unlike the toolbar below.
        this.mProgressBar = ((ProgressBar) bindings[2]);
        this.mToolbar = ((ToolBar) bindings[0]);
        this.mToolbar.setTag(null);
        this.mWebView = ((AdvancedWebView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // The only bit; it keeps hasPendingBindings() true until the first pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every report is ignored.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is cleared and nothing else happens, since no view depends on data.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CommonWebViewActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws.
        if (!"layout/common_web_view_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonWebViewActBinding(bindingComponent, view);
    }
}
