/*
 * Hosts a map view and passes each activity lifecycle step (create, resume, pause, destroy and
 * state saving) to it through the MapViewModel's binding. The view model is built from the binding
 * before the map's own onCreate runs with the saved state.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.MapActBinding;
import unnamed.MapViewModel;

public class GdMapAct extends BaseActivity {

    private MapViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapActBinding binding = DataBindingUtil.setContentView(this, R.layout.gd_map_act);
        viewModel = new MapViewModel(binding);
        binding.setViewModel(viewModel);
        binding.map.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.binding.map.onPause();
        // Location updates stop on every pause, and nothing in onResume restarts them.
        viewModel.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.binding.map.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.binding.map.onSaveInstanceState(outState);
    }
}
