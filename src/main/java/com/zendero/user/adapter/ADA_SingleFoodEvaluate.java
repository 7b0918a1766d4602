/*
 * Turns a list of foods into evaluation rows, each with a like/dislike radio group and a remark
 * box, and collects the answers into a parallel list of evaluation beans. setData rebuilds that
 * list so that index i always matches food i. getView restores each position's saved choice and
 * remark into a possibly reused row, and only after that attaches fresh listeners bound to that
 * position. Changes flow from those listeners into evaluates, which callers read through
 * getEvaluates, and into the checkedIds and remarks maps used to redisplay rows.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseIntArray;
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

public class ADA_SingleFoodEvaluate extends BaseListViewAdapter<FoodBean> {

    /** 评价数据*/
    private List<CreateEvaluateEntity.CtnMenuEvaluatesBean> evaluates = new ArrayList<>();

    /** 每个位置选中的按钮与备注，复用行时回显 */
    private SparseIntArray checkedIds = new SparseIntArray();
    private SparseArray<String> remarks = new SparseArray<>();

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
        // lines up with dataList. Old entries are cleared on every call.
        evaluates.clear();
        checkedIds.clear();
        remarks.clear();
        for (int i = 0; i < dataList.size(); i++) {
            evaluates.add(new CreateEvaluateEntity.CtnMenuEvaluatesBean(dataList.get(i).getId(), "", ""));
        }
    }

    /**
     * Returns the live list, not a copy, so callers see later edits and any change they make is
     * seen here.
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
        /**
         * The watcher currently attached to this row's remark box, kept so that the next bind can
         * detach it.
         */
        TextWatcher watcher;
        /**
         * Checked id and remark visibility as inflated from the layout; getCheckedRadioButtonId
         * gives -1 when nothing is checked.
         */
        int defaultCheckedId;
        int defaultVisibility;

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
            // Remember the row's initial state, used for positions the user has not changed.
            holder.defaultCheckedId = holder.rgFoodEvaluate.getCheckedRadioButtonId();
            holder.defaultVisibility = holder.etSingleFoodEvaluate.getVisibility();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvFoodName.setText(dataList.get(position).getName());
        // Listeners are detached before the state is restored, so that check() and setText() below
        // do not write position data or fire onDataChanged.
        holder.rgFoodEvaluate.setOnCheckedChangeListener(null);
        if (holder.watcher != null) {
            holder.etSingleFoodEvaluate.removeTextChangedListener(holder.watcher);
        }
        // Untouched positions fall back to the layout default, while a position the user changed
        // gets its stored id; for example, position 3 gets rbDislike's id after the user disliked
        // it.
        int checkedId = checkedIds.get(position, holder.defaultCheckedId);
        holder.rgFoodEvaluate.check(checkedId);
        // Remark box visibility follows the stored choice: shown for like or dislike, hidden for
        // any other id such as rbInit's, and left at the inflated default if the position was
        // never changed.
        holder.etSingleFoodEvaluate.setVisibility(checkedIds.indexOfKey(position) < 0 ? holder.defaultVisibility
                : (checkedId == holder.rbLike.getId() || checkedId == holder.rbDislike.getId() ? View.VISIBLE : View.GONE));
        // Always overwrites the box, with an empty string when nothing was typed for this
        // position, so a reused row does not show another food's remark.
        holder.etSingleFoodEvaluate.setText(remarks.get(position, ""));

        final ViewHolder finalHolder = holder;
        holder.rgFoodEvaluate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Like maps to stepPraise "0" and dislike to "1"; choosing another button only
                // hides the remark box. A listener must be set through setOnDataChangedListener
                // before the user changes a choice.
                checkedIds.put(position, id);
                if (id == finalHolder.rbLike.getId()){
                    finalHolder.etSingleFoodEvaluate.setVisibility(View.VISIBLE);
                    evaluates.get(position).setStepPraise("0");
                }else if(id == finalHolder.rbDislike.getId()){
                    finalHolder.etSingleFoodEvaluate.setVisibility(View.VISIBLE);
                    evaluates.get(position).setStepPraise("1");
                }else {
                    finalHolder.etSingleFoodEvaluate.setVisibility(View.GONE);
                }
                listener.onDataChanged();
            }
        });

        // The previous watcher is removed above and a new one added on every bind, so typing
        // updates only the current position's remark.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // evaluates receives the text to submit, while remarks keeps it so the box can be
                // restored when this position is bound again.
                evaluates.get(position).setRemark(charSequence.toString());
                remarks.put(position, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.etSingleFoodEvaluate.addTextChangedListener(holder.watcher);

        return convertView;
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
