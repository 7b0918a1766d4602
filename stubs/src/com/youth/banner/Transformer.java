// Stand-in for youth5201314 banner (com.youth.banner:banner), which no registry reachable here serves.
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.DepthPageTransformer;

/**
 * The page animations a Banner can be given with setBannerAnimation.
 */
public class Transformer {
    /**
     * Only DepthPage here; the library lists many more, such as Accordion.
     */
    public static Class<? extends PageTransformer> DepthPage = DepthPageTransformer.class;
}
