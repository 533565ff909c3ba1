/*
 * Static helpers that copy parts of a list into a new LinkedList: filter keeps the elements a
 * Predicate accepts, range and head copy an index window, and isEmpty treats null as empty. The
 * source list is only read.
 */
package com.priroren.stock.tool;

import java.util.LinkedList;
import java.util.List;

/**
 * List工具类
 */
public class ListUtils {
    /**
     * 求子集
     */
    public static <T> List<T> filter(List<T> list, Predicate<T> predicate) {
        LinkedList<T> filtered = new LinkedList<>();
        // Elements are visited by index in list order, so the result keeps the source order.
        for (int i = 0; i < list.size(); i++) {
            T e = list.get(i);
            if (predicate.test(e))
                filtered.add(e);
        }
        return filtered;
    }
    /**
     * 求前n个子集
     */
    public static <T> List<T> head(List<T> list, int end) {
        // end must not exceed list.size(); for example, a 3-element list with end 2 copies indexes
        // 0 and 1.
        return ListUtils.range(list, 0, end);
    }
    /**
     * 求[start, end)区间内的子集
     */
    public static <T> List<T> range(List<T> list, int start, int end) {
        LinkedList<T> sublist = new LinkedList<>();
        // start >= end gives an empty list; a negative start or an end above list.size() makes get
        // throw IndexOutOfBoundsException.
        for (int i = start; i < end; i++)
            sublist.add(list.get(i));
        return sublist;
    }
    public interface Predicate<T> {
        boolean test(T item);
    }

    /**
     * Null and empty lists both count as empty.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
