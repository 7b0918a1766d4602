/*
 * Lets the user pick one format of a menu dish, shows that format's price and hands the updated
 * menu to a listener. render fills the title from the menu and builds a new format adapter over
 * the menu's specification list. It preselects the first entry, shows its price and updates the
 * price on each selection. Confirming increments the count of the matching format, copies the
 * choice into the menu, notifies the listener and dismisses. Tapping the title only dismisses.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.adapter.DishFormatAdapter;
import com.zendero.user.bean.DishFormatEntity;
import com.zendero.user.bean.MenuEntity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class DIA_DishDetail extends BaseDialog {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.flowLayoutHot)
    TagFlowLayout mFlowLayoutHot;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    private ArrayList<DishFormatEntity> specs = new ArrayList<>();
    private DishFormatAdapter adapter;
    private MenuEntity menu;
    private OnDishAddedListener listener;

    public DIA_DishDetail(Context context) {
        super(context);
        // Renders once with the empty specs list, so the views hold an adapter before any menu is
        // set.
        render();
    }

    public void setMenu(MenuEntity menu) {
        this.menu = menu;
        render();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_dishes_detail;
    }

    public ArrayList<DishFormatEntity> getSpecs() {
        return specs;
    }

    /**
     * The argument is ignored. It re-renders from the current menu, or from the existing specs
     * list when no menu is set.
     */
    public void onSpecsChanged(ArrayList<DishFormatEntity> specList) {
        render();
    }

    public OnDishAddedListener getListener() {
        return listener;
    }

    @OnClick({R.id.title, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                prepareDialog().dismiss();
                break;
            case R.id.tv_confirm:
                // adapter is never null here, because the constructor already ran render.
                DishFormatEntity selectedFormat = adapter.getSelectedFormat();
                if (selectedFormat != null) {
                    // 只给第一个匹配的规格计数
                    for (DishFormatEntity format : menu.getSpecification()) {
                        if (format.equals(selectedFormat)) {
                            format.setCount(format.getCount() + 1);
                            menu.setSelectFormat(selectedFormat.getName());
                            menu.setDish_spec_id(selectedFormat.getId());
                            // The price comes from the menu's own entry. For example, a selected
                            // format whose count was 3 leaves this loop with count 4, and the menu
                            // carries that format's name, id and price.
                            menu.setPrice(format.getPrice());
                            break;
                        }
                    }
                }
                // Runs even when no format is selected, in which case the menu reaches the
                // listener unchanged.
                if (listener != null) {
                    listener.onDishAdded(menu);
                }
                prepareDialog().dismiss();
                break;
        }
    }

    public void setListener(OnDishAddedListener listener) {
        this.listener = listener;
    }

    private void render() {
        if (menu != null) {
            title.setText(StringUtils.nullToEmpty(menu.getName()));
            // specs now refers to the menu's own list, so the adapter and the count updates in
            // onClick work on the same entries.
            specs = menu.getSpecification();
        }
        // Each render replaces the adapter and registers a new selection listener, so the previous
        // adapter's state is dropped.
        adapter = new DishFormatAdapter(context, specs);
        if (ListUtils.isNotEmpty(specs)) {
            // Preselecting the first entry means confirm has a selection whenever the list is
            // non-empty.
            adapter.setSelectedFormat(specs.get(0));
            tvPrice.setText(StringUtils.nullToEmpty(specs.get(0).getPrice()));
        }
        mFlowLayoutHot.setAdapter(adapter);
        adapter.setListener(new DishFormatAdapter.OnFormatSelectedListener() {
            @Override
            public void onFormatSelected(DishFormatEntity format) {
                if (format != null) {
                    tvPrice.setText(StringUtils.nullToEmpty(format.getPrice()));
                }

            }
        });
    }

    /**
     * Receives the menu on confirm. Its selected format, spec id and price are updated only when a
     * format was selected.
     */
    public interface OnDishAddedListener {
        void onDishAdded(MenuEntity menu);
    }
}
