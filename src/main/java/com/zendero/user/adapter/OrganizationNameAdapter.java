/*
 * Lists organization names in item_organization_name rows using a holder kept in the row tag. Each
 * row's divider is styled by position. The first row's divider spans the full width in color
 * e5e5e5, while later rows are inset 15dp from the left in color f0f0f0.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.bean.OrganizationEntity;

public class OrganizationNameAdapter extends BaseListAdapter<OrganizationEntity.OrganizationNameEntity> {

    private Context context;

    public OrganizationNameAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrganizationHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_organization_name, null);
            holder = new OrganizationHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrganizationHolder) convertView.getTag();
        }
        OrganizationEntity.OrganizationNameEntity entity = items.get(position);
        applyDividerStyle(position, holder);
        bindName(entity, holder);
        return convertView;
    }

    private void applyDividerStyle(int position, OrganizationHolder holder) {
        // New 1dp-high params are built on every bind, and both branches set the margins
        // explicitly. This stops a recycled row from keeping the inset or full width of its old
        // position.
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, DisplayUtil.dipToPixelSize(context, 1));
        // Example: position 0 gets the full-width darker line, and positions 1 and above get the
        // inset lighter line.
        if (position > 0) {
            lineParam.setMargins(DisplayUtil.dipToPx(context, 15), 0, 0, 0);
            holder.divider.setLayoutParams(lineParam);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.color_f0f0f0));
        } else {
            lineParam.setMargins(0, 0, 0, 0);
            holder.divider.setLayoutParams(lineParam);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.color_e5e5e5));
        }
    }

    private void bindName(OrganizationEntity.OrganizationNameEntity entity, OrganizationHolder holder) {
        // A null entity or an empty name skips setText.
        if (entity != null && !TextUtils.isEmpty(entity.getName())) {
            holder.nameView.setText(entity.getName());
        }
    }

    static class OrganizationHolder {
        TextView nameView;
        View divider;

        /**
         * Finds the divider and name views once per inflated row.
         */
        OrganizationHolder(View view) {
            divider = view.findViewById(R.id.v_header_line);
            nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
