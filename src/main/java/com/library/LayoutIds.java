/*
 * Layout resource id inflated once for each dot of the indicator.
 */
package com.library;

public abstract class LayoutIds {
    public static final int recycler_view_dots_indicator = 2131559011;
}
