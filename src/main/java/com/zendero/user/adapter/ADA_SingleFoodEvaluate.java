package com.zendero.user.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListViewAdapter;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.R;
import com.zendero.user.bean.CreateEvaluateEntity;
import com.zendero.user.bean.FoodBean;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for rating each food item; keeps one evaluation entry per food, matched by position
 * in the data list.
 */
public class ADA_SingleFoodEvaluate extends BaseListViewAdapter<FoodBean> {

    /** 评价数据*/
    private List<CreateEvaluateEntity.CtnMenuEvaluatesBean> evaluates = new ArrayList<>();

    private OnDataChangedListener listener;

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public ADA_SingleFoodEvaluate(Context c) {
        super(c);
    }

    @Override
    public void setData(List<FoodBean> mDatas) {
        super.setData(mDatas);
        // Appends one blank evaluation per food, keyed by the food id, so evaluates.get(position)
        // lines up with dataList. Entries are added on every call and never cleared, so a second
        // setData leaves the old entries at the front.
        for (int i = 0; i < dataList.size(); i++) {
            evaluates.add(new CreateEvaluateEntity.CtnMenuEvaluatesBean(dataList.get(i).getId(), "", ""));
        }
    }

    /**
     * Returns the live list, so the caller sees the latest choices and remarks without copying.
     */
    public List<CreateEvaluateEntity.CtnMenuEvaluatesBean> getEvaluates() {
        return evaluates;
    }

    class ViewHolder {
        @Bind(R.id.tv_food_name)
        TextView tvFoodName;
        @Bind(R.id.et_single_food_evaluate)
        EditText etSingleFoodEvaluate;
        @Bind(R.id.rg_food_evaluate)
        RadioGroup rgFoodEvaluate;
        @Bind(R.id.rb_init)
        RadioButton rbInit;
        @Bind(R.id.rb_like)
        RadioButton rbLike;
        @Bind(R.id.rb_dislike)
        RadioButton rbDislike;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Logger.e("size="+dataList.size());
        Logger.e("ctnMenuEvaluates.size="+evaluates.size());
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_single_food_evaluate, null);
            holder = new ViewHolder(convertView);
            // The name is set only when the row is first inflated, so a recycled row keeps the
            // name it was first given.
            holder.tvFoodName.setText(dataList.get(position).getName());
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder finalHolder = holder;
        // The listener is replaced on every bind, so it always writes to the current position's
        // entry. Like stores "0" and dislike stores "1"; any other checked id hides the remark box
        // and leaves the stored value unchanged.
        holder.rgFoodEvaluate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == finalHolder.rbLike.getId()){
                    finalHolder.etSingleFoodEvaluate.setVisibility(View.VISIBLE);
                    evaluates.get(position).setStepPraise("0");
                }else if(id == finalHolder.rbDislike.getId()){
                    finalHolder.etSingleFoodEvaluate.setVisibility(View.VISIBLE);
                    evaluates.get(position).setStepPraise("1");
                }else {
                    finalHolder.etSingleFoodEvaluate.setVisibility(View.GONE);
                }
                // Throws if no listener has been set, because it is called without a null check.
                listener.onDataChanged();
            }
        });

        // A new watcher is added on every bind and the old ones stay attached, so on a recycled
        // row, typing updates the remark of every position that row has shown.
        holder.etSingleFoodEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                evaluates.get(position).setRemark(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return convertView;
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
