/*
 * Defers a fragment's data loading until its view exists, it is marked visible to the user and it
 * is not hidden, and every lifecycle or visibility callback retries that check. The first load
 * calls loadData and later ones call reloadData, which by default loads again.
 */
package com.rd.basic;

import android.os.Bundle;

public abstract class LazyFragment extends BaseFragment {
	
	private boolean viewCreated;
	private boolean dataLoaded;
	private boolean resumedOnce;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewCreated = true;
		refresh();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		refresh();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		refresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume follows onActivityCreated, which already tried to load, so only later
		// resumes retry.
		if (!resumedOnce) {
			resumedOnce = true;
		} else {
			refresh();
		}
	}
	
	private void refresh() {
		loadIfReady(false);
	}
	
	public boolean loadIfReady(boolean force) {
		// force skips all three readiness checks; true means a load or reload actually ran.
		if (viewCreated && getUserVisibleHint() && !isHidden() || force) {
            if (!dataLoaded) {
                dataLoaded = true;
                loadData();
            } else {
                reloadData();
			}
			return true;
		}
		return false;
	}
	
	protected void reloadData() {
		loadData();
	}

	/**
	 * 懒加载
	 */
	protected abstract void loadData();

}
