/*
 * Hands every fragment to the Router singleton for injection right after the standard onCreate
 * work runs.
 */
package com.rd.basic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import unnamed.Router;

public class BaseFragment extends Fragment {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Router.getInstance().inject(this);
	}
}
