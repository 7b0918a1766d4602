package com.zendero.user.widgets.StickyHeaderListView.GildeImageView;

import android.net.Uri;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.f_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.b.b_2;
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
        f_2 urlRequest = buildUrlRequest(uri,defRes);
        urlRequest.a(imageView);
    }


    /***
     * 加载本地图片。
     * @param defRes 图片id
     */
    public void loadResource(@IdRes int defRes,int placeholder){
        f_2 bmpRequest = buildResourceRequest(defRes,placeholder);
        bmpRequest.a(imageView);
    }


    /***
     * 加载本地文件。
     * @param path 文件路径
     */
    public void loadFile(String path,int placeholder){
        String newPath = "file://"+path;
        f_2 fileReq = buildUrlRequest(newPath,placeholder);
        fileReq.a(imageView);
    }


    /***
     * 圆形剪裁加载网络图片。
     */
    public void loadCircleUrl(String uri,int defRes){
        f_2 urlReq = buildUrlRequest(uri,defRes);
        urlReq.a(new CircleCropTransform(imageView.getContext())).a(imageView);
    }


    /***
     * 圆形剪裁加载本地图片。
     */
    public void loadCircleResource(int defRes,int placeholder){
        f_2 resReq = buildResourceRequest(defRes,placeholder);
        resReq.a(new CircleCropTransform(imageView.getContext())).a(imageView);
    }


    /***
     * 圆形剪裁加载本地文件。
     */
    public void loadCircleFile(String path,int placeholder){
        String newPath = "file://"+path;
        f_2 fileReq = buildUrlRequest(newPath,placeholder);
        fileReq.a(new CircleCropTransform(imageView.getContext())).a(imageView);
    }



    /***
     * 返回本地图片的请求
     */
    public f_2 buildResourceRequest(int resId, int placeholder){
        f_2 bmpRequest = buildUriRequest(getResourceUri(resId),placeholder);
        return bmpRequest;
    }


    /***
     * 以URI构建通用请求
     */
    public f_2 buildUriRequest(Uri uri, int placeholder){
        // The placeholder is used for both the loading and the error image; source data is cached
        // on disk.
        f_2 request = Glide.with(imageView.getContext())
                .a(uri)
                .f()
                .g()
                .i(placeholder)
                .j(placeholder)
                .a(DiskCacheStrategy.SOURCE);
        return request;
    }


    /***
     * 以URL构建通用请求，已加载失败过的url直接使用占位图。
     * @param url url
     * @param placeholder 占位图
     */
    public f_2 buildUrlRequest(final String url, int placeholder){
        // URLs that failed before, or empty URLs, go straight to the placeholder resource without
        // a network request.
        if (FailedUrlRecorder.getInstance().isFailed(url)){
            return buildResourceRequest(placeholder,placeholder);
        }else {
            f_2 request = Glide.with(imageView.getContext())
                    .a(url)
                    .f()
                    .g()
                    .i(placeholder)
                    .j(placeholder)
                    .a(DiskCacheStrategy.SOURCE)
                    .a(new RequestListener<String, b_2>() {

                        @Override
                        public boolean onException(Exception e, String model, Target<b_2> target, boolean isFirstResource) {
                            // Counts this failure; returning false leaves the normal error image
                            // handling to Glide.
                            FailedUrlRecorder.getInstance().recordFailure(url);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(b_2 resource, String model, Target<b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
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
        if (!TextUtils.isEmpty(url)){
            // Only a literal .gif suffix counts; query strings after it make this false.
            return url.endsWith(".gif");
        }else return false;
    }
}
