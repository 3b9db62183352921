/*
 * Adapts a two-argument click callback to View.OnClickListener. Each instance serves one view with
 * a fixed source id, so one callback can serve many views and tell them apart by that id.
 */
package unnamed;

import android.view.View;

/**
 * Generated data-binding glue: a View.OnClickListener that hands each click to its binding
 * together with the id of the view it was made for.
 */
public final class ClickHandler implements View.OnClickListener {

    final ClickCallback mListener;
    final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View callbackArg_0);
    }
}
