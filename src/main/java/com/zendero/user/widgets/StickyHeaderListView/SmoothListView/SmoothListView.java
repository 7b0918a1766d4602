package com.zendero.user.widgets.StickyHeaderListView.SmoothListView;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;
import com.zendero.user.R;

/**
 * Holds the image loader of the home banner.
 */
public class SmoothListView {

    /** Puts a banner image (a URL) into its ImageView, the default banner while it loads or fails. */
    public static class BannerPageTransformer extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Fills the banner and trims the edges, with no empty bands.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Any path is loaded by its string form; a null path becomes "null", fails, and shows
            // the default banner.
            Glide.with(context).load(String.valueOf(path)).placeholder(R.drawable.default_banner)
                    .error(R.drawable.default_banner).into(imageView);
        }
    }
}
