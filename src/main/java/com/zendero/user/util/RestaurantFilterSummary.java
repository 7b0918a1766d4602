package com.zendero.user.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.zendero.user.bean.FilterDataEntity;
import com.zendero.user.bean.RestaurantFoundEntity;

/**
 * @Description 找餐厅的筛选条件摘要（日期 时间 人数）
 */
public class RestaurantFilterSummary {

    /**
     * Shows the texts of the chosen date, time and party size, in that order and separated by a
     * space, on the given view; choices that are missing or empty are left out.
     */
    public static void showFilterSummary(RestaurantFoundEntity entity, TextView textView) {
        // No view means nothing to update.
        if (textView == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // A null entity clears the view to an empty text.
        if (entity != null) {
            appendText(builder, entity.getDateEntity());
            appendText(builder, entity.getTimeEntity());
            appendText(builder, entity.getPeopleEntity());
        }
        textView.setText(builder.toString());
    }

    private static void appendText(StringBuilder builder, FilterDataEntity filter) {
        if (filter != null && !TextUtils.isEmpty(filter.getTxt())) {
            // The space goes only between pieces. With date and people set and time missing, the
            // text is the two joined by one space.
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(filter.getTxt());
        }
    }
}
