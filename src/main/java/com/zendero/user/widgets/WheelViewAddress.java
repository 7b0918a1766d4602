/*
 * The NumberPicker's values 0..size-1 index the data list, and its displayed values are the
 * strings. setData replaces the list, resets the range and selects the first item. The
 * value-change and scroll-state listeners turn the current value into an index and its text for
 * OnSelectListener. Each lookup is guarded by the data size, so an empty wheel calls the listener
 * with nothing.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text items. The listener hears every change of the middle item (onSelected) and the item
 * the wheel settles on when it stops (onItemClicked).
 */
public class WheelViewAddress extends NumberPicker {
    /**
     * setData keeps its own copy, so later changes to the caller's list do not reach the wheel.
     */
    private List<String> data = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public WheelViewAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks focus for the picker's children, so its inner text field is not focused for
        // editing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Stops the first and last items from joining in a loop.
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // An empty list still leaves the range at 0..0, so value 0 can exist with no item
                // behind it.
                if (onSelectListener != null && newVal < data.size()) {
                    onSelectListener.onSelected(newVal, data.get(newVal));
                }
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // Idle means the wheel has stopped, so the value read here is the item it settled
                // on.
                if (scrollState == SCROLL_STATE_IDLE && onSelectListener != null && getValue() < data.size()) {
                    onSelectListener.onItemClicked(getValue(), data.get(getValue()));
                }
            }
        });
    }

    public void setData(List<String> items) {
        data = items != null ? new ArrayList<>(items) : new ArrayList<String>();
        // Displayed values are cleared before the range changes and set again only after it, so
        // the old array is never paired with the new range.
        setDisplayedValues(null);
        setMinValue(0);
        // Three items give 0..2; an empty list gives 0..0 rather than a negative maximum.
        setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            setDisplayedValues(data.toArray(new String[data.size()]));
        }
        setValue(0);
    }

    /** Selects the item with this text; an unknown text keeps the selection. */
    public void setDefault(String text) {
        // indexOf uses equals and finds the first match, so with duplicate texts the earliest one
        // is selected.
        int index = data.indexOf(text);
        if (index >= 0) {
            setValue(index);
        }
    }

    public void setDefault(int index) {
        if (index >= 0 && index < data.size()) {
            setValue(index);
        }
    }

    /** The middle item's text, or "" when the wheel is empty. */
    public String getSelectedText() {
        return getValue() < data.size() ? data.get(getValue()) : "";
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelected(int index, String text);

        void onItemClicked(int index, String text);
    }
}
