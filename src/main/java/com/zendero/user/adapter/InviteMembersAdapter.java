/*
 * Shows share channels for inviting members, chosen purely by row position: SMS, WeChat friends
 * and QQ friends. The String items are never read here. Icon and label both come from the
 * position, and child views are cached in a holder stored in the row tag.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.user.R;

public class InviteMembersAdapter extends BaseListAdapter<String> {

    public InviteMembersAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        InviteHolder inviteHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_invite_members, null);

            inviteHolder = new InviteHolder();

            inviteHolder.icon = (ImageView) convertView.findViewById(R.id.iv_share_channel);
            inviteHolder.label = (TextView) convertView.findViewById(R.id.tv_share_channel);

            convertView.setTag(inviteHolder);

        } else {
            inviteHolder = (InviteHolder) convertView.getTag();
        }
        // Binding depends only on position, not on the item's value.
        bindView(position, inviteHolder);
        return convertView;
    }

    private void bindView(int position, InviteHolder inviteHolder) {
        // Positions above 2 match no case, so such a row keeps whatever the recycled view or the
        // layout last showed.
        switch (position) {
            case 0:
                inviteHolder.icon.setImageResource(R.drawable.ic_invite_msg);
                inviteHolder.label.setText("短信");
                break;
            case 1:
                inviteHolder.icon.setImageResource(R.drawable.ic_invite_wechat);
                inviteHolder.label.setText("微信好友");
                break;
            case 2:
                inviteHolder.icon.setImageResource(R.drawable.ic_invite_qq);
                inviteHolder.label.setText("QQ好友");
                break;

        }
    }

    static class InviteHolder {
        ImageView icon;
        TextView label;
    }
}
