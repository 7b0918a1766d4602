/*
 * Binds each reference entry of an apply-data project list into a one-line row showing its name,
 * with a divider under every row except the last.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyDataEntity;

public class ADA_ApplyProject extends CommonAdapter<ApplyDataEntity.ProjectName.ReflistBean> {

    public ADA_ApplyProject(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_apply_project;
    }

    @Override
    protected void convert(ViewHolder holder, ApplyDataEntity.ProjectName.ReflistBean reflistBean, int position) {
        holder.setText(R.id.tv_name, StringUtils.nullToEmpty(reflistBean.getRefname()));
        // The divider is hidden only on the final row of the adapter's items; the else branch has
        // to restore it because a recycled view may still carry GONE from an earlier last
        // position.
        if (position==items.size()-1){
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
