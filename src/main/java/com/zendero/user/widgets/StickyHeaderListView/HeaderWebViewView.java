/*
 * Wraps a WebView from header_webview_layout in a LinearLayout with a 10dp top margin and loads
 * pages set through setURL or through an AppDataBean's open URL. Links with http or https schemes
 * load in the same WebView; other schemes go to the system as a browsable VIEW intent. JavaScript
 * and DOM storage are enabled and the cache is bypassed. collapse and expand switch the root's
 * height between 0 and wrap content without changing visibility.
 */
package com.zendero.user.widgets.StickyHeaderListView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.bean.AppDataBean;

/**
 * 描述：通用的网页显示控件
 */
public class HeaderWebViewView extends LinearLayout {
    private View rootView;
    private WebView webView;

    /**
     * Starts empty; setURL and setAppDataBean replace it, and getURL returns the last value set
     * even when nothing was loaded.
     */
    private String url = "";
    private AppDataBean appDataBean;


    public HeaderWebViewView(Context context) {
        super(context);
        initView(context);
    }

    public AppDataBean getAppDataBean() {
        return appDataBean;
    }

    /**
     * A null bean is stored but leaves url and the page unchanged; an empty open URL overwrites
     * url without loading anything.
     */
    public void setAppDataBean(AppDataBean appDataBean) {
        this.appDataBean = appDataBean;
        if (appDataBean != null) {
            this.url = appDataBean.getOpenUrl();
            if (!TextUtils.isEmpty(url)){
                webView.loadUrl(url);
            }
        }
    }

    public String getURL(){
        return this.url;
    }

    /**
     * Null or empty URLs are stored but not loaded.
     */
    public void setURL(String URL) {
        this.url = URL;
        if (webView!=null&&
                !TextUtils.isEmpty(URL))
            webView.loadUrl(URL);
    }

    public void reload(){
        if (webView!=null)
            webView.reload();
    }


    private void initView(final Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.header_webview_layout, null);
        webView = (WebView) rootView.findViewById(R.id.web_common);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url != null) {
                        // A non-web scheme such as tel: starts an activity. Clearing the component
                        // and selector leaves the intent resolved only by its URI and the
                        // browsable category.
                        if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            context.startActivity(intent);    //正常的唤起操作
                            return true;
                        }else{
                            // Web URLs are loaded explicitly and true is returned, so every link
                            // stays in this WebView.
                            view.loadUrl(url);
                            return true;
                        }
                    }
                } catch (Exception e) {
                }
                // Reached for a null url or when startActivity throws, for example when no app
                // handles the scheme; false lets the WebView try to load it itself.
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);

        // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DisplayUtil.dpToPx(context, 10.0F), 0, 0);
        this.addView(rootView, lp);
    }

    /**
     * Unlike the other headers' hide, visibility is left unchanged here; only the height drops to
     * 0.
     */
    public void collapse() {
        LinearLayout.LayoutParams lp = (LayoutParams) rootView.getLayoutParams();
        lp.height = 0;
        rootView.setLayoutParams(lp);
    }

    public void expand() {
        LinearLayout.LayoutParams lp = (LayoutParams) rootView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootView.setLayoutParams(lp);
    }


}
