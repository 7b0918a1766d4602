// Stand-in for youth5201314 banner (com.youth.banner:banner), which no registry reachable here serves.
package com.youth.banner.listener;

/**
 * The older click listener; position counts from 1.
 */
@Deprecated
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
