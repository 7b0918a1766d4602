/*
 * Adapter for booked-time rows whose item type carries no data; binding a non-null item only
 * builds screen-width layout params for the row's layout.
 */
package com.zendero.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;

public class ADA_BookedTime extends CommonAdapter<ADA_BookedTime.BookedTimeItem> {
    public ADA_BookedTime(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_booked_time;
    }

    /**
     * setLayoutDirection exists from API 17, hence the JELLY_BEAN_MR1 requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void convert(ViewHolder holder, BookedTimeItem bookedTimeItem, int position) {
        if(bookedTimeItem != null){
         LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);

            if(layout != null) {
                // The adapter's context is cast to Activity to measure the screen width, so the
                // adapter has to be created with an Activity.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth((Activity) context), ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

            }
        }
    }

    public static class BookedTimeItem{

    }
}
