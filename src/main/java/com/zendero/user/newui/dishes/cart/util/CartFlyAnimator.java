/*
 * Builds a cart fly-in effect. addOverlayLayer lays a transparent full-window FrameLayout over the
 * activity's decor view. startFlyAnimation then uses addViewAt to put an ImageView of the drawable
 * on that layer at startLoc, and runs one 500 ms set that rotates, shrinks and moves it toward the
 * target. The overlay fills the decor view, so its margins match window coordinates, the same
 * space getLocationInWindow gives for the target. startLoc should therefore be a window position.
 */
package com.zendero.user.newui.dishes.cart.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Desc 购物车飞入效果
 */
public class CartFlyAnimator {

    /**
     * 把动画图层加入界面
     */
    public FrameLayout addOverlayLayer(Context context) {
        //获取界面参与最外部容器
        ViewGroup grandView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        //创建绘制图片的容器并和父空间同宽高
        FrameLayout overlayLayer = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayer.setLayoutParams(params);
        overlayLayer.setBackgroundResource(android.R.color.transparent);
        // The layer is attached to the decor view itself, so it sits above all of the activity's
        // content. The Activity cast before it throws ClassCastException for any other context.
        grandView.addView(overlayLayer);
        return overlayLayer;
    }

    /**
     * 把视图加到容器中的指定位置
     */
    public View addViewAt(ViewGroup parent, View view, int[] position) {
        int x = position[0];
        int y = position[1];
        parent.addView(view);
        // Left and top margins in a FrameLayout put the view's corner at (x, y), so position needs
        // at least two entries.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = x;
        params.topMargin = y;
        int padding = 5;
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 开始一组自定动画
     */
    public AnimationSet startFlyAnimation(Context context, FrameLayout parent, View target, Drawable drawable, int[] startLoc) {
        //大小动画
        float scale = 1.2f;
        float scale2 = 0.6f;
        float alpha = 0.6f;
        // Shrinks from 1.2 to 0.6 times its size around the view's centre, while alpha 0.6 is set
        // on the view directly rather than animated.
        Animation scaleAlphaAnim = new ScaleAnimation(scale, scale2, scale,
                scale2, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAlphaAnim.setFillAfter(true);
        // 绘制动画图片
        ImageView ballView = new ImageView(context);
        ballView.setImageDrawable(drawable);
        // 将动画图片添加到动画图层
        View view = addViewAt(parent, ballView, startLoc);
        view.setAlpha(alpha);
        int[] endLoc = new int[2];// 存储动画结束位置的X、Y坐标
        target.getLocationInWindow(endLoc);
        int addLeft = 100;
        // The horizontal shift always ends at left 100, whatever the target's x: startLoc x 600
        // gives transLeft -500. The vertical shift lands on the target's top: start y 300 and
        // target y 1200 give 900.
        int transLeft = 0 - startLoc[0] + addLeft;//X方向位移
        int transTop = endLoc[1] - startLoc[1];//Y方向位移
        // 计算位移
        TranslateAnimation moveRight = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, transLeft,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        moveRight.setInterpolator(new LinearInterpolator());
        moveRight.setRepeatCount(0);
        moveRight.setFillAfter(true);
        TranslateAnimation moveDown = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, transTop);
        // Linear sideways motion combined with accelerating downward motion bends the path into a
        // falling curve.
        moveDown.setInterpolator(new AccelerateInterpolator());
        moveDown.setRepeatCount(0);
        moveRight.setFillAfter(true);
        Animation mRotateDownAnim = new RotateAnimation(0.0f, 180.0f,
                Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF,
                0.3f);
        mRotateDownAnim.setFillAfter(true);
        // false lets each child keep its own interpolator, and the 500 ms duration set below
        // replaces every child's duration.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(mRotateDownAnim);
        set.addAnimation(scaleAlphaAnim);
        set.addAnimation(moveDown);
        set.addAnimation(moveRight);
        int duration = 500;
        set.setDuration(duration);// 动画的执行时间
        view.startAnimation(set);// 动画开始执行
        return set;
    }
}
