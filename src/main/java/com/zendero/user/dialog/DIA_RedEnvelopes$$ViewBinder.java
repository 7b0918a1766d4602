/*
 * Connects a DIA_RedEnvelopes to its layout. bind stores nine views in the dialog's fields and
 * attaches debouncing click listeners, each forwarding to the dialog's onClick, to the grab image,
 * the grab-again image and the close icon. unbind nulls the nine fields but leaves the listeners
 * attached to the views.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_RedEnvelopes$$ViewBinder<T extends DIA_RedEnvelopes> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The two layouts are the grab and opened panels that the dialog swaps between. The five
        // text views carry the tip, counts, amount and unit, and none of them gets a listener.
        view = finder.findRequiredView(source, R.id.ll_grab_red_envelope, "field 'mGrabRedEnvelopeLayout'");
        target.mGrabRedEnvelopeLayout = finder.castView(view, R.id.ll_grab_red_envelope, "field 'mGrabRedEnvelopeLayout'");
        view = finder.findRequiredView(source, R.id.ll_red_envelope_open, "field 'mRedEnvelopeOpenLayout'");
        target.mRedEnvelopeOpenLayout = finder.castView(view, R.id.ll_red_envelope_open, "field 'mRedEnvelopeOpenLayout'");
        view = finder.findRequiredView(source, R.id.tv_red_envelope_tip, "field 'mRedEnvelopeTip'");
        target.mRedEnvelopeTip = finder.castView(view, R.id.tv_red_envelope_tip, "field 'mRedEnvelopeTip'");
        view = finder.findRequiredView(source, R.id.tv_red_envelope_count, "field 'mRedEnvelopeCount'");
        target.mRedEnvelopeCount = finder.castView(view, R.id.tv_red_envelope_count, "field 'mRedEnvelopeCount'");
        view = finder.findRequiredView(source, R.id.tv_red_envelope_refresh_count, "field 'mRedEnvelopeRefreshCount'");
        target.mRedEnvelopeRefreshCount = finder.castView(view, R.id.tv_red_envelope_refresh_count, "field 'mRedEnvelopeRefreshCount'");
        view = finder.findRequiredView(source, R.id.tv_red_envelope_money, "field 'mRedEnvelopeMoney'");
        target.mRedEnvelopeMoney = finder.castView(view, R.id.tv_red_envelope_money, "field 'mRedEnvelopeMoney'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'mUnit'");
        target.mUnit = finder.castView(view, R.id.tv_unit, "field 'mUnit'");
        // One lookup serves both the field and the click handler, so a missing id fails here with
        // a description naming both.
        view = finder.findRequiredView(source, R.id.iv_grab, "field 'mGrab' and method 'onClick'");
        target.mGrab = finder.castView(view, R.id.iv_grab, "field 'mGrab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_grab_again, "field 'mGrabAgain' and method 'onClick'");
        target.mGrabAgain = finder.castView(view, R.id.iv_grab_again, "field 'mGrabAgain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close icon is looked up only to attach its listener and is not kept in a field, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared. A later showOpenedResult call, or a grab-again tap still
        // arriving through its listener, would reach null fields.
        target.mGrabRedEnvelopeLayout = null;
        target.mRedEnvelopeOpenLayout = null;
        target.mRedEnvelopeTip = null;
        target.mRedEnvelopeCount = null;
        target.mRedEnvelopeRefreshCount = null;
        target.mRedEnvelopeMoney = null;
        target.mUnit = null;
        target.mGrab = null;
        target.mGrabAgain = null;
    }
}
