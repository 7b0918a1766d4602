/*
 * Shows the cart's dishes in a list fragment. It passes dish changes, cart clearing and closing on
 * to listeners set by its owner. newInstance stores the dish list in the arguments, and initViews
 * reads it back, builds a CartDishAdapter and fills the list. The adapter reports back to this
 * fragment, and the fragment forwards each event to the matching listener. A listener that was
 * never set makes that event a no-op. The clear button asks for confirmation and then forwards a
 * refresh; this fragment does not empty the list itself.
 */
package com.zendero.user.newui.dishes.cart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.MenuDishBean;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.newui.dishes.cart.adapter.CartDishAdapter;
import com.zendero.user.newui.dishes.cart.callback.CartRefreshListener;
import com.zendero.user.newui.dishes.cart.callback.MenuDishListener;

import java.util.ArrayList;
import java.util.List;

public class FRA_Menu extends BaseFragment implements CartRefreshListener,MenuDishListener {

    @Bind(R.id.textView_clear)
    TextView shopclear;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.listView_menu)
    ListView listViewMenu;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * This listener and the two below may each be null. Every forwarding method checks for null
     * and drops the event if so.
     */
    private OnCloseListener closeListener;
    private CartDishAdapter adapter;
    private MenuDishListener dishListener;
    private CartRefreshListener clearListener;

    public void setDishListener(MenuDishListener dishListener) {
        this.dishListener = dishListener;
    }

    public void setClearListener(CartRefreshListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onPayloadReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }

    @Override
    protected View getLoadingTargetView() {
        return layoutContent;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fra_menu;
    }

    @Override
    protected void initViews() {
        // Reads the list that newInstance stored under "DataList". It stays null if the fragment
        // was created without arguments.
        ArrayList<MenuDishBean> dishList = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            dishList = (ArrayList<MenuDishBean>) bundle.getSerializable("DataList");
        }
        if (dishList != null) {
            if (dishList.size() == 0) {

            }
        }
        // Casts the host activity, so hosting this fragment anywhere but ACT_OrderDishes throws
        // ClassCastException. The fragment registers itself as the adapter's cart listener so
        // adapter events pass through it.
        adapter = new CartDishAdapter((ACT_OrderDishes) getActivity());
        adapter.setCartListener(this);
        listViewMenu.setAdapter(adapter);
        showDishes(dishList);
    }

    /**
     * Does nothing while listViewMenu is unbound. A null or empty list hides the view but leaves
     * the adapter's old data in place. Example: three dishes make the list visible and give the
     * adapter a new three-element copy.
     */
    public void showDishes(ArrayList<MenuDishBean> dishList) {
        if (listViewMenu != null) {
            if (ListUtils.isEmpty(dishList)) {
                listViewMenu.setVisibility(View.GONE);
            } else {
                ArrayList<MenuDishBean> beans = toArrayList(dishList);
                listViewMenu.setVisibility(View.VISIBLE);
                adapter.setData(beans);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * The list is put into the arguments bundle as a Serializable, so it comes back when the
     * fragment is recreated.
     */
    public static FRA_Menu newInstance(ArrayList<MenuDishBean> dishList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DataList", dishList);
        FRA_Menu fragment = new FRA_Menu();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.iv_close, R.id.textView_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (closeListener != null) {
                    closeListener.onClose();
                }
                break;
            case R.id.textView_clear:
                // The confirmation's positive button calls onRefresh, which only forwards to
                // clearListener.
                ConfirmDialog.showYesNoDialog(context, context.getString(R.string.clear_dishes_hint), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onRefresh();
                    }
                });
                break;
        }
    }

    /**
     * Forwards the dish and its type code unchanged.
     */
    @Override
    public void onMenuDishChanged(MenuDishBean dish, int type) {
        if (dishListener != null) {
            dishListener.onMenuDishChanged(dish,type);
        }
    }

    @Override
    public void onMenuDishChanged(MenuDishBean dish) {
        if (dishListener != null) {
            dishListener.onMenuDishChanged(dish);
        }
    }

    @Override
    public void onRefresh() {
        if (clearListener != null) {
            clearListener.onRefresh();
        }
    }

    /**
     * Makes a shallow copy: a new list holding the same bean objects. A null list throws
     * NullPointerException in the for-each.
     */
    public ArrayList<MenuDishBean> toArrayList(List<MenuDishBean> list) {
        ArrayList<MenuDishBean> arrayList = new ArrayList<>();
        for (MenuDishBean object : list) {
            arrayList.add(object);
        }
        return arrayList;
    }


    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Called when the close icon is tapped, but only if one has been set.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
