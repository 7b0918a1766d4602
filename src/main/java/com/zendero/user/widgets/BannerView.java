/*
 * Shows a list of categories as swipeable pages built entirely in code. setRepastList stores the
 * list and installs a PagerAdapter whose page count comes from the list size. instantiateItem
 * builds each page on demand through createPage, and destroyItem removes it again. Each filled
 * cell loads its icon with Glide. A tap passes the category's name and classify id to the
 * restaurant list.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendero.user.bean.ClassificationEntity;
import com.zendero.user.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of cuisine categories on the home page, two rows of five (icon and name) a page; a tap
 * opens the restaurants of that category.
 */
public class BannerView extends ViewPager {
    private static final int COLUMNS = 5;
    private static final int ROWS = 2;
    private static final int ROW_HEIGHT_DP = 80;
    /**
     * Never null, because setRepastList replaces null with an empty list, so the adapter and
     * createPage can read its size directly.
     */
    private List<ClassificationEntity> repastList = new ArrayList<>();

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Full width, one row high for up to five categories, two rows above that. */
    public static LinearLayout.LayoutParams createLayoutParams(Context context, int count) {
        // Example: a count of 7 gives 2 rows, so at density 3 the height is 2 * 80 * 3 = 480 px. A
        // count of 0 still gives one row.
        int rows = count > COLUMNS ? ROWS : 1;
        int height = (int) (rows * ROW_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
    }

    public void setRepastList(List<ClassificationEntity> list) {
        repastList = list != null ? list : new ArrayList<ClassificationEntity>();
        // A new adapter on each call makes the pager drop its old pages and rebuild them from the
        // new list.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Ceiling division by ten: 0 items give 0 pages, 10 give 1, 11 give 2.
                return (repastList.size() + COLUMNS * ROWS - 1) / (COLUMNS * ROWS);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                View pageView = createPage(page);
                container.addView(pageView);
                return pageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private View createPage(int page) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout pageView = new LinearLayout(context);
        pageView.setOrientation(LinearLayout.VERTICAL);
        int first = page * COLUMNS * ROWS;
        // The loop stops once a row would start past the list end. A last page with 3 items
        // therefore gets one row, not an empty second one.
        for (int row = 0; row < ROWS && first + row * COLUMNS < repastList.size(); row++) {
            LinearLayout rowView = new LinearLayout(context);
            for (int column = 0; column < COLUMNS; column++) {
                // Example: page 1, row 1, column 2 is index 10 + 5 + 2 = 17.
                int index = first + row * COLUMNS + column;
                LinearLayout item = new LinearLayout(context);
                item.setOrientation(LinearLayout.VERTICAL);
                item.setGravity(Gravity.CENTER);
                // Cells past the end stay as empty weighted placeholders, so filled cells keep a
                // fifth of the row's width.
                if (index < repastList.size()) {
                    // Final so the click listener can capture it; each cell keeps its own
                    // category.
                    final ClassificationEntity category = repastList.get(index);
                    ImageView icon = new ImageView(context);
                    int size = (int) (40 * density);
                    item.addView(icon, new LinearLayout.LayoutParams(size, size));
                    Glide.with(context).load(category.getIcon()).into(icon);
                    TextView name = new TextView(context);
                    name.setText(category.getName());
                    name.setGravity(Gravity.CENTER);
                    item.addView(name);
                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openRestaurantListByCategory(getContext(), category.getName(),
                                    category.getClassify_id());
                        }
                    });
                }
                rowView.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
            pageView.addView(rowView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (ROW_HEIGHT_DP * density)));
        }
        return pageView;
    }
}
