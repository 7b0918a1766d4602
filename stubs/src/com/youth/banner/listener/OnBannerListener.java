// Stand-in for youth5201314 banner (com.youth.banner:banner), which no registry reachable here serves.
package com.youth.banner.listener;

/**
 * A tap on a banner image; position counts from 0.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
