/*
 * Builds and runs Glide requests into one ImageView. Network URLs and local files go through
 * buildUrlRequest, which first checks FailedUrlRecorder and loads the placeholder resource instead
 * when the URL has failed before; otherwise it records a failure whenever Glide reports one.
 * Resource ids are turned into android.resource URIs and go through buildUriRequest. Every request
 * uses the placeholder as both loading and error image and caches source data on disk, and the
 * circle variants add CircleCropTransform.
 */
package com.zendero.user.widgets.StickyHeaderListView.GildeImageView;

import android.net.Uri;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideLoader {

    public static final String RESOURCE_SCHEME = "android.resource://";
    public static final String SLASH = "/";

    private ImageView imageView;

    public GlideLoader(ImageView imageView){
        this.imageView = imageView;
    }


    /***
     * 返回资源的Uri
     * @param resId drawable/raw文件
     * @return Uri
     */
    public Uri getResourceUri(int resId){
        StringBuilder builder = new StringBuilder(RESOURCE_SCHEME);
        builder.append(imageView.getContext().getPackageName())
                .append(SLASH)
                .append(resId);
        return Uri.parse(builder.toString());
    }


    /***
     * 加载网络图片。
     */
    public void loadUrl(String uri,int defRes){
        DrawableRequestBuilder urlRequest = buildUrlRequest(uri,defRes);
        urlRequest.into(imageView);
    }


    /***
     * 加载本地图片。
     * @param defRes 图片id
     */
    public void loadResource(@IdRes int defRes,int placeholder){
        DrawableRequestBuilder bmpRequest = buildResourceRequest(defRes,placeholder);
        bmpRequest.into(imageView);
    }


    /***
     * 加载本地文件。
     * @param path 文件路径
     */
    public void loadFile(String path,int placeholder){
        String newPath = "file://"+path;
        DrawableRequestBuilder fileReq = buildUrlRequest(newPath,placeholder);
        fileReq.into(imageView);
    }


    /***
     * 圆形剪裁加载网络图片。
     */
    public void loadCircleUrl(String uri,int defRes){
        DrawableRequestBuilder urlReq = buildUrlRequest(uri,defRes);
        // A new transform is created per call, but because its id is the class name, Glide's cache
        // treats all of them alike.
        urlReq.transform(new CircleCropTransform(imageView.getContext())).into(imageView);
    }


    /***
     * 圆形剪裁加载本地图片。
     */
    public void loadCircleResource(int defRes,int placeholder){
        DrawableRequestBuilder resReq = buildResourceRequest(defRes,placeholder);
        resReq.transform(new CircleCropTransform(imageView.getContext())).into(imageView);
    }


    /***
     * 圆形剪裁加载本地文件。
     */
    public void loadCircleFile(String path,int placeholder){
        String newPath = "file://"+path;
        DrawableRequestBuilder fileReq = buildUrlRequest(newPath,placeholder);
        fileReq.transform(new CircleCropTransform(imageView.getContext())).into(imageView);
    }



    /***
     * 返回本地图片的请求
     */
    public DrawableRequestBuilder buildResourceRequest(int resId, int placeholder){
        return buildUriRequest(getResourceUri(resId),placeholder);
    }


    /***
     * 以URI构建通用请求
     */
    public DrawableRequestBuilder buildUriRequest(Uri uri, int placeholder){
        // dontAnimate comes before crossFade, so the later crossFade setting decides the
        // animation. DiskCacheStrategy.SOURCE keeps the original data on disk rather than the
        // transformed result.
        DrawableRequestBuilder request = Glide.with(imageView.getContext())
                .load(uri)
                .dontAnimate()
                .crossFade()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);
        return request;
    }


    /***
     * 以URL构建通用请求，已加载失败过的url直接使用占位图。
     * @param url url
     * @param placeholder 占位图
     */
    public DrawableRequestBuilder buildUrlRequest(final String url, int placeholder){
        // A failed or empty URL skips loading entirely: the placeholder id is loaded as the image
        // and also serves as its own placeholder and error image.
        if (FailedUrlRecorder.getInstance().isFailed(url)){
            return buildResourceRequest(placeholder,placeholder);
        }else {
            DrawableRequestBuilder request = Glide.with(imageView.getContext())
                    .load(url)
                    .dontAnimate()
                    .crossFade()
                    .placeholder(placeholder)
                    .error(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .listener(new RequestListener<String, GlideDrawable>() {

                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Each failure raises the shared count, so the next buildUrlRequest
                            // for this url takes the placeholder path; returning false lets Glide
                            // still show the error image.
                            FailedUrlRecorder.getInstance().recordFailure(url);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on the target as
                            // usual.
                            return false;
                        }
                    });
            return request;
        }
    }


    /***
     * 检查此字符串是否为Gif图
     */
    public boolean isGif(String url){
        // Only a lowercase .gif ending counts, so "a.GIF" and "a.gif?x=1" both give false.
        if (!TextUtils.isEmpty(url)){
            return url.endsWith(".gif");
        }else return false;
    }
}
