/*
 * Models where a coupon may be used as a two-level tree: the outer bean holds windows, each window
 * holds its meal slots, and each slot carries only a name.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Where a coupon may be used: windows and their meal slots.
 */
public class AvailableSenceBean implements Serializable {

    /**
     * Stays null until set, and so do the inner lists, so code walking the tree must check each
     * level before iterating.
     */
    private List<WindowsListBean> windowsList;

    public List<WindowsListBean> getWindowsList() {
        return windowsList;
    }

    public void setWindowsList(List<WindowsListBean> windowsList) {
        this.windowsList = windowsList;
    }

    public static class WindowsListBean implements Serializable {

        private List<SelectedDinnerBean> selectedDinner;

        public List<SelectedDinnerBean> getSelectedDinner() {
            return selectedDinner;
        }

        public void setSelectedDinner(List<SelectedDinnerBean> selectedDinner) {
            this.selectedDinner = selectedDinner;
        }

        public static class SelectedDinnerBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
