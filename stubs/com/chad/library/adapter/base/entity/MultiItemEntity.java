// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library): MultiItemEntity.
package com.chad.library.adapter.base.entity;

/**
 * An item of a multi-type list; its type picks the layout in BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {
    int getItemType();
}
