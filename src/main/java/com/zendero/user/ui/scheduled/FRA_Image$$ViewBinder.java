/*
 * Binds FRA_Image's ImageView and PhotoView by resource id, casting each to its field's type;
 * findRequiredView fails if either id is absent. unbind nulls both fields after the layout is
 * gone.
 */
package com.zendero.user.ui.scheduled;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zendero.user.R;

import uk.co.senab.photoview.PhotoView;

public class FRA_Image$$ViewBinder<T extends FRA_Image> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_im, "field 'image'");
        target.image = finder.castView(view, R.id.image_im, "field 'image'");
        view = finder.findRequiredView(source, R.id.photoView, "field 'mPhotoView'");
        target.mPhotoView = finder.castView(view, R.id.photoView, "field 'mPhotoView'");
    }

    @Override
    public void unbind(T target) {
        target.image = null;
        target.mPhotoView = null;
    }
}
