package com.priroren.stock.util;

import java.util.HashMap;
import java.util.Map;

/**
 * State kept for the life of the process.
 */
public class GlobalState {

    /** Banner pages (by position) already reported once; a page not yet reported has no entry. */
    public static final Map<Integer, Boolean> reportedBannerPages = new HashMap<>();
}
