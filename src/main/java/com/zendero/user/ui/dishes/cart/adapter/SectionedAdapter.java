package com.zendero.user.ui.dishes.cart.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendero.user.ui.dishes.cart.PinnedHeaderListView;

/**
 * 自定义adapter,ListView中含有分组item
 * headerview调用getHeaderView方法绘制
 */

public abstract class SectionedAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionListener {
    /**
     * Shared defaults for all instances. Items report type 0 unless getItemType is overridden.
     * getHeaderViewType returns 0, and getItemViewType adds an offset to it.
     */
    private static int headerViewType = 0;
    private static int itemViewType = 0;
    /**
     * The first two caches are keyed by absolute position and the third by section index. They
     * hold until notifyDataSetChanged or notifyDataSetInvalidated clears them, so the data must
     * not change without one of those calls.
     */
    private SparseArray<Integer> sectionCache = new SparseArray<>();
    private SparseArray<Integer> positionCache = new SparseArray<>();
    private SparseArray<Integer> sectionSizeCache = new SparseArray<>();
    /**
     * -1 marks a count that has not been computed yet; any real count is 0 or more.
     */
    private int cachedCount = -1;
    private int cachedSectionCount = -1;

    @Override
    public void notifyDataSetChanged() {
        // Cleared before the base call so the re-query that follows sees fresh numbers.
        sectionCache.clear();
        positionCache.clear();
        sectionSizeCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        sectionCache.clear();
        positionCache.clear();
        sectionSizeCache.clear();
        cachedCount = -1;
        cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }

    /**
     * Each section takes its items plus one header row. Sizes 2 and 3 give 2+1 + 3+1 = 7 rows,
     * with headers at 0 and 3.
     */
    @Override
    public final int getCount() {
        if (cachedCount >= 0) {
            return cachedCount;
        }

        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            count += getSectionSize(i) + 1;//sectionSize + 1 for header
        }

        cachedCount = count;

        return count;
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(getSectionIndex(position), getPositionInSection(position));
    }

    @Override
    public final long getItemId(int position) {
        return getItemIdAt(getSectionIndex(position), getPositionInSection(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return isSectionHeader(position) ?
                getHeaderView(getSectionIndex(position), convertView, parent) :
                getItemView(getSectionIndex(position), getPositionInSection(position), convertView, parent);
    }

    /**
     * With the defaults, items report 0 and headers 1 + 0 = 1. Both stay below the
     * getViewTypeCount of 2, which ListView requires every returned type to be under.
     */
    @Override
    public final int getItemViewType(int position) {
        return isSectionHeader(position)
                ? getItemViewTypeCount() + getHeaderViewType(getSectionIndex(position))
                : getItemType(getSectionIndex(position), getPositionInSection(position));
    }

    @Override
    public final int getViewTypeCount() {
        return getHeaderViewTypeCount() + getItemViewTypeCount();
    }

    abstract public Object getItemAt(int section, int positionInSection);

    abstract public View getItemView(int section, int positionInSection, View convertView, ViewGroup parent);

    abstract public long getItemIdAt(int section, int positionInSection);

    @Override
    abstract public View getHeaderView(int section, View convertView, ViewGroup parent);

    /**
     * item view type for given section and items
     * should be set start from 0
     *
     * @param section         section where query is run
     * @param positionInSection position in given section where query is run
     * @return item view type for given section
     */
    public int getItemType(int section, int positionInSection) {
        return itemViewType;
    }

    public int getHeaderViewTypeCount() {
        return 1;
    }

    /**
     * section view type for given section which is aligned to
     * {@link BaseAdapter#getItemViewType(int)}
     * For example if you have 2 different types of items in Adapter (0, 1) and one type of
     * header view in this adapter should return 0.
     *
     * @param section the section where the query will be run
     * @return the header view type for given section
     */
    @Override
    public int getHeaderViewType(int section) {
        return headerViewType;
    }

    /**
     * Item view Types count simply ;), should be bigger than 0
     *
     * @return the item view types count
     */
    public int getItemViewTypeCount() {
        return 1;
    }

    /**
     * Retrieve position in given section based on absolute adapter position.
     * The section header itself takes one position, so the first item of a section is 0.
     * <p/>
     * Only for positions that are NOT headers
     *
     * @param position absolute position in adapter
     * @return position in section related to section start
     */
    public int getPositionInSection(int position) {
        Integer cachedPosition = positionCache.get(position);
        if (cachedPosition != null) {
            return cachedPosition;
        }

        // A header row yields -1 here, since it sits one before item 0. A position past the last
        // section returns 0 and is not cached.
        int idx = 0;
        int sectionStartPosition = 0;
        for (int section = 0; section < getSectionCount(); ++section) {
            int sectionSize = getSectionSize(section);
            int sectionEndPosition = sectionStartPosition + sectionSize + 1;

            if (position >= sectionStartPosition && position < sectionEndPosition) {
                idx = position - sectionStartPosition - 1;
                positionCache.put(position, idx);
                return idx;
            }

            sectionStartPosition = sectionEndPosition;
        }

        return idx;
    }

    abstract public int computeSectionCount();

    abstract public int computeSectionItemCount(int section);

    /**
     * user method just to check if passed position represents section header
     *
     * @param position absolute adapter position
     * @return true if passed position represents header
     */
    @Override
    public final boolean isSectionHeader(int position) {
        // Not cached, so this walks the sections on every call. With sizes 2 and 3, position 3
        // matches the second header.
        int currentPosition = 0;
        for (int section = 0; section < getSectionCount(); ++section) {
            // check headers
            if (position == currentPosition) {
                return true;
            }

            if (position < currentPosition) {
                break;
            }

            currentPosition += getSectionSize(section) + 1;
        }

        return false;
    }

    /**
     * Retrieves section index for given position in adapter
     *
     * @param position item position in adapter
     * @return section index where item is located
     */
    @Override
    public final int getSectionIndex(int position) {
        // With sizes 2 and 3, position 4 falls in rows 3..6, so it is in section 1. Positions past
        // the end give 0 and are not cached.
        Integer cachedSection = sectionCache.get(position);
        if (cachedSection != null) {
            return cachedSection;
        }

        int sectionStartPosition = 0;
        for (int section = 0; section < getSectionCount(); ++section) {
            int sectionSize = getSectionSize(section);
            int sectionEndPosition = sectionStartPosition + sectionSize + 1;

            if (position >= sectionStartPosition && position < sectionEndPosition) {
                sectionCache.put(position, section);
                return section;
            }

            sectionStartPosition = sectionEndPosition;
        }

        return 0;
    }

    /**
     * Each size comes from computeSectionItemCount once per section, until the next notify.
     */
    private int getSectionSize(int section) {
        Integer cachedSectionSize = sectionSizeCache.get(section);
        if (cachedSectionSize != null) {
            return cachedSectionSize;
        }

        int sectionSize = computeSectionItemCount(section);
        sectionSizeCache.put(section, sectionSize);

        return sectionSize;
    }

    private int getSectionCount() {
        if (cachedSectionCount >= 0) {
            return cachedSectionCount;
        }

        cachedSectionCount = computeSectionCount();
        return cachedSectionCount;
    }
}
