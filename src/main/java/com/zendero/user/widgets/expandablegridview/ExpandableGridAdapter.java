/*
 * Shows each group of a list of lists as one grid within an expandable list adapter. Every group
 * has exactly one child row, built by the subclass's createChildView. The group view itself holds
 * an XGridView whose GroupGridAdapter reads that group's items from data. Subclasses supply the
 * group count, the per-group child count and the view for each grid cell. A cell click is passed
 * with its group and position to childClickListener, and the grid's column count is read on each
 * group bind and reported to columnListener when it changes.
 */
package com.zendero.user.widgets.expandablegridview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;

import com.zendero.user.R;

import java.util.List;

public abstract class ExpandableGridAdapter<T> extends BaseExpandableListAdapter {
    int groupIndex;
    int childIndex;
    /**
     * Receives cell clicks from every group's grid; while it is null, clicks do nothing.
     */
    OnChildClickListener childClickListener;
    OnItemClickListener itemClickListener;
    OnColumnCountListener columnListener;
    /**
     * The outer list holds groups and the inner lists hold their items. Each GroupGridAdapter
     * reads this field directly, so replacing it changes what cells show from then on.
     */
    protected List<List<T>> data;
    /**
     * The last column count read from a group's grid; it starts at 0.
     */
    private int numColumns;

    public ExpandableGridAdapter(final List<List<T>> data) {
        this.data = data;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        // The listener hears only real changes, and 0 and -1 (GridView.AUTO_FIT) are skipped, but
        // the stored count is updated in every case.
        if (columnListener != null && numColumns != 0 && numColumns!=-1 && numColumns != this.numColumns)
            columnListener.onColumnsChanged(numColumns);
        this.numColumns = numColumns;
    }

    @Override
    public int getGroupCount() {
        return computeGroupCount();
    }

    public abstract int computeGroupCount();

    public abstract int getChildCount(int groupPosition);

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group exposes exactly one child row whatever its item count.
        return 1;
    }

    @Override
    @Deprecated
    public Object getGroup(int groupPosition) {
        // Missing data or an out-of-range position yields null rather than an exception.
        return data != null && data.size() > 0
                && groupPosition >= 0 && groupPosition < data.size()
                ? data.get(groupPosition)
                : null;
    }

    @Override
    @Deprecated
    public Object getChild(int groupPosition, int childPosition) {
        // The group bounds are checked first, then the item bounds, and a failure of either
        // returns null.
        if (data != null && data.size() > 0
                && groupPosition >= 0 && groupPosition < data.size()) {
            List<T> g = data.get(groupPosition);
            if (g != null && g.size() > 0
                    && childPosition >= 0 && childPosition < g.size())
                return data.get(groupPosition).get(childPosition);
        }
        return null;

    }

    @Override
    @Deprecated
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    @Deprecated
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        XGridView gridView = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent
                    .getContext());
            convertView = inflater.inflate(R.layout.view_gird_parent,
                    parent, false);
            BaseAdapter gridAdapter = new GroupGridAdapter(groupPosition);
            gridView = (XGridView) convertView.findViewById(R.id.gridView);
            gridView.setAdapter(gridAdapter);
        } else {
            gridView = (XGridView) convertView.findViewById(R.id.gridView);
            // A recycled view gets a fresh adapter, so its grid shows the group now at this
            // position rather than the one it was built for.
            gridView.setAdapter(new GroupGridAdapter(groupPosition));
        }
        // The grid's column count is read on every bind so columnListener can react to a change.
        setNumColumns(gridView.getNumColumns());
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return createChildView(groupPosition, childPosition, convertView, parent);
    }

    public abstract View createChildView(int groupPosition, final int childPosition, View convertView, ViewGroup parent);

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public abstract View createGridItemView(int groupIndex, int childIndex, boolean hasNext, View convertView, ViewGroup parentView);

    /**
     * Adapts one group's item list to a grid; its groupIndex is fixed when it is created.
     */
    private class GroupGridAdapter extends BaseAdapter {
        private int groupIndex;

        public GroupGridAdapter(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        private boolean isNullOrEmpty(List data) {
            return data == null || data.size() == 0;
        }

        @Override
        public int getCount() {
            // An absent or empty data list, or an empty group, shows no cells.
            return !isNullOrEmpty(data) && !isNullOrEmpty(data.get(groupIndex)) ? data.get(groupIndex).size() : 0;
        }

        /**
         * @param position child index
         */
        @Override
        public Object getItem(int position) {
            return !isNullOrEmpty(data) && !isNullOrEmpty(data.get(groupIndex)) ? data.get(groupIndex).get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // hasNext is passed as true for every cell.
            convertView = createGridItemView(groupIndex, position, true, convertView, parent);
            // A new handler is set on each bind, so a recycled cell reports its current group and
            // position.
            convertView.setOnClickListener(new ItemClickHandler(groupIndex, position));
            return convertView;
        }

        class ItemClickHandler implements View.OnClickListener {
            private int groupPosition;
            private int childPosition;

            public ItemClickHandler(int groupPosition, int childPosition) {
                this.groupPosition = groupPosition;
                this.childPosition = childPosition;
            }

            @Override
            public void onClick(View v) {
                if (childClickListener != null)
                    childClickListener.onChildClick(v, groupPosition, childPosition);
            }
        }
    }

}
