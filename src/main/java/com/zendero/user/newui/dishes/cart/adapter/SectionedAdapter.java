/*
 * Lays sections out as one flat list, where each section is a header row followed by its items,
 * and maps each flat position back to a section and a position within it, for BaseAdapter and the
 * pinned-header list. Subclasses supply the section count, the item counts and the views. Counts
 * and mappings are cached in sparse arrays and fields. notifyDataSetChanged and
 * notifyDataSetInvalidated clear every cache, so a subclass must call one of them after its sizes
 * change or positions will be mapped with old counts.
 */
package com.zendero.user.newui.dishes.cart.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendero.user.ui.dishes.cart.PinnedHeaderListView;

/**
 * With section sizes 2 and 3, flat positions are 0 header, 1-2 items, 3 header, 4-6 items, and
 * getCount returns 7.
 */
public abstract class SectionedAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter {

    /**
     * These map flat position to section, flat position to position in section, and section to
     * item count. Entries are filled on first lookup.
     */
    private SparseArray<Integer> sectionCache = new SparseArray<Integer>();
    private SparseArray<Integer> positionCache = new SparseArray<Integer>();
    private SparseArray<Integer> sectionCountCache = new SparseArray<Integer>();

    /**
     * Both are 0. getItemViewType offsets header types by getItemTypeCount, so a header and an
     * item never share a type.
     */
    private static int headerType = 0;
    private static int itemType = 0;

    @Override
    public void notifyDataSetChanged() {
        sectionCache.clear();
        positionCache.clear();
        sectionCountCache.clear();
        totalCount = -1;
        sectionCount = -1;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        sectionCache.clear();
        positionCache.clear();
        sectionCountCache.clear();
        totalCount = -1;
        sectionCount = -1;
        super.notifyDataSetInvalidated();
    }

    /**
     * -1 means not yet computed. The first getCount stores the sum of one header plus the items
     * for each section.
     */
    private int totalCount = -1;

    @Override
    public final int getCount() {
        if (totalCount >= 0) {
            return totalCount;
        }

        int total = 0;
        for (int i = 0; i < getCachedSectionCount(); i++) {
            total += 1 + cachedCountForSection(i);
        }
        totalCount = total;
        return total;
    }

    @Override
    public final Object getItem(int position) {
        return getSectionItem(sectionForPosition(position), positionInSection(position));
    }

    public abstract Object getSectionItem(int section, int position);

    @Override
    public final long getItemId(int position) {
        return getSectionItemId(sectionForPosition(position), positionInSection(position));
    }

    public abstract long getSectionItemId(int section, int position);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return isSectionHeader(position) ?
                getHeaderView(sectionForPosition(position), convertView, parent)
                :
                getItemView(sectionForPosition(position), positionInSection(position),//组内位子
                        position - sectionForPosition(position) - 1,//行真实位子
                        convertView, parent);
    }

    @Override
    public final int getItemViewType(int position) {
        // Header types start after getItemTypeCount(). With the defaults, headers get type 1 and
        // items type 0, which fits the two types getViewTypeCount reports.
        return isSectionHeader(position) ?
                getItemTypeCount() + getSectionViewType(sectionForPosition(position))
                :
                getItemType(sectionForPosition(position), positionInSection(position));
    }

    @Override
    public final int getViewTypeCount() {
        return getHeaderTypeCount() + getItemTypeCount();
    }

    @Override
    public final int sectionForPosition(int position) {
        Integer cachedSection = sectionCache.get(position);
        if (cachedSection == null) {

            int sectionStart = 0;
            for (int i = 0; i < getCachedSectionCount(); i++) {
                int sectionEnd = sectionStart + 1 + cachedCountForSection(i);
                if (position >= sectionStart && position < sectionEnd) {
                    sectionCache.put(position, i);
                    return i;
                }
                sectionStart = sectionEnd;
            }

            return 0;
        }
        return cachedSection;
    }

    public int positionInSection(int position) {
        Integer cachedPosition = positionCache.get(position);
        if (cachedPosition == null) {

            int sectionStart = 0;
            for (int i = 0; i < getCachedSectionCount(); i++) {
                int sectionEnd = sectionStart + 1 + cachedCountForSection(i);
                if (position >= sectionStart && position < sectionEnd) {
                    // A header position gives -1 here, because the header sits at sectionStart.
                    int sectionPos = position - sectionStart - 1;
                    positionCache.put(position, sectionPos);
                    return sectionPos;
                }
                sectionStart = sectionEnd;
            }
            return 0;
        }

        return cachedPosition;
    }

    @Override
    public final boolean isSectionHeader(int position) {
        int sectionStart = 0;
        for (int i = 0; i < getCachedSectionCount(); i++) {
            if (position == sectionStart) {
                return true;
            } else if (position < sectionStart) {
                break;
            }

            sectionStart += 1 + cachedCountForSection(i);
        }

        return false;
    }

    public abstract int getCountForSection(int section);

    @Override
    public abstract View getHeaderView(int section, View convertView, ViewGroup parent);

    public abstract View getItemView(int section, int position, int index, View convertView, ViewGroup parent);

    /**
     * Overrides must return values below getItemTypeCount so they fit the count reported by
     * getViewTypeCount.
     */
    public int getItemType(int section, int position) {
        return itemType;
    }

    public int getHeaderTypeCount() {
        return 1;
    }

    @Override
    public int getSectionViewType(int section) {
        return headerType;
    }

    public int getItemTypeCount() {
        return 1;
    }

    private int cachedCountForSection(int section) {
        Integer cachedSectionCount = sectionCountCache.get(section);
        int itemCount;
        if (cachedSectionCount != null) {
            itemCount = cachedSectionCount.intValue();
        } else {
            itemCount = getCountForSection(section);
            sectionCountCache.put(section, itemCount);
        }
        return itemCount;
    }

    /**
     * Fetched once from the subclass and kept until a notify call resets sectionCount to -1.
     */
    private int getCachedSectionCount() {
        if (sectionCount >= 0) {
            return sectionCount;
        } else {
            sectionCount = getSectionCount();
            return sectionCount;
        }
    }

    private int sectionCount = -1;

    public abstract int getSectionCount();
}
