package com.zendero.framework.library.adapter.rv;

/**
 * One item type of a MultiItemTypeAdapter: its layout, which items it shows, and how it binds
 * them. Delegates name these in several ways (getItemViewLayoutId / getLayoutId /
 * getItemLayoutId, isForViewType / isForType, convert / bindItem / bindView); the adapter calls
 * the first names, which fall back to the others.
 */
public interface ItemViewDelegate<T> {

    default int getItemViewLayoutId() {
        int layoutId = getLayoutId();
        return layoutId != 0 ? layoutId : getItemLayoutId();
    }

    default int getLayoutId() {
        return 0;
    }

    default int getItemLayoutId() {
        return 0;
    }

    /**
     * A delegate that overrides neither name accepts no item.
     */
    default boolean isForViewType(T item, int position) {
        return isForType(item, position);
    }

    default boolean isForType(T item, int position) {
        return false;
    }

    /**
     * An override of convert replaces this, so bindItem and bindView then run only if the override
     * calls them.
     */
    default void convert(ViewHolder holder, T t, int position) {
        bindItem(holder, t, position);
        bindView(holder, t, position);
    }

    default void bindItem(ViewHolder holder, T t, int position) {
    }

    default void bindView(ViewHolder holder, T t, int position) {
    }
}
