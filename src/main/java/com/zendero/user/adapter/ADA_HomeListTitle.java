/*
 * Builds the home screen's header rows for a RecyclerView from a server config list, with one
 * placeholder RestaurantListEntity per row whose view type picks the delegate that draws it. The
 * content for each row is not stored in the entity but in adapter fields (banners, categories,
 * recommendations, counts and filter titles), which the delegates read when they bind. Each public
 * setter stores its data and then calls notifyItemsOfType so that only rows of the matching type
 * rebind. The combined banner-and-category row waits on two loads, counted in bannerLoadCount. A
 * row with nothing to show is collapsed to a 1-pixel height rather than removed.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.widgets.dropdown.view.FixedTabIndicator;
import com.zendero.user.R;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.bean.BannerEntity;
import com.zendero.user.bean.ClassificationEntity;
import com.zendero.user.bean.RecommandEntity;
import com.zendero.user.bean.RecommandListEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.constant.ApiUrls;
import com.zendero.user.ui.search.ACT_RestaurantSearch;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.RapidClickChecker;
import com.zendero.user.widgets.BannerView;
import com.zendero.user.widgets.GuideView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ADA_HomeListTitle extends MultiItemTypeAdapter<RestaurantListEntity> {
    /**
     * Gap in pixels above the filter, recommend, order and work meal rows, converted from 20 dp in
     * the constructor.
     */
    private int topMargin = 0;

    /**
     * View-type codes stored in each RestaurantListEntity and compared by the delegates'
     * isForViewType. Restaurant rows use -1 instead, so the codes must stay distinct from each
     * other and from -1.
     */
    private final int TYPE_BANNER = 1;//轮播头部
    private final int TYPE_FILTER = 3;//筛选
    private final int TYPE_CHANNEL = 2;//频道
    private final int TYPE_RECOMMEND = 4;//每日推荐
    private final int TYPE_ORDER = 5;//未完成订单
    private final int TYPE_WORK_MEAL = 6;//工作餐
    private final int TYPE_WEB = 7;//网址
    private final int TYPE_BANNER_CATEGORY = 8;//轮播列表合并
    private final int TYPE_SCHEDULE = 9;// 头部菜单引用

    /**
     * Config list last passed to setAppDataList, kept as the caller's reference.
     */
    List<AppDataBean> appDataList = new ArrayList<>();
    private String[] filterTitles = new String[]{};
    private List<BannerEntity> banners = new ArrayList<>();
    private List<ClassificationEntity> repastList = new ArrayList<>();
    /**
     * Stays null until setRecommandList runs, and the recommend row stays collapsed until this
     * list has at least two entries.
     */
    private List<RecommandListEntity> recommandList;
    private int workShopCount; //是否参与工作餐 1参与 0 不参与
    private int unfinishedOrderCount;//未完成订单数量
    private boolean bannerAutoPlay;//轮播图自动播放控制

    // 轮播图与菜系都加载后才刷新合并头部
    private volatile int bannerLoadCount;

    /**
     * Handed to the filter row's tab indicator on each bind. While it is null, the indicator's
     * listener is left as it was.
     */
    private FixedTabIndicator.OnItemClickListener itemClickListener;


    /**
     * Stores the "user_guide_home" flag, which records that the first-run guide on the category
     * strip was dismissed.
     */
    private PreferenceHelper preferences;

    public ADA_HomeListTitle(Context context) {
        super(context);
        // The margin is computed once here, so a later density change does not update it.
        topMargin = DisplayUtil.dpToPx(context, 20.0F);
        preferences = new PreferenceHelper(context);
    }

    public void setItemClickListener(FixedTabIndicator.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Rebuilds the row list from the config. Only beans with show == 1 are considered, and each
     * key decides whether a row is added. For example, shown beans [homeBanner, homeCategory,
     * mapButton, an unknown key with openType 2 and a URL] give rows [BANNER, SCHEDULE, WEB(url)]
     * and return the mapButton bean. If several mapButton beans are shown, the last one is
     * returned. With no shown mapButton the result is null, and a null list leaves zero rows.
     */
    public AppDataBean setAppDataList(List<AppDataBean> appDataList) {
        // A fresh list replaces the old rows, so every earlier row is dropped before the config is
        // read.
        mDatas = new ArrayList<>();
        AppDataBean exterowBean = null;
        this.appDataList = appDataList;
        if (appDataList != null) {
            for (AppDataBean bean : appDataList) {
                if (bean != null && bean.getShow() == 1) {
                    switch (bean.getKey()) {

                        // The map button does not become a row; it is handed back to the caller to
                        // place elsewhere.
                        case "mapButton":
                            exterowBean = bean;
                            break;
                        // These keys are recognised but add no row in this method.
                        case "homeUnfinishedOrder":

                            break;
                        case "homeWorkMeal":

                            break;
                        case "homeBanner":
                            addItemViewDelegate(new BannerItemDelegate());
                            mDatas.add(new RestaurantListEntity(TYPE_BANNER));
                            break;
                        case "homeCategory":
                            addItemViewDelegate(new ScheduleItemDelegate());
                            mDatas.add(new RestaurantListEntity(TYPE_SCHEDULE));

                            break;
                        case "homeRecommend":

                            break;
                        case "homeUserLike":

                            break;
                        case "homeBusiness":

                            break;
                        default:
                            // An unrecognised key becomes an embedded web page only when it has a
                            // non-empty openUrl and openType 2. Otherwise it is ignored.
                            if (!TextUtils.isEmpty(bean.getOpenUrl()) && bean.getOpenType() == 2) {
                                addItemViewDelegate(new WebViewItemDelegate());
                                RestaurantListEntity webEntity = new RestaurantListEntity(TYPE_WEB);
                                webEntity.setLoadURL(bean.getOpenUrl());
                                mDatas.add(webEntity);
                            }

                            break;
                    }
                }
            }
        }
        // Each row was replaced, so the whole data set is redrawn rather than single items.
        notifyDataSetChanged();
        return exterowBean;
    }

    /**
     * Rebinds any filter rows, which read the new titles and collapse when the array is empty.
     */
    public void setFilterTitles(String[] filterTitles) {
        this.filterTitles = filterTitles;
        notifyItemsOfType(TYPE_FILTER);

    }

    /**
     * Rebinds the banner-only rows at once, and also counts as one of the two loads the combined
     * row waits for. Example: setBanners raises the count to 1, then setRepastList raises it to 2,
     * so the combined row rebinds and the count goes back to 0. Two setBanners calls in a row also
     * reach 2.
     */
    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
        notifyItemsOfType(TYPE_BANNER);
        bannerLoadCount++;
        if (bannerLoadCount == 2) {
            notifyItemsOfType(TYPE_BANNER_CATEGORY);
            bannerLoadCount = 0;
        }
    }

    /**
     * Only feeds the combined-row counter. Category-only (TYPE_CHANNEL) rows are not notified here
     * and pick up the new list at their next bind.
     */
    public void setRepastList(List<ClassificationEntity> repastList) {
        this.repastList = repastList;
        bannerLoadCount++;
        Logger.e("----------setRepastList");
        if (bannerLoadCount == 2) {
            notifyItemsOfType(TYPE_BANNER_CATEGORY);
            bannerLoadCount = 0;
        }
    }

    public void setRecommand(RecommandEntity recommandEntity) {
        // Defaults used when recommandEntity is null: count 0 and an empty list, which leave both
        // the work meal and recommend rows collapsed.
        int workShopCount = 0;
        List<RecommandListEntity> list = new ArrayList<>();
        if (recommandEntity != null) {
            list = recommandEntity.getList();
            workShopCount = recommandEntity.getWork_shop_count();
        }
        setWorkShopCount(workShopCount);


        setRecommandList(list);
    }

    public void setWorkShopCount(int workShopCount) {
        // Notifies only on a real change. Because the field starts at 0, a first call with 0
        // triggers no rebind.
        if (workShopCount != this.workShopCount) {
            this.workShopCount = workShopCount;
            notifyItemsOfType(TYPE_WORK_MEAL);
        }
    }

    public void setUnfinishedOrderCount(int unfinishedOrderCount) {
        this.unfinishedOrderCount = unfinishedOrderCount;
        notifyItemsOfType(TYPE_ORDER);
    }

    /**
     * Scans every row and calls notifyItemChanged for each position whose entity carries the given
     * view type. If no row has that type, nothing is notified.
     */
    private void notifyItemsOfType(int itemType) {
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getView_type() == itemType) {
                    notifyItemChanged(i);
                }
            }
        }
    }


    /**
     * Rebinds recommend rows; fewer than two entries, or null, keeps them collapsed.
     */
    public void setRecommandList(List<RecommandListEntity> recommandList) {
        this.recommandList = recommandList;
        notifyItemsOfType(TYPE_RECOMMEND);
    }

    /**
     * The combined row rebinds here only if bannerLoadCount equals 2 at the moment of the call.
     * Otherwise the new flag takes effect the next time that row binds, when its convert reads it.
     */
    public void setBannerAutoPlay(boolean bannerAutoPlay) {
        this.bannerAutoPlay = bannerAutoPlay;
        if (bannerLoadCount == 2) {
            notifyItemsOfType(TYPE_BANNER_CATEGORY);
        }
    }

    /**
     * 餐厅实体item
     */
    class RestaurantItemDelegate implements ItemViewDelegate<RestaurantListEntity> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_restaurant_list_new;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            // Matches the plain restaurant entries, which carry view type -1 rather than one of
            // the header codes.
            return item.getView_type() == -1;
        }

        @Override
        public void convert(ViewHolder holder, final RestaurantListEntity entity, int position) {
            if (entity != null) {
                ImageView ivLogo = (ImageView) holder.getConvertView().findViewById(R.id.iv_logo);
                // Glide loads the formatted logo URL and shows the default restaurant logo while
                // loading and on failure.
                com.bumptech.glide.Glide.with(mContext).load(StringUtils.formatUrl(entity.getLogo())).error(R.drawable.ic_home_restaurant_logo)
                        .placeholder(R.drawable.ic_home_restaurant_logo).into(ivLogo);
                if (!TextUtils.isEmpty(entity.getName())) {
                    holder.setText(R.id.tv_name, entity.getName());
                }
                // The order-dishes badge is shown for any non-zero value and hidden for 0.
                holder.setVisible(R.id.iv_order_dishes, entity.getOrder_dishes() != 0);
                // Builds the description line as "<style> | " followed by the rooms text. Room
                // status 1 selects the have_not prefix and any other value selects have. Example:
                // style "Noodles" with status 0 gives "Noodles | " + have + rooms label.
                StringBuffer stringbuffer = new StringBuffer();
                if (!TextUtils.isEmpty(entity.getDish_style_name())) {
                    stringbuffer.append(entity.getDish_style_name());
                    stringbuffer.append(" | ");
                }

                if (entity.getRoom_status() == 1) {
                    stringbuffer.append(mContext.getString(R.string.have_not) + mContext
                            .getString(R.string.bussiness_rooms_without_colon));
                } else {
                    stringbuffer.append(mContext.getString(R.string.have) + mContext
                            .getString(R.string.bussiness_rooms_without_colon));
                }

                holder.setText(R.id.tv_des, stringbuffer.toString());
                //地址和距离
                StringBuffer addressBuff = new StringBuffer();
                // Area and distance are joined by two spaces. When one of them is missing, the
                // other appears alone.
                if (!TextUtils.isEmpty(entity.getArea_name())) {
                    addressBuff.append(entity.getArea_name());
                    addressBuff.append("  ");
                }
                if (!TextUtils.isEmpty(entity.getDistance())) {
                    addressBuff.append(entity.getDistance());
                }
                holder.setText(R.id.tv_address, addressBuff.toString());
                if (!TextUtils.isEmpty(entity.getAverage_spend())) {
                    // The price reads as the currency symbol, then the average spend, then the
                    // per-person suffix.
                    holder.setText(R.id.tv_price, mContext.getString(R.string.RMB_symbol) + entity
                            .getAverage_spend() + mContext.getString(R.string.evaluation_average_person));
                }
                // The bottom strip is visible only when a reason text exists, and it is hidden
                // again when a recycled holder gets an entry without one.
                if (!TextUtils.isEmpty(entity.getReason())) {
                    holder.setText(R.id.tv_reason, entity.getReason());
                    holder.setVisible(R.id.ll_bottom, true);
                } else {
                    holder.setVisible(R.id.ll_bottom, false);
                }
            }
            // Tapping the row opens the restaurant page for this entity's id.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到餐厅详情
                    ActivityNavigator.openRestaurant(mContext, entity.getId());
                }
            });
        }
    }

    /**
     * 各种头部实体
     */
    class WebViewItemDelegate implements ItemViewDelegate<RestaurantListEntity> {
        /**
         * Embeds the page whose URL the config supplied through setAppDataList.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.header_webview_layout;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            return item.getView_type() == TYPE_WEB;
        }

        @Override
        public void convert(ViewHolder holder, RestaurantListEntity entity, int position) {
            WebView webView = holder.getView(R.id.web_common);
            // The page load starts before the client and settings below are applied to this
            // WebView.
            webView.loadUrl(entity.getLoadURL());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (url == null) return false;
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            view.loadUrl(url);
                            return true;
                        } else {
                            // Non-web schemes are opened by whatever app handles them. If none
                            // does, startActivity throws and the catch below returns false,
                            // leaving the load to the WebView.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                }
            });
            // The page runs with JavaScript and DOM storage on and skips the cache, so each bind
            // fetches fresh content.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setDomStorageEnabled(true);
            // A plain WebChromeClient lets the page use the browser's default handling of dialogs
            // and progress.
            webView.setWebChromeClient(new WebChromeClient());
        }
    }

    /**
     * Draws one row holding the banner carousel, the category strip and the first-run guide
     * overlay. The banner part and the category part each decide the row's height in turn, and the
     * category part runs last, so its layout params replace whatever the banner part set.
     */
    class BannerCategoryItemDelegate implements ItemViewDelegate<RestaurantListEntity> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.header_banner_category_layout;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            return item.getView_type() == TYPE_BANNER_CATEGORY;
        }

        @Override
        public void convert(ViewHolder holder, RestaurantListEntity entity, int position) {
            //轮播图
            if (ListUtils.isListNotEmpty(banners)) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row takes full width and its
                // natural height. Layout params are reset on every bind because holders are
                // recycled after being collapsed to 1 px.
                RecyclerView.LayoutParams manager = new RecyclerView.LayoutParams(-1, -2);
                holder.getConvertView().setLayoutParams(manager);
                Banner banner = holder.getView(R.id.banner);
                List<String> list = new ArrayList<>();

                if (banners != null && banners.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    for (int i = 0; i < banners.size(); i++) {
                        // The carousel receives one image URL per banner, in list order.
                        list.add(banners.get(i).getImage());
                    }
                } else {
                    //添加占位的头部
                    list.add("");
                    holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
                }
                // Rapid repeat taps are ignored. Otherwise a banner with a non-empty URL opens in
                // a web view with a blank title.
                banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!RapidClickChecker.isRapidClick()) {
                            if (banners != null && banners.size() >= position) {
                                BannerEntity bannerEntity = banners.get(position);
                                if (bannerEntity != null && !TextUtils.isEmpty(bannerEntity.getUrl
                                        ()))
                                    ActivityNavigator.openWebView(mContext, " ", bannerEntity.getUrl());

                            }
                        }
                    }
                });

                banner.setBannerStyle(1);
                banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Picasso loads each page image and shows default_banner while loading and
                        // on error.
                        com.squareup.picasso.Picasso.with(context).load((String) path).placeholder(R.drawable.default_banner)
                                .error(R.drawable.default_banner).into(imageView);
                    }
                });
                // The images, loader and listener are all set before start(), which builds the
                // pages from them.
                banner.setImages(list);
                banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
                banner.isAutoPlay(true);
                // Pages advance every 3000 ms when autoplay is running.
                banner.setDelayTime(3000);
                banner.setIndicatorGravity(6);
                banner.start();
                // The adapter flag decides, after start(), whether this row's carousel keeps
                // cycling.
                if (bannerAutoPlay) {
                    banner.startAutoPlay();
                } else {
                    banner.stopAutoPlay();
                }
            } else {
                holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
            }
            if (ListUtils.isListNotEmpty(repastList)) {
                final GuideView guideView = holder.getView(R.id.guide_layout);
                guideView.setLayoutResource(R.layout.dia_user_guide_home);
                // The guide overlay shows while the stored flag reads false. Tapping its button
                // stores true, so later binds hide it.
                if (!preferences.getBoolean("user_guide_home")) {
                    guideView.setVisibility(View.VISIBLE);
                } else {
                    guideView.setVisibility(View.GONE);
                }
                guideView.setOnButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        preferences.putBoolean("user_guide_home", true);
                        guideView.setVisibility(View.GONE);
                    }
                });

                // Resets the row to natural height, replacing a 1-pixel collapse that the banner
                // part may have set.
                RecyclerView.LayoutParams manager = new RecyclerView.LayoutParams(-1, -2);
                holder.getConvertView().setLayoutParams(manager);
                BannerView bv_cuisine = holder.getView(R.id.bv_cuisine);
                if (repastList != null && repastList.size() > 0) {
                    // The strip's size is computed from the number of categories before the list
                    // is handed to it.
                    bv_cuisine.setLayoutParams(BannerView.createLayoutParams(mContext, repastList.size()));
                    bv_cuisine.setRepastList(repastList);
                } else {
                    holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
                }
            } else {
                holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
            }
        }
    }

    /**
     * Draws a banner-only carousel row. Unlike the combined row, it does not consult
     * bannerAutoPlay, and it loads images with Glide stretched to fill each page.
     */
    class BannerItemDelegate implements ItemViewDelegate<RestaurantListEntity> {


        @Override
        public int getItemViewLayoutId() {
            return R.layout.header_banner_layout;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            return item.getView_type() == TYPE_BANNER;
        }

        @Override
        public void convert(ViewHolder holder, RestaurantListEntity entity, int position) {
            if (ListUtils.isListNotEmpty(banners)) {
                RecyclerView.LayoutParams manager = new RecyclerView.LayoutParams(-1, -2);
                holder.getConvertView().setLayoutParams(manager);
                Banner banner = holder.getView(R.id.banner);
                List<String> list = new ArrayList<>();

                if (banners != null && banners.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    for (int i = 0; i < banners.size(); i++) {
                        list.add(banners.get(i).getImage());
                    }
                } else {
                    //添加占位的头部
                    list.add("");
                    holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
                }
                banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!RapidClickChecker.isRapidClick()) {
                            // Only positions inside the current list pass this check.
                            if (banners != null && banners.size() > position) {
                                BannerEntity bannerEntity = banners.get(position);
                                if (bannerEntity != null && !TextUtils.isEmpty(bannerEntity.getUrl
                                        ()))
                                    ActivityNavigator.openWebView(mContext, " ", bannerEntity.getUrl());
                            }
                        }

                    }
                });

                banner.setBannerStyle(1);
                banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // FIT_XY stretches each image to the page's bounds without keeping its
                        // aspect ratio.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Glide shows default_banner while loading. No error image is set, so a
                        // failed load leaves the placeholder.
                        com.bumptech.glide.Glide.with(context).load(path).placeholder(R.drawable.default_banner)
                                .into(imageView);
                    }
                });
                banner.setImages(list);
                banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
                banner.isAutoPlay(true);
                banner.setDelayTime(3000);
                banner.setIndicatorGravity(6);
                banner.start();
            } else {
                holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
            }
        }
    }

    /**
     * Draws the menu row: a title styled in three parts, plus tap targets for search, work meals
     * and discount shopping.
     */
    class ScheduleItemDelegate implements ItemViewDelegate<RestaurantListEntity> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.header_restaurant_schedule_layout;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            return item.getView_type() == TYPE_SCHEDULE;
        }

        @Override
        public void convert(ViewHolder holder, RestaurantListEntity entity, int position) {
            TextView tv_title = holder.getView(R.id.tv_title);
            //设置不同颜色
            SpannableString spannableString = new SpannableString(mContext.getString(R.string
                    .restaurant_schedule_title));
            // The styles cover characters 0–4, 5–9 and 10 to the end, so the title string needs at
            // least 10 characters or setSpan throws. Example: a 12-character title gets
            // style_tv_474847 on 0–4, style_tv_f75155 on 5–9 and style_tv_474847 again on 10–11.
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style_tv_474847), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style_tv_f75155), 5, 10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style_tv_474847), 10, spannableString
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title.setText(spannableString);

            AutoRelativeLayout ll_restaurant_schedule = holder.getView(R.id.ll_restaurant_schedule);
            // Tapping the search area starts the restaurant search screen directly.
            ll_restaurant_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //检索框
                    mContext.startActivity(new Intent(mContext, ACT_RestaurantSearch.class));
                }
            });

            //工作餐
            AutoLinearLayout workMealLayout = holder.getView(R.id.ll_work_meal);
            // Opens the same work meal restaurant list as the work meal row.
            workMealLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openWorkMealRestaurants(mContext);
                }
            });
            //折扣购物
            AutoLinearLayout discountLayout = holder.getView(R.id.ll_discount_shopping);
            // Opens the discount shopping page in a web view titled with the discount_shopping
            // string.
            discountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到webview
                    ActivityNavigator.openWebView(mContext, mContext.getString(R.string.discount_shopping),
                            ApiUrls.getFlgUrl(), true);
                }
            });
        }
    }

    /**
     * Shows the filter tab bar whose titles come from setFilterTitles, and collapses the row while
     * the array is empty.
     */
    class FilterItemDelegate implements ItemViewDelegate<RestaurantListEntity> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.header_filter_business_layout;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            return item.getView_type() == TYPE_FILTER;
        }

        @Override
        public void convert(ViewHolder holder, RestaurantListEntity entity, int position) {
            if (ListUtils.isArrayNotEmpty(filterTitles)) {
                RecyclerView.LayoutParams manager = new RecyclerView.LayoutParams(-1, -2);
                // The top margin separates the filter bar from the row above it.
                manager.setMargins(0, topMargin, 0, 0);
                holder.getConvertView().setLayoutParams(manager);
                FixedTabIndicator fixedTabIndicator = (FixedTabIndicator) holder.getView(R.id
                        .fake_filterView);
                // The indicator gets full width and a fixed 50 dp height.
                fixedTabIndicator.setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout
                        .LayoutParams
                        .MATCH_PARENT, DisplayUtil.dpToPx(mContext, 50)));
                fixedTabIndicator.setTitles(filterTitles);
                if (itemClickListener != null) {
                    fixedTabIndicator.setOnItemClickListener(itemClickListener);
                }
            } else {
                holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
            }
        }
    }

    /**
     * Shows only the category strip, sized from the category count, and collapses when repastList
     * is empty. It rebinds only when something else notifies its position, because setRepastList
     * does not.
     */
    class CuisineItemDelegate implements ItemViewDelegate<RestaurantListEntity> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.header_channel_layout;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            return item.getView_type() == TYPE_CHANNEL;
        }

        @Override
        public void convert(ViewHolder holder, RestaurantListEntity entity, int position) {
            if (ListUtils.isListNotEmpty(repastList)) {

                RecyclerView.LayoutParams manager = new RecyclerView.LayoutParams(-1, -2);
                holder.getConvertView().setLayoutParams(manager);

                BannerView bv_cuisine = holder.getView(R.id.bv_cuisine);

                if (repastList != null && repastList.size() > 0) {
                    bv_cuisine.setLayoutParams(BannerView.createLayoutParams(mContext, repastList.size()));
                    bv_cuisine.setRepastList(repastList);

                } else {
                    holder.getConvertView().setLayoutParams
                            (new RecyclerView.LayoutParams
                                    (-1, 1));
                }

            } else {
                holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
            }
        }
    }

    /**
     * Shows the daily recommendations as a horizontal list. The row is visible only when the list
     * has at least two entries; for example, one entry leaves it at 1 px.
     */
    class RecommandItemDelegate implements ItemViewDelegate<RestaurantListEntity> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.header_operation_layout;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            return item.getView_type() == TYPE_RECOMMEND;
        }

        @Override
        public void convert(ViewHolder holder, RestaurantListEntity entity, int position) {
            RecyclerView recyclerView_recommand = holder.getView(R.id.rv_recommand);
            if (recommandList != null && recommandList.size() >= 2) {
                RecyclerView.LayoutParams manager = new RecyclerView.LayoutParams(-1, -2);
                manager.setMargins(0, topMargin, 0, 0);
                holder.getConvertView().setLayoutParams(manager);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView_recommand.setLayoutManager(linearLayoutManager);
                // A new inner adapter and layout manager are created on every bind, so the inner
                // list always reflects the current recommandList.
                ADA_DailyRecommend adapter = new ADA_DailyRecommend(mContext);
                adapter.setData(recommandList, true);
                recyclerView_recommand.setAdapter(adapter);
            } else {
                holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
            }
        }
    }

    /**
     * Shows the unfinished-order count, and tapping the row opens the orders screen. Example: a
     * count of 3 shows "3" with the top margin, while 0 or less shrinks the inner layout to 1 px.
     */
    class OrderItemDelegate implements ItemViewDelegate<RestaurantListEntity> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.header_order_layout;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            return item.getView_type() == TYPE_ORDER;
        }

        @Override
        public void convert(ViewHolder holder, RestaurantListEntity entity, int position) {
            View rl_order_layout = holder.getView(R.id.ll_order_layout);
            if (unfinishedOrderCount > 0) {
                holder.setText(R.id.tv_unfinished_order, String.valueOf(unfinishedOrderCount));
                RecyclerView.LayoutParams manager = new RecyclerView.LayoutParams(-1, -2);
                manager.setMargins(0, topMargin, 0, 0);
                // The height and margin apply to the inner ll_order_layout, not to the row's root
                // view.
                rl_order_layout.setLayoutParams(manager);
            } else {
                rl_order_layout.setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
            }

            // The tap listener is set even when the count is 0, on the root view that stays in
            // place.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openHomeOrder(mContext, 0);
                }
            });
        }
    }

    /**
     * Shows the work meal entry only when workShopCount is exactly 1, which is set through
     * setRecommand or setWorkShopCount. Any other value collapses the row to 1 px.
     */
    class WorkMealItemDelegate implements ItemViewDelegate<RestaurantListEntity> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.header_work_meal_layout;
        }

        @Override
        public boolean isForViewType(RestaurantListEntity item, int position) {
            return item.getView_type() == TYPE_WORK_MEAL;
        }

        @Override
        public void convert(ViewHolder holder, RestaurantListEntity entity, int position) {
            if (workShopCount == 1) {
                RecyclerView.LayoutParams manager = new RecyclerView.LayoutParams(-1, -2);
                manager.setMargins(0, topMargin, 0, 0);
                holder.getConvertView().setLayoutParams(manager);
            } else {
                holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
            }

            // The listener is attached in both cases, so the collapsed 1-pixel row can still
            // receive taps.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openWorkMealRestaurants(mContext);
                }
            });
        }
    }

}
