package com.zendero.framework.library.widgets.dropdown.util;

/**
 * Choices made in the drop-down filter menu. position is the tab whose title changes to
 * positionTitle, or -1 when no title changes; the other fields are request values ("" when not
 * chosen).
 */
public class FilterParams {

    /**
     * Tab index whose title becomes positionTitle; -1 leaves every title as it is.
     */
    public int position = -1;
    public String positionTitle = "";

    public String areaId = "";
    public String businessArea = "";
    public String businessStatus = "";
    public String dinnerNum = "";
    public String dishStyle = "";
    public String orderType = "";
    public String parking = "";
    public String roomStatus = "";
    public String wifi = "";
    public String businessType = "";
    /**
     * Unlike the fields above, isZsz and isDiscount start as null, not "".
     */
    public String isZsz;
    public String isDiscount;
}
