// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): OnItemChildClickListener
// (a SimpleClickListener), added to a RecyclerView as an item touch listener.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches the taps on the list: a tap inside a view registered with
 * BaseViewHolder.addOnClickListener is a child click, any other tap on a row an item click. As in
 * BRVAH, the rows and those views also get click listeners, so performClick works too.
 */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    /**
     * There are no long-click callbacks here; BRVAH's listener also has onItemLongClick and
     * onItemChildLongClick, fired from a long press.
     */
    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return handleTap(e);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // The rows still get the touches themselves.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean handleTap(MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        int type = holder.getItemViewType();
        if (type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW) {
            return false;
        }
        int position = holder.getLayoutPosition();
        if (holder instanceof BaseViewHolder) {
            for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = row.findViewById(id);
                // BRVAH's listener reports the child click itself from this hit test and sets the
                // child's pressed state; here nothing is reported until the child's click listener
                // runs.
                if (child != null && child.isEnabled() && isInView(child, e)) {
                    // the child's own click listener reports it (see BaseViewHolder)
                    return true;
                }
            }
        }
        onItemClick(adapter, row, position);
        return true;
    }

    /**
     * Hands a click on the holder's row (or on one of its registered child views) to the
     * OnItemChildClickListeners of the row's list.
     */
    public static void dispatchClick(BaseViewHolder holder, View view) {
        if (!(holder.itemView.getParent() instanceof RecyclerView)) {
            return;
        }
        RecyclerView list = (RecyclerView) holder.itemView.getParent();
        if (!(list.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        int position = holder.getLayoutPosition();
        for (OnItemChildClickListener listener : listeners(list)) {
            if (view == holder.itemView) {
                listener.onItemClick(adapter, view, position);
            } else {
                listener.onSimpleItemChildClick(adapter, view, position);
            }
        }
    }

    // The OnItemChildClickListeners added to the list (RecyclerView keeps them private).
    private static List<OnItemChildClickListener> listeners(RecyclerView list) {
        List<OnItemChildClickListener> result = new ArrayList<>();
        try {
            // BRVAH has no such lookup: a child's click listener there calls only the adapter's
            // own OnItemChildClickListener.
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            for (Object listener : (List<?>) field.get(list)) {
                if (listener instanceof OnItemChildClickListener) {
                    result.add((OnItemChildClickListener) listener);
                }
            }
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    // Whether the tap (in list coordinates) falls inside the shown child view.
    private boolean isInView(View child, MotionEvent e) {
        if (!child.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        recyclerView.offsetDescendantRectToMyCoords(child, rect);
        return rect.contains((int) e.getX(), (int) e.getY());
    }
}
