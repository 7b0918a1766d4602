/*
 * Shows one menu item in a dialog: setMenu stores a MenuEntity and at once writes its name,
 * remark, price and icon into the views bound from the layout that getLayoutId returns. Nothing is
 * filled in until setMenu is called.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.MenuEntity;
import com.zendero.user.util.DataCallback;

/**
 * 功能：菜品信息
 */
public class DIA_DishInfor extends BaseDialog {

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_description)
    TextView tvDescription;
    @Bind(R.id.tv_price)
    TextView tvPrice;

    private DataCallback<MenuEntity> callback;


    private MenuEntity menu;

    public DIA_DishInfor(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_dishes_infor;
    }

    public void setCallback(DataCallback<MenuEntity> callback) {
        this.callback = callback;
    }

    public void setMenu(MenuEntity menu) {
        this.menu = menu;
        updateViews();
    }

    private void updateViews() {
        // A null menu leaves the views as they were; nothing is cleared.
        if (menu != null) {
            tvTitle.setText(StringUtils.nullToEmpty(menu.getName()));
            // Null and empty remarks are both treated as absent, so the description line is hidden
            // rather than left as a blank gap.
            if (TextUtils.isEmpty(StringUtils.nullToEmpty(menu.getRemark())))
                tvDescription.setVisibility(View.GONE);
            else
                tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(StringUtils.nullToEmpty(menu.getRemark()));

            // With a non-empty specification list, the R.string.from text is appended to the
            // price, e.g. price "12" becomes "12" followed by that string; with no specifications
            // the bare price is shown.
            if (ListUtils.isNotEmpty(menu.getSpecification())) {
                tvPrice.setText(StringUtils.nullToEmpty(menu.getPrice()) + context.getString(R.string.from));
            } else {
                tvPrice.setText(StringUtils.nullToEmpty(menu.getPrice()));
            }
            // The request uses the application context rather than the dialog's. It shows
            // default_dish while loading and ic_error_dish_infor if the load fails, and
            // dontAnimate skips the fade-in.
            Glide.with(MyApplication.getContext())
                    .load(StringUtils.nullToEmpty(menu.getIcon()))
                    .placeholder(R.drawable.default_dish)
                    .error(R.drawable.ic_error_dish_infor)
                    .dontAnimate()
                    .into(image);

        }
    }

}
