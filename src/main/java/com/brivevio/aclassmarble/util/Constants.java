package com.brivevio.aclassmarble.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared between screens through static fields: the product list's search values, the
 * product being added or edited, and its hold rows.
 */
public class Constants {

    /**
     * Search values read by ProductActivity; an empty string filters nothing.
     */
    public static String marbleNameSearch = "";
    /**
     * Comma-joined location ids, for example "1,2"; a collection tap on home clears all four
     * search values.
     */
    public static String marbleLocationSearch = "";
    public static String marbleTSFSearch = "";
    public static String marbleThicknessSearch = "";

    /**
     * Locations picked in the multi-location dialog: comma-joined ids, and the comma-joined codes
     * that are shown.
     */
    public static String checkedLocList = "";
    public static String checkedLocName = "";

    /**
     * Product name picked in the auto-search screen.
     */
    public static String autoProductName = "";

    /**
     * Id of the product opened in the detail screen; the edit screen uploads with it.
     */
    public static String productId = "";

    /**
     * Local paths of the photo and the book-match photo to upload; empty when none was picked.
     */
    public static String addImagePath = "";
    public static String addBookMatchPath = "";

    /**
     * Hold rows as sent on upload: comma-joined holders and quantities, nth with nth.
     */
    public static String holdByStr = "";
    /**
     * Must hold as many entries as holdByStr, so "A,B" with "5,3" gives A 5 slabs and B 3.
     */
    public static String holdQtyStr = "";

    /**
     * Hold rows of the product being edited, holder and quantity at the same index.
     */
    public static List<String> holdByEdit = new ArrayList<>();
    public static List<String> holdQtyEdit = new ArrayList<>();

    /**
     * Slabs on hold or sold so far, and the slab quantity they may not reach.
     */
    public static int totalQtyAdd = 0;
    /**
     * Both are static, so they outlive the screen that set them until something assigns them
     * again.
     */
    public static int totalQuantityToChk = 0;
}
