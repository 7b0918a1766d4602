// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView), which no registry reachable here serves.
package com.github.jdsjlzx.interfaces;

/**
 * Told when the list has been scrolled to its end and the next page should be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
