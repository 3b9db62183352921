/*
 * Extends RecyclerBindings with one more property holding a RefreshLoadPresenter; the setter only
 * stores the reference and sends no change notification.
 */
package unnamed;

import com.rd.basic.RecyclerBindings;

/**
 * List bindings with a paging presenter. The presenter is null until setPresenter is called.
 */
public class PagingRecyclerBindings extends RecyclerBindings {

    private RefreshLoadPresenter presenter;

    public PagingRecyclerBindings() {
    }

    public RefreshLoadPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(RefreshLoadPresenter presenter) {
        this.presenter = presenter;
    }
}
