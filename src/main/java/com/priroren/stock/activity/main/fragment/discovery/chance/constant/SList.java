/*
 * Plain ArrayList subclass that adds no members or behavior.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.constant;

import java.util.ArrayList;

public class SList<T> extends ArrayList<T> {

}
