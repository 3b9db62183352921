// Stand-in for youth Banner 1.4 (com.youth.banner): OnBannerListener.
package com.youth.banner.listener;

/**
 * Told which page of the banner was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
