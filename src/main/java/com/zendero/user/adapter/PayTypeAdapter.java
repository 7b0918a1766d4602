package com.zendero.user.adapter;

import android.content.Context;

/**
 * The pay-type list of the older pay screen; the same list as PayTypeSelectAdapter.
 */
public class PayTypeAdapter extends PayTypeSelectAdapter {

    /**
     * Adds nothing of its own; role and source go straight to PayTypeSelectAdapter.
     */
    public PayTypeAdapter(Context context, int role, int source) {
        super(context, role, source);
    }
}
