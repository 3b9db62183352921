/*
 * Forwards each focus change of a view to one shared FocusEventListener, adding the fixed source
 * id this handler was built with so that a single listener can tell the views apart.
 */
package unnamed;

import android.view.View;

/**
 * Generated data-binding glue: a View.OnFocusChangeListener that hands each focus change to its
 * binding together with the id of the view it was made for.
 */
public final class FocusHandler implements View.OnFocusChangeListener {

    final FocusEventListener mListener;
    final int mSourceId;

    public FocusHandler(FocusEventListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(View callbackArg_0, boolean callbackArg_1) {
        // The view and the focus flag are passed on unchanged.
        mListener.onFocusChange(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface FocusEventListener {
        void onFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1);
    }
}
