/*
 * Runs the place-picking map screen on top of PoiSearchPresenter. Construction wires the location
 * button and starts locating at once; the first successful location result stops updates and moves
 * the camera there at zoom 16. The search action hides the keyboard and searches the trimmed
 * keyword.
 */
package unnamed;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

/**
 * 地图选点: the map is moved to the device's location, and the keyword in the search box is
 * searched as POIs, whose list comes from PoiSearchPresenter (a tap returns the place).
 */
public class MapViewModel extends PoiSearchPresenter {

    public MapActBinding binding;

    private AMapLocationClient locationClient;

    public MapViewModel(MapActBinding binding) {
        // Searches are not limited to one city.
        super(ViewUtils.getActivity(binding.getRoot()), "");
        this.binding = binding;
        // A tap restarts locating, reusing the existing client.
        binding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocation();
            }
        });
        startLocation();
    }

    // 定位并移动地图
    private void startLocation() {
        // The client, its listener and its options are created once and reused by later starts.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(binding.getRoot().getContext());
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // One good fix is enough to place the map.
                    if (location != null && location.getErrorCode() == 0) {
                        // Stopped first, so later updates cannot move the camera away again until
                        // the next start.
                        stopLocation();
                        // The location and zoom 16 become the new camera target, moved without
                        // animation.
                        binding.map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(location.getLatitude(), location.getLongitude()), 16));
                    }
                }
            });
            AMapLocationClientOption option = new AMapLocationClientOption();
            // High-accuracy mode with address lookup is requested; results are used only when
            // their error code is 0.
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
        }
        locationClient.startLocation();
    }

    public void stopLocation() {
        // Does nothing when locating was never started.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public void onBackClick(View view) {
        ViewUtils.getActivity(view).finish();
    }

    // 搜索: both title bar actions search the typed keyword from the first page
    public void onActionClick(View view) {
        ViewUtils.hideKeyboard();
        // The keyword is trimmed, so "  cafe " searches "cafe", and an empty box searches an empty
        // string.
        searchPoi(0, binding.etSearch.getText().toString().trim());
    }
}
