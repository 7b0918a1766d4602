/*
 * ImageView that hands every load call to its own GlideLoader, created in the three-argument
 * constructor that the other two chain into. Plain, resource and file loads show the image as it
 * is; the circle variants add a circular crop.
 */
package com.zendero.user.widgets.StickyHeaderListView.GildeImageView;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class GlideImageView extends AppCompatImageView {

    /**
     * Non-null after construction, since every constructor path ends in initLoader.
     */
    private GlideLoader loader;

    public GlideImageView(Context context) {
        this(context,null);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLoader();
    }

    private void initLoader(){
        loader = new GlideLoader(this);
    }

    public void loadUrl(String uri,int defRes){
        loader.loadUrl(uri,defRes);
    }

    /**
     * defRes is the image to load, and placeholder is shown while loading or on error; the loader
     * turns both resource ids into android.resource URIs.
     */
    public void loadResource(@IdRes int defRes,int placeholder){
        loader.loadResource(defRes,placeholder);
    }

    public void loadFile(String path,int placeholder){
        loader.loadFile(path,placeholder);
    }


    /***
     * 圆形剪裁加载网络图片。
     */
    public void loadCircleUrl(String uri,int defRes){
        loader.loadCircleUrl(uri,defRes);
    }


    /***
     * 圆形剪裁加载本地图片。
     */
    public void loadCircleResource(int defRes,int placeholder){
        loader.loadCircleResource(defRes,placeholder);
    }


    /***
     * 圆形剪裁加载本地文件。
     */
    public void loadCircleFile(String path,int placeholder){
        loader.loadCircleFile(path,placeholder);
    }
}
