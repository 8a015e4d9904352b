// Stands in for Banner's OnBannerListener.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** @param position index of the clicked image in the list given to Banner.setImages */
    void OnBannerClick(int position);
}
