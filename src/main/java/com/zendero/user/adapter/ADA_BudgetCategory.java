/*
 * Single-choice list of budget categories used as a picker screen: tapping a row or its radio
 * button records the category as selected, redraws the list, and returns the category to the
 * calling activity as a result before closing it.
 */
package com.zendero.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.BudgetCategoryEntity;

public class ADA_BudgetCategory extends CommonAdapter<BudgetCategoryEntity> {

    public BudgetCategoryEntity getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(BudgetCategoryEntity selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    private BudgetCategoryEntity selectedCategory;

    public ADA_BudgetCategory(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_budget_category;
    }

    @Override
    protected void convert(ViewHolder holder, BudgetCategoryEntity budgetCategoryEntity, int position) {
        if (budgetCategoryEntity != null){
            holder.setText(R.id.tv_name, StringUtils.nullToEmpty(budgetCategoryEntity.getBudget_type_name()));

            if (selectedCategory != null) {
                // Rows match the selection by budget type id, and only when both ids are non-null;
                // a null selection leaves the radio buttons untouched.
                if (selectedCategory.getBudget_type_id() != null && budgetCategoryEntity.getBudget_type_id() != null && selectedCategory.getBudget_type_id().equals(budgetCategoryEntity.getBudget_type_id())) {
                    holder.setChecked(R.id.radioButton, true);
                } else {
                    holder.setChecked(R.id.radioButton, false);
                }
            }


        }
        holder.setOnClickListener(R.id.radioButton, new CategoryClickListener(budgetCategoryEntity));
        // The radio button and the whole row share the same click behavior, each through its own
        // listener instance.
        holder.getConvertView().setOnClickListener(new CategoryClickListener(budgetCategoryEntity));
    }


    class CategoryClickListener implements View.OnClickListener{

        BudgetCategoryEntity category;

        public CategoryClickListener(BudgetCategoryEntity category) {
            this.category = category;
        }

        @Override
        public void onClick(View view) {
            selectedCategory = category;
            notifyDataSetChanged();

            Intent intent = new Intent();
            // The category goes back under the key DataBean with RESULT_OK, so the caller has to
            // read that key; the context has to be the Activity started for a result, since it is
            // cast, given the result and finished.
            intent.putExtra("DataBean",category);
            ((Activity) context).setResult(Activity.RESULT_OK,intent);
            ((Activity) context).finish();
        }
    }
}
