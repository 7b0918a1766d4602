/*
 * Shows one dish's details in a dialog. setDish stores the dish and at once fills in the title,
 * the formatted price and an image loaded from the API server. The views must already be bound
 * when setDish runs, because updateView writes to them directly. A ValueCallback2 listener can be
 * stored through setListener.
 */
package com.zendero.user.newui.dishes.cart;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.MenuDishBean;
import com.zendero.user.dialog.BaseDialog;
import com.zendero.user.util.ApiClient;
import com.zendero.user.util.RoundedCornersTransform;
import com.zendero.user.util.ValueCallback2;

public class DIA_NewDishInfor extends BaseDialog {

    private MenuDishBean dish;

    public DIA_NewDishInfor(Context context) {
        super(context);
    }

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;


    @Override
    protected int getLayoutId() {
        return R.layout.dia_dishes_infor;
    }

    private ValueCallback2<MenuDishBean> listener;

    public void setListener(ValueCallback2<MenuDishBean> callback) {
        this.listener = callback;
    }


    public void setDish(MenuDishBean dish) {
        this.dish = dish;
        updateView();
    }

    private void updateView() {
        // A null dish leaves whatever was shown before on screen.
        if (dish != null) {
            tvTitle.setText(StringUtils.toText(dish.getMenuDishName()));
            // The price is passed through toText and formatMoney, then placed into the
            // currency-symbol format string.
            tvPrice.setText(String.format(context.getResources().
                            getString(R.string.money_with_currency_symbol),
                    StringUtils.formatMoney(StringUtils.toText(dish.getPrice()))));
            // The image URL is the API client's base URL followed by the picture path. The
            // placeholder shows while loading and the error drawable on failure. The image is
            // center-cropped, then its top corners are rounded with radius 10, and dontAnimate
            // skips the fade-in.
            Glide.with(MyApplication.getContext()).load(ApiClient.getDefaultInstance().getBaseUrl()
                    + StringUtils.toText(dish.getPicture()))
                    .placeholder(R.drawable.default_dish)
                    .error(R.drawable.ic_error_dish_infor)
                    .transform(new BitmapTransformation[]{new CenterCrop(context),
                            new RoundedCornersTransform(context, 10.0F, RoundedCornersTransform.CornerType.TOP)})
                    .dontAnimate().into(image);
        }
    }


}
