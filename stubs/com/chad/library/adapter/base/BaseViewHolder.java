// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): BaseViewHolder.
package com.chad.library.adapter.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.LinkedHashSet;

/**
 * Only click registration is imitated; BRVAH's holder also caches child views and offers setters
 * such as setText and setVisible.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Marks a child view as a click target: its clicks go to the list's
     * OnItemChildClickListener as a child click instead of an item click.
     */
    public BaseViewHolder addOnClickListener(@IdRes int viewId) {
        childClickViewIds.add(viewId);
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnItemChildClickListener.dispatchClick(BaseViewHolder.this, v);
                }
            });
        }
        return this;
    }

    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }
}
