/*
 * Adapter for a ListView of message records, built on a base list adapter that supplies inflation,
 * holder creation and the shared items list. Each row shows the title, content, send time, a type
 * icon and an unread marker, and it hides its bottom divider when it is the last row. A tap on the
 * row goes to the click listener, while the delete button and a long press both go to the action
 * listener with the row's position and record. refreshItem rebinds one visible row in place, found
 * by record id.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.user.R;
import com.zendero.user.bean.MessageBean;
import com.zendero.user.util.BaseListAdapter;
import com.zendero.user.widgets.SwipeMenuLayout;

public class ADA_MessageList extends BaseListAdapter<MessageBean.RecordsBean> {

    /**
     * Receives delete-button taps and long presses; either listener may stay null, and then the
     * event is dropped.
     */
    private OnItemActionListener actionListener;
    private OnItemClickListener itemClickListener;

    public ADA_MessageList(Context context) {
        super(context);
    }

    public void setActionListener(OnItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_message_list;
    }

    @Override
    protected ViewHolder2 createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindView(final int position, View view, ViewHolder2 holder2) {
        final ViewHolder holder = (ViewHolder) holder2;
        // Closes any swipe menu left open on a recycled row before the new record is shown.
        holder.swipeMenuLayout.reset();
        final MessageBean.RecordsBean bean = items.get(position);
        if (bean != null) {
            holder.tvContent.setText(StringUtils.safeString(bean.getContent()));
            holder.tvState.setText(StringUtils.safeString(bean.getTitle()));
            // The send time is formatted to the minute, in 24-hour form.
            holder.tvTime.setText(DateUtil.format(bean.getSendTime(), "yyyy-MM-dd HH:mm"));
            // Only codes "1" and "2" set an icon; any other code leaves whatever image the row
            // already had.
            if ("1".equals(bean.getMsgtypeCode())) {
                // 领取补贴
                holder.imLogo.setImageResource(R.drawable.ic_msg_subsidy);
            } else if ("2".equals(bean.getMsgtypeCode())) {
                // 系统通知
                holder.imLogo.setImageResource(R.drawable.ic_msg_notification);
            }
            // An isRead of "0" shows the unread marker; every other value, null included, hides
            // it.
            if ("0".equals(bean.getIsRead())) {
                //未读
                holder.ivMsgUnread.setVisibility(View.VISIBLE);
            } else {
                holder.ivMsgUnread.setVisibility(View.GONE);
            }
        }
        if (items != null) {
            // INVISIBLE rather than GONE keeps the divider's space in the last row's layout.
            if (position == items.size() - 1) {
                // 最后一个条目，不显示底部分割线
                holder.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                //  其他条目，显示底部分割线
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }

        //条目具体操作监听
        holder.tvDeleteMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemAction(position, bean);
                }
            }
        });
        //条目整体点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, bean);
                }
            }
        });
        //条目长按
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemAction(position, bean);
                }
                // Returning false leaves the long press unconsumed, so the framework treats it as
                // not handled.
                return false;
            }
        });
    }

    /**
     * Walks only the visible positions. For the first record whose id equals mId, it calls getView
     * with that row's existing child view so the row is rebound without a full refresh. An id that
     * is off screen or absent does nothing, and so does a null list.
     */
    public void refreshItem(PLALoadMoreListView listView, String mId) {
        if (listView != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                // A header or footer at a visible position has no RecordsBean and is skipped.
                MessageBean.RecordsBean item = (MessageBean.RecordsBean) listView.getItemAtPosition(i);
                if (item != null && TextUtils.equals(mId, item.getId())) {
                    // Children are indexed from the first visible position: with the first visible
                    // row at 5 and a match at 7, the child is index 2.
                    View convertView = listView.getChildAt(i - firstVisiblePosition);
                    getView(i, convertView, listView);
                    return;
                }
            }
        }
    }

    public interface OnItemActionListener {
        void onItemAction(int position, MessageBean.RecordsBean bean);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MessageBean.RecordsBean bean);
    }

    class ViewHolder extends BaseListAdapter.ViewHolder2 {
        @Bind(R.id.swipe_menu)
        SwipeMenuLayout swipeMenuLayout;
        @Bind(R.id.item_view)
        LinearLayout itemView;
        @Bind(R.id.im_logo)
        ImageView imLogo;
        @Bind(R.id.iv_msg_unread)
        ImageView ivMsgUnread;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.v_bottom_line)
        View bottomLine;
        @Bind(R.id.tv_delete_message)
        TextView tvDeleteMessage;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
