/*
 * Holds observable state that a RecyclerView layout reads through data binding. Each setter stores
 * the value first and then fires notifyPropertyChanged with the matching BR id, so bound views
 * read the new value; the item count instead lives in an ObservableInt that notifies its own
 * observers.
 */
package com.rd.basic;

import android.databinding.BaseObservable;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;

import com.rd.views.PlaceholderLayout;

public class RecyclerBindings extends BaseObservable {
	
	private RecyclerView.Adapter adapter;
	private int layoutMode;
	private RecyclerView.OnItemTouchListener touchListener;
	private boolean enabled = true;
	/**
	 * Starts at -1, outside any valid adapter position, until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;
	private int rowCount;
	private PlaceholderLayout.PlaceholderListener placeholder;
	/**
	 * Starts at 4; setCount writes into it, and the ObservableInt notifies observers itself
	 * without a BR id.
	 */
	private ObservableInt countObservable = new ObservableInt(4);
	
	//不可外部直接实例化
	protected RecyclerBindings() {}

	public RecyclerView.Adapter getAdapter() {
		return adapter;
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		this.adapter = adapter;
		notifyPropertyChanged(BR.adapter);
	}

	public int getLayoutMode() {
		return layoutMode;
	}

	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
		notifyPropertyChanged(BR.layoutMode);
	}

	public RecyclerView.OnItemTouchListener getTouchListener() {
		return touchListener;
	}

	public void setTouchListener(RecyclerView.OnItemTouchListener touchListener) {
		this.touchListener = touchListener;
		notifyPropertyChanged(BR.touchListener);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		notifyPropertyChanged(BR.selectedIndex);
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
		notifyPropertyChanged(BR.rowCount);
	}

	public PlaceholderLayout.PlaceholderListener getPlaceholder() {
		return placeholder;
	}

	public ObservableInt getCountObservable() {
		return countObservable;
	}

	/**
	 * Writes through the shared ObservableInt, so anyone holding the object from
	 * getCountObservable sees the change.
	 */
	public void setCount(int count) {
		countObservable.set(count);
	}
}
