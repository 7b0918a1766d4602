/*
 * Shows one image: either a remote URL loaded with Glide into a zoomable PhotoView, or a drawable
 * resource in a plain ImageView. Each factory method puts one kind of source into the arguments.
 * initViews tries the URL first, then the resource id, and falls back to the logo. A
 * PhotoViewAttacher on the PhotoView finishes the host activity when the photo is tapped, and
 * onDestroy releases it.
 */
package com.zendero.user.ui.scheduled;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class FRA_Image extends BaseFragment {

    @Bind(R.id.image_im)
    ImageView image;

    /**
     * These keys are shared by the factory methods and initViews, so they must stay in step.
     */
    private static String urlArgKey = "imageURL";
    private static String resIdArgKey = "resId";

    public static FRA_Image newInstanceForUrl(String url) {
        FRA_Image frag = new FRA_Image();
        Bundle b = new Bundle();
        b.putString(urlArgKey, url);
        frag.setArguments(b);

        return frag;
    }

    /**
     * Without a URL argument, initViews shows this resId.
     */
    public static FRA_Image newInstanceForResId(int resId) {
        FRA_Image frag = new FRA_Image();
        Bundle b = new Bundle();
        b.putInt(resIdArgKey, resId);
        frag.setArguments(b);

        return frag;
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Bind(R.id.photoView)
    PhotoView mPhotoView;
    /**
     * Created in initViews and cleaned up in onDestroy.
     */
    PhotoViewAttacher photoViewAttacher;

    @Override
    protected void initViews() {
        photoViewAttacher = new PhotoViewAttacher(mPhotoView);
        String remoteUrl = null;
        if (getArguments() != null)
            remoteUrl = getArguments().getString(urlArgKey);

        // -1 means no resource id was given, since getInt returns that default when the key is
        // absent.
        int resId = -1;
        if (getArguments() != null)
            resId = getArguments().getInt(resIdArgKey, -1);

        // The URL path fills mPhotoView, while the resource path fills the separate image view.
        // Example: newInstanceForResId(R.drawable.bg_cuisine_show) has no URL, so image shows that
        // drawable.
        if (remoteUrl != null) {
            Glide.with(context)
                    .load(remoteUrl)
                    .crossFade(700)
                    .error(R.drawable.bg_cuisine_show)
                    .into(mPhotoView);
        } else {
            // Neither argument set gives resId -1, so the logo is shown.
            image.setImageResource(resId != -1 ? resId : R.drawable.ic_logo);
        }

        // Either tap callback finishes the host activity, so any tap closes the image screen.
        photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                ((Activity) context).finish();
            }

            public void onOutsidePhotoTap() {
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cleanup releases the attacher's hold on the PhotoView.
        photoViewAttacher.cleanup();
    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_image;
    }
}
