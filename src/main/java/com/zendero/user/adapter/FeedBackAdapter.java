/*
 * Shows feedback types as radio rows where only one may be checked at a time. The checked state
 * lives in each FeedBackBean's check flag, and selectedFeedBack remembers the bean last chosen. A
 * tap clears the old bean's flag, sets the new one and refreshes the list, so every row rebinds
 * from the beans. getSelectedFeedBack returns the current choice, or null before any selection.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.user.R;
import com.zendero.user.bean.FeedBackBean;

public class FeedBackAdapter extends BaseListAdapter<FeedBackBean> {

    private Context context;
    private FeedBackBean selectedFeedBack;//用以记录当前选中的选项

    public FeedBackAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedBackHolder feedBackHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_feed_back, null);
            feedBackHolder = new FeedBackHolder();
            feedBackHolder.radioButton = (RadioButton) convertView.findViewById(R.id.rb_feed_back_type);
            feedBackHolder.markView = (ImageView) convertView.findViewById(R.id.iv_mark);

            convertView.setTag(feedBackHolder);
        } else {
            feedBackHolder = (FeedBackHolder) convertView.getTag();
        }
        bindView(items.get(position), feedBackHolder);
        return convertView;
    }

    private void bindView(final FeedBackBean feedBack, final FeedBackHolder feedBackHolder) {
        if (feedBack != null) {
            if (!TextUtils.isEmpty(feedBack.getText())) {
                feedBackHolder.radioButton.setText(feedBack.getText());
            }
            // The listener is detached first so that setChecked during binding does not run the
            // selection logic, which would otherwise fire for the recycled row's previous bean.
            feedBackHolder.radioButton.setOnCheckedChangeListener(null);
            feedBackHolder.radioButton.setChecked(feedBack.isCheck());
            // A bean that arrives already checked becomes the selection when its row is bound.
            if (feedBack.isCheck()) {
                selectedFeedBack = feedBack;
                feedBackHolder.markView.setVisibility(View.VISIBLE);
            } else {
                feedBackHolder.markView.setVisibility(View.INVISIBLE);
            }
            feedBackHolder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Example: A is selected and the user taps B. A's flag is cleared, B's is set,
                    // selectedFeedBack becomes B, and the refresh redraws A unchecked.
                    if (isChecked) {
                        // nothing may be selected yet
                        if (selectedFeedBack != null) {
                            selectedFeedBack.setCheck(false);
                        }
                        feedBack.setCheck(true);
                        selectedFeedBack = feedBack;
                        feedBackHolder.markView.setVisibility(View.VISIBLE);
                    } else {
                        feedBackHolder.markView.setVisibility(View.INVISIBLE);
                    }
                    // Rebinds all rows so the previously selected row shows its cleared state.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public FeedBackBean getSelectedFeedBack() {
        return selectedFeedBack;
    }


    static class FeedBackHolder {
        RadioButton radioButton;
        ImageView markView;
    }

}
