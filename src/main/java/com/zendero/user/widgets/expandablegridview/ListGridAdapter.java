package com.zendero.user.widgets.expandablegridview;

import java.util.List;

/**
 * Keeps groups beside the base class data; setGroups replaces both, so the grid cells read the new groups.
 */
public abstract class ListGridAdapter<T> extends ExpandableGridAdapter {
    protected List<List<T>> groups;

    public ListGridAdapter(List data) {
        super(data);
        this.groups = data;
    }

    public void setGroups(List<List<T>> groups) {
        this.groups = groups;
        this.data = groups;
    }

    @Override
    public int computeGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Throws if groupPosition is outside groups or groups is null.
        List<T> grouplist = groups.get(groupPosition);
        return grouplist == null ? 0 : grouplist.size();
    }

    public T getChildItem(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }
}
