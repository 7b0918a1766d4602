/*
 * Fills the view fields of ADA_ShowMenuDetailList.MyViewHolder from its row view. bind looks up
 * each of the five views by id through the finder, which treats each one as required, and casts it
 * to the field's type; the field name is passed along for error messages. unbind sets the same
 * five fields back to null, so the holder drops its references to the views. MyViewHolder's
 * constructor reaches bind through ButterKnife.bind.
 */
package com.zendero.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_ShowMenuDetailList$MyViewHolder$$ViewBinder<T extends ADA_ShowMenuDetailList.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_order_people_name, "field 'tvOrderPeopleName'");
        target.tvOrderPeopleName = finder.castView(view, R.id.tv_order_people_name, "field 'tvOrderPeopleName'");
        view = finder.findRequiredView(source, R.id.tv_each_person_ordered_num, "field 'tvEachPersonOrderedNum'");
        target.tvEachPersonOrderedNum = finder.castView(view, R.id.tv_each_person_ordered_num, "field 'tvEachPersonOrderedNum'");
        view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
        target.ivArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'");
        view = finder.findRequiredView(source, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
        target.llItemMealContainer = finder.castView(view, R.id.ll_item_meal_container, "field 'llItemMealContainer'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");

    }

    /**
     * Clears exactly the fields that bind fills; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderPeopleName = null;
        target.tvEachPersonOrderedNum = null;
        target.ivArrowRight = null;
        target.llItemMealContainer = null;
        target.llContent = null;
    }
}
