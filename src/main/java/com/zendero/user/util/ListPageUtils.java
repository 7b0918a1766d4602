/*
 * Holds list helpers for paging, sizing and collapsing. The three getPageCount overloads share one
 * rule that turns a loaded item count into a page number. setListViewHeightBasedOnChildren
 * measures every row to size a ListView to its full content, and animateCollapse shrinks a view's
 * height to zero.
 */
package com.zendero.user.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zendero.user.adapter.ADA_BaseRcyclerView;

/**
 * ListView的相关工具方法
 *
 */
public class ListPageUtils {

    public static final int PAGE_SIZE = 20;// 每页加载的数据条数

    /** 根据BaseAdapter获取列表的页数 */
    public static int getPageCount(BaseAdapter adapter, int pageSize) {
        int count = adapter.getCount();
        int page;
        // Returns the number of the next page rather than the pages already loaded. With pageSize
        // 20, 0 items give 1, 40 give 40/20 + 1 = 3, and 45 give 45/20 + 2 = 4. A pageSize of 0
        // throws ArithmeticException.
        if (count > 0) {
            if (count % pageSize == 0) {
                page = count / pageSize + 1;
            } else {
                page = count / pageSize + 2;
            }
        } else {
            page = 1;
        }
        return page;
    }
    /** 根据RecyclerView.Adapter获取列表的页数 */
    public static int getPageCount(RecyclerView.Adapter adapter, int pageSize) {
        // Same rule as the BaseAdapter overload, reading getItemCount.
        int count = adapter.getItemCount();
        int page;
        if (count > 0) {
            if (count % pageSize == 0) {
                page = count / pageSize + 1;
            } else {
                page = count / pageSize + 2;
            }
        } else {
            page = 1;
        }
        return page;
    }

    /** 根据ADA_BaseRcyclerView获取列表的页数 */
    public static int getPageCount(ADA_BaseRcyclerView adapter, int pageSize) {
        // Same rule again for ADA_BaseRcyclerView.
        int count = adapter.getItemCount();
        int page;
        if (count > 0) {
            if (count % pageSize == 0) {
                page = count / pageSize + 1;
            } else {
                page = count / pageSize + 2;
            }
        } else {
            page = 1;
        }
        return page;
    }

    /**
     * 根据所有子项的高度设置ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // Each row is built fresh with a null convertView and measured with 0, 0, which are
        // UNSPECIFIED MeasureSpecs, so each row reports its natural height without a width
        // constraint.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 50 with a 2-pixel
        // divider give 150 + 2 * 2 = 154. The list must already have layout params.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 收起控件，起始高度取自View的getMeasuredHeight()，须在控件测量完成后调用
     *
     * @param v 控件
     * @param listener 动画监听
     */
    public static void animateCollapse(final View v, Animation.AnimationListener listener) {
        final int initialHeight = v.getMeasuredHeight();

        Animation anim = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height falls linearly with interpolated time, for example 200 at the start, 100
                // halfway and 0 at the end, and requestLayout makes each step take effect.
                v.getLayoutParams().height = initialHeight
                        - (int) (initialHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if (listener != null) {
            anim.setAnimationListener(listener);
        }
        anim.setDuration(300);
        v.startAnimation(anim);
    }


}
