/*
 * Looks up each view the evaluation fragment needs in a root object, stores it in the matching
 * field of the target, and sends taps on seven of those views to the target's single onClick
 * method. bind must run after the layout holding every id below exists, before the fragment
 * touches any of these fields. unbind clears the same 24 fields, so nothing reads them after
 * teardown.
 */
package com.zendero.user.newui.dishes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

/**
 * The type parameter is bounded by FRA_MenuDishEvaluate, so the same binder also fills a subclass
 * of that fragment.
 */
public class FRA_MenuDishEvaluate$$ViewBinder<T extends FRA_MenuDishEvaluate> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // source is the root searched for ids. findRequiredView fails with an error that quotes
        // the description string when an id is absent, so the layout must contain all 24 ids used
        // here.
        View view;
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        // castView takes its return type from the field being assigned, so this field gets an
        // ImageView, and a view of an unrelated class fails at this point.
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view = finder.findRequiredView(source, R.id.iv_food, "field 'ivFood'");
        target.ivFood = finder.castView(view, R.id.iv_food, "field 'ivFood'");
        view = finder.findRequiredView(source, R.id.tv_food_name, "field 'tvFoodName'");
        target.tvFoodName = finder.castView(view, R.id.tv_food_name, "field 'tvFoodName'");
        view = finder.findRequiredView(source, R.id.tv_food_price, "field 'tvFoodPrice'");
        target.tvFoodPrice = finder.castView(view, R.id.tv_food_price, "field 'tvFoodPrice'");
        view = finder.findRequiredView(source, R.id.ll_food_evaluate, "field 'llFoodEvaluate'");
        target.llFoodEvaluate = finder.castView(view, R.id.ll_food_evaluate, "field 'llFoodEvaluate'");
        view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
        target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
        view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
        target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
        view = finder.findRequiredView(source, R.id.iv_dislike, "field 'ivDislike'");
        target.ivDislike = finder.castView(view, R.id.iv_dislike, "field 'ivDislike'");
        view = finder.findRequiredView(source, R.id.tv_dislike_num, "field 'tvDisLikeNum'");
        target.tvDisLikeNum = finder.castView(view, R.id.tv_dislike_num, "field 'tvDisLikeNum'");
        view = finder.findRequiredView(source, R.id.all_evaluate, "field 'allEvaluate'");
        target.allEvaluate = finder.castView(view, R.id.all_evaluate, "field 'allEvaluate'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.ll_dish_evaluate, "field 'llDishEvaluate'");
        target.llDishEvaluate = finder.castView(view, R.id.ll_dish_evaluate, "field 'llDishEvaluate'");
        // The description names both the field and onClick because this view is stored and also
        // given a click listener.
        view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClick'");
        target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
        // Each listener passes the clicked view to target.onClick, which switches on the view id.
        // DebouncingOnClickListener drops a repeat tap that arrives before the main thread has run
        // again after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
        target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
        view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate'");
        target.llEvaluate = finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
        view = finder.findRequiredView(source, R.id.ll_spec, "field 'llSpec'");
        target.llSpec = finder.castView(view, R.id.ll_spec, "field 'llSpec'");
        // The four spec buttons are bound to RadioButton fields and all share onClick. The
        // fragment tells them apart only by id.
        view = finder.findRequiredView(source, R.id.tv_spec_0, "field 'tvSpec0' and method 'onClick'");
        target.tvSpec0 = finder.castView(view, R.id.tv_spec_0, "field 'tvSpec0'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_spec_1, "field 'tvSpec1' and method 'onClick'");
        target.tvSpec1 = finder.castView(view, R.id.tv_spec_1, "field 'tvSpec1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_spec_2, "field 'tvSpec2' and method 'onClick'");
        target.tvSpec2 = finder.castView(view, R.id.tv_spec_2, "field 'tvSpec2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_spec_3, "field 'tvSpec3' and method 'onClick'");
        target.tvSpec3 = finder.castView(view, R.id.tv_spec_3, "field 'tvSpec3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_add_dish, "field 'llAddDish'");
        target.llAddDish = finder.castView(view, R.id.ll_add_dish, "field 'llAddDish'");
        // The minus and plus controls are ImageView fields. Between them sits tvShopNumber, which
        // is bound as a field only and is edited by keyboard instead of tapped.
        view = finder.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
        target.tvReduce = finder.castView(view, R.id.tv_reduce, "field 'tvReduce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shop_number, "field 'tvShopNumber'");
        target.tvShopNumber = finder.castView(view, R.id.tv_shop_number, "field 'tvShopNumber'");
        view = finder.findRequiredView(source, R.id.tv_increase, "field 'tvIncrease' and method 'onClick'");
        target.tvIncrease = finder.castView(view, R.id.tv_increase, "field 'tvIncrease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * unbind sets each of the 24 fields set in bind back to null. The click listeners stay
     * attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivDelete = null;
        target.ivFood = null;
        target.tvFoodName = null;
        target.tvFoodPrice = null;
        target.llFoodEvaluate = null;
        target.tvLikeNum = null;
        target.ivLike = null;
        target.ivDislike = null;
        target.tvDisLikeNum = null;
        target.allEvaluate = null;
        target.llContent = null;
        target.llDishEvaluate = null;
        target.llDelete = null;
        target.tvEvaluate = null;
        target.llEvaluate = null;
        target.llSpec = null;
        target.tvSpec0 = null;
        target.tvSpec1 = null;
        target.tvSpec2 = null;
        target.tvSpec3 = null;
        target.llAddDish = null;
        target.tvReduce = null;
        target.tvShopNumber = null;
        target.tvIncrease = null;
    }
}
