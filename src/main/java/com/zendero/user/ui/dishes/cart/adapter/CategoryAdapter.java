/*
 * Binds the category list: each row shows the category name on a checkable button and a padded
 * count badge, which is shown only when the category's num is above zero. Binding reads each
 * entity's isCheck flag to set the checked state, and records the last checked row's position and
 * entity as the current selection.
 */
package com.zendero.user.ui.dishes.cart.adapter;

import android.content.Context;
import android.view.View;

import com.zendero.framework.library.adapter.base.CommonAdapter;
import com.zendero.framework.library.adapter.base.ViewHolder;
import com.zendero.user.R;
import com.zendero.user.bean.ProductTypeEntity;

/**
 * 分类adapter
 */
public class CategoryAdapter extends CommonAdapter<ProductTypeEntity> {
    /**
     * Only set inside bindItem, so it stays 0 until a checked row has been bound.
     */
    private  int selectedPosition;
    private ProductTypeEntity selectedType;

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_categorize;
    }

    @Override
    protected void bindItem(ViewHolder holder, ProductTypeEntity type, int position) {
        if (type != null) {
            // Spaces on both sides pad the badge text, e.g. num 3 shows as "  3  ".
            holder.setText(R.id.tv_number, String.valueOf("  " + type.getNum()) + "  ");
            if (type.getNum() > 0) {
                holder.getView(R.id.tv_number).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_number).setVisibility(View.GONE);
            }
            holder.setText(R.id.rb_category, type.getName());
            if (type.isCheck()){
                // The selection comes from whichever checked row was bound last, so it is current
                // only after the list has drawn that row.
                selectedPosition = position;
                selectedType = type;
                holder.setChecked(R.id.rb_category,true);
            }else {
                holder.setChecked(R.id.rb_category,false);
            }
        }
    }

    /**
     * Replaces only the stored entity; it changes neither selectedPosition nor any isCheck flag.
     */
    public void setSelectedType(ProductTypeEntity selectedType) {
        this.selectedType = selectedType;
    }

    public ProductTypeEntity getSelectedType() {
        return selectedType;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
