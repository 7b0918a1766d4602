/*
 * Connects the fields of ACT_MealAllowance to views in its layout and clears them again. bind
 * looks up each required view by id in source through the Finder, casts it to the field's type and
 * stores it on target. The back-arrow view also gets a debouncing click listener that forwards to
 * target.onClick. unbind sets to null the same eleven fields that bind fills, so bind must run
 * before the activity touches any of them.
 */
package com.zendero.user.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.user.R;

public class ACT_MealAllowance$$ViewBinder<T extends ACT_MealAllowance>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The description string names the field in the error ButterKnife raises when the id is
    // missing from source or the view has the wrong type.
    target.mSwipeRefreshLayout = ((ESwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_content, "field 'mSwipeRefreshLayout'"), R.id.swipe_content, "field 'mSwipeRefreshLayout'"));

    target.mRecyclerView = ((LuRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'"));

    target.tvWalletMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_wallet_money, "field 'tvWalletMoney'"), R.id.tv_wallet_money, "field 'tvWalletMoney'"));

    target.tvMoneyType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_money_type, "field 'tvMoneyType'"), R.id.tv_money_type, "field 'tvMoneyType'"));

    target.llEmptyLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'"), R.id.ll_empty_layout, "field 'llEmptyLayout'"));

    target.llContentLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_content, "field 'llContentLayout'"), R.id.ll_content, "field 'llContentLayout'"));

    target.llBalanceAmount = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_balance_amount, "field 'llBalanceAmount'"), R.id.ll_balance_amount, "field 'llBalanceAmount'"));

    target.llTitleBar = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'"), R.id.ll_title_bar, "field 'llTitleBar'"));

    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));

    // A single lookup serves both the field and the click listener, so the description names both
    // for the error message.
    View view = (View)finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft' and method 'onClick'");

    target.ivArrowLeft = ((ImageView)finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'"));

    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // The field is declared as a plain View, so no castView step is needed here.
    target.vBottomLine = ((View)finder.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'"));
  }

  @Override
  public void unbind(T target)
  {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvWalletMoney = null;
    target.tvMoneyType = null;
    target.llEmptyLayout = null;
    target.llContentLayout = null;
    target.llBalanceAmount = null;
    target.llTitleBar = null;
    target.tvTitle = null;
    target.ivArrowLeft = null;
    target.vBottomLine = null;
  }
}
