// Stand-in for youth5201314 banner (com.youth.banner:banner), which no registry reachable here serves.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * The caller's way of putting one image (path: an element of setImages' list) into its ImageView.
 */
public abstract class ImageLoader implements Serializable {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
