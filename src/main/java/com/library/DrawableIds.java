/*
 * Integer drawable resource ids passed to Glide as error or placeholder images and to
 * setBackgroundResource for the indicator dots.
 */
package com.library;

public abstract class DrawableIds {
    public static final int default_pic = 2131231276;
    public static final int dot_selected = 2131231290;
    public static final int dot_unselected = 2131231291;
    public static final int ic_about = 2131231636;
    public static final int ic_profile = 2131231906;
    public static final int syrevo_launcher = 2131232594;
}
