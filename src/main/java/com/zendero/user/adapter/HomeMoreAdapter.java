/*
 * Binds HomeMoreEntity rows, each an icon resource and a text, into item_home_more views, using a
 * holder stored in the row tag. The divider under the last row is hidden.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.HomeMoreEntity;

public class HomeMoreAdapter extends BaseListAdapter<HomeMoreEntity> {

    public HomeMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeMoreHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_more, null);
            holder = new HomeMoreHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomeMoreHolder) convertView.getTag();
        }
        HomeMoreEntity entity = items.get(position);

        bindView(entity, holder);
        // GONE drops the divider's space entirely. It is recomputed on each bind because a
        // recycled view may have been the last row before.
        holder.bottomLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private void bindView(HomeMoreEntity entity, HomeMoreHolder holder) {
        if (entity != null) {
            holder.icon.setImageResource(entity.drawableId);
            // A null txt shows as empty text.
            holder.text.setText(StringUtils.nullToEmpty(entity.txt));
        }
    }

    static class HomeMoreHolder {
        ImageView icon;
        TextView text;
        View bottomLine;

        HomeMoreHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv_icon);
            text = (TextView) view.findViewById(R.id.tv_txt);
            bottomLine = view.findViewById(R.id.v_bottom_line);
        }
    }
}
