/*
 * Manages a grid of photo tiles: image tiles followed by an add tile, capped at maxCount entries.
 * Tapping the add tile opens UserLogoDialog. addLogo takes a picked photo as a UserLogoEntity,
 * puts it where the add tile was, and rebuilds imageUrls. Deleting a tile removes its path and
 * restores the add tile, and tapping an image opens the full-screen viewer over imageUrls.
 */
package com.zendero.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.zendero.framework.library.adapter.rv.ItemViewDelegate;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.bean.UserLogoEntity;
import com.zendero.user.dialog.UserLogoDialog;
import com.zendero.user.util.ActivityNavigator;

import java.util.ArrayList;

public class ADA_PayOffline extends MultiItemTypeAdapter<ADA_PayOffline.ImageItem> {

    private Fragment fragment;
    private UserLogoDialog photoDialog;
    /**
     * Counts all tiles, including the add tile. Once a new image brings the list to this size, no
     * add tile is left, so with the default of 3 at most three images are held.
     */
    private int maxCount = 3;
    /**
     * Read at bind time, so set it before the grid is bound, or refresh the grid afterwards.
     */
    private boolean canDelete = true;

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public ADA_PayOffline(Activity mContext, Fragment fragment) {
        super(mContext);
        this.fragment = fragment;
        photoDialog = new UserLogoDialog(mContext, fragment);
        this.addItemViewDelegate(new AddItemDelegate());
        this.addItemViewDelegate(new ImageItemDelegate());
        // The starting add tile is a new ImageItem, not addPlaceholder. The first addLogo removes
        // it as the list's last entry, and addPlaceholder is used from then on.
        if (ListUtils.isEmpty(mDatas)) {
            mDatas = new ArrayList<>();
            mDatas.add(new ImageItem());
        }
    }

    public ADA_PayOffline(Context context) {
        // Requires the Context to be an Activity and passes a null fragment to UserLogoDialog.
        this((Activity) context, null);
    }


    static public class ImageItem {
        /**
         * Leaves type at 0, which is TYPE_ADD, so a no-argument ImageItem is an add tile.
         */
        public ImageItem() {

        }

        public ImageItem(int type, String imagePath) {
            this.type = type;
            this.imagePath = imagePath;
        }

        public ImageItem(int type, String imagePath, String headUrl, String imgBase) {
            this.type = type;
            this.imagePath = imagePath;
            this.headUrl = headUrl;
            this.imgBase = imgBase;
        }

        private int type;        //0 表示添加 1 表示图片
        public static final int TYPE_ADD = 0;
        public static final int TYPE_IMAGE = 1;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        private String imagePath;
        private String headUrl;
        public String imgBase;
    }

    /**
     * The shared add tile. The delete handler checks for it with contains, and ImageItem does not
     * override equals, so only this exact instance counts as already present.
     */
    private ImageItem addPlaceholder = new ImageItem();

    class AddItemDelegate implements ItemViewDelegate<ImageItem> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_pay_offline_add;
        }

        @Override
        public boolean isForViewType(ImageItem item, int position) {
            return item.getType() == ImageItem.TYPE_ADD;
        }

        @Override
        public void convert(ViewHolder holder, ImageItem item, int position) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One dialog, built in the constructor, is shown again on every tap.
                    photoDialog.getDialog().show();
                }
            });

        }
    }

    class ImageItemDelegate implements ItemViewDelegate<ImageItem> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_pay_offline_show;
        }

        @Override
        public boolean isForViewType(ImageItem item, int position) {
            return item.getType() == ImageItem.TYPE_IMAGE;
        }

        @Override
        public void convert(ViewHolder holder, final ImageItem item, final int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.imageView);
            com.bumptech.glide.Glide.with(adapterContext).load(StringUtils.toSafeString(item.getImagePath())).error(R.drawable.ic_default_order_invoice).placeholder(R.drawable.ic_evaluation_restaurant_logo).into(imageView);

            if (canDelete) {
                holder.getView(R.id.im_close).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.im_close).setVisibility(View.GONE);
            }

            holder.getView(R.id.im_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the tile and the first equal path in imageUrls. Example: [img1,
                    // img2, img3] becomes [img1, img3, add], with the add tile appended because it
                    // was absent.
                    mDatas.remove(item);
                    imageUrls.remove(item.getImagePath());
                    if (!mDatas.contains(addPlaceholder)) {
                        mDatas.add(addPlaceholder);
                    }
                    notifyDataSetChanged();
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // imageUrls is rebuilt in addLogo and trimmed on deletion, so it stays in
                    // step with the image positions.
                    ActivityNavigator.openShowImage(adapterContext, imageUrls, position);
                }
            });
        }
    }

    private ArrayList<String> imageUrls = new ArrayList<>();

    public void addLogo(UserLogoEntity file) {
        if (file != null) {
            // Assumes the last entry is the add tile, or, when the list is full, the image to be
            // replaced. Trace with maxCount 3: [add] → [img1, add] → [img1, img2, add] → [img1,
            // img2, img3]. A further call at size 3 replaces img3.
            if (mDatas.size() == maxCount) {
                //覆盖最后一个元素
                mDatas.remove(mDatas.size() - 1);
                ImageItem imageItem = new ImageItem(ImageItem.TYPE_IMAGE, file.getShowImg(), file.getHeadImg(), file.getImg_base());
                mDatas.add(imageItem);
            } else {
                mDatas.remove(mDatas.size() - 1);
                ImageItem imageItem = new ImageItem(ImageItem.TYPE_IMAGE, file.getShowImg(), file.getHeadImg(), file.getImg_base());
                mDatas.add(imageItem);
                mDatas.add(addPlaceholder);
            }
            // Rebuilt from the image tiles in list order, so index i of imageUrls is the image at
            // adapter position i.
            imageUrls = new ArrayList<>();
            for (ImageItem item : mDatas) {
                if (item.getType() == ImageItem.TYPE_IMAGE) {
                    imageUrls.add(item.getImagePath());
                }
            }
            notifyDataSetChanged();
        }
    }

    public Uri getImageUri() {
        // Returns the Uri held by the dialog created in the constructor.
        return photoDialog.getImageUri();
    }

}
