/*
 * RecyclerView adapter over a caller-supplied list of message entities, which it holds and changes
 * directly. Holders are inflated from the same row layout as the ListView adapter, bind their
 * views in the constructor and forward taps on the whole row to one click listener. Rows are
 * styled by the entity's status field. addData appends a page, optionally clearing first, and then
 * redraws every row.
 */
package com.zendero.user.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.user.R;
import com.zendero.user.bean.MessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that shows each message's title and content and changes the icon and text
 * colours by read status; the entity has no time, so the time text is not set.
 */
public class ADA_MessageListNew extends RecyclerView.Adapter<ADA_MessageListNew.ViewHolder> {

    OnItemClickListener clickListener;

    /**
     * Must be non-null before the list is shown, because getItemCount, clear and addData all use
     * it without a check.
     */
    public ArrayList<MessageEntity> messages = null;


    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

    }

    public ADA_MessageListNew(ArrayList<MessageEntity> messages) {
        this.messages = messages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_message_list, viewGroup, false);
        // Each holder receives the listener as it is created, so holders made before
        // setOnItemClickListener keep the old value.
        return new ViewHolder(view, clickListener);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageEntity msg = messages.get(position);
        if (msg != null) {
            holder.tvState.setText(msg.getTitle());
            holder.tvContent.setText(msg.getMessage_content());
            // Status 0 is drawn as new, with darker greys; any other status uses one light grey
            // for all three texts.
            if (msg.status == 0) {
                holder.imLogo.setImageResource(R.drawable.ic_msg_new);
                holder.tvState.setTextColor(Color.parseColor("#333333"));
                holder.tvTime.setTextColor(Color.parseColor("#999999"));
                holder.tvContent.setTextColor(Color.parseColor("#666666"));
            } else {
                holder.imLogo.setImageResource(R.drawable.ic_msg_readed);
                holder.tvState.setTextColor(Color.parseColor("#CCCCCC"));
                holder.tvTime.setTextColor(Color.parseColor("#CCCCCC"));
                holder.tvContent.setTextColor(Color.parseColor("#CCCCCC"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void addData(List<MessageEntity> data, Boolean isClear) {
        // Clearing happens before appending, so addData(page, true) replaces the contents and
        // addData(null, true) leaves an empty list. isClear is unboxed, so a null flag throws.
        if (isClear) {
            this.clear();
        }
        if (data != null) {
            this.messages.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        messages.clear();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener clickListener;

        @Bind(R.id.im_logo)
        ImageView imLogo;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView, OnItemClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION if the row is tapped
                // while an adapter update is still pending.
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }
}
