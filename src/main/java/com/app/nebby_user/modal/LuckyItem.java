package com.app.nebby_user.modal;

/**
 * Display data for one wheel segment. Nothing is validated, so unset ints stay 0.
 */
public class LuckyItem {
    //the text that will be displayed in the wheel
    public String topText;
    //can be a name or a number like  "GIFT" or "1500"
    public String secondaryText;
    public int icon;
    //the color of the wheel item
    public int color;
    public int secondaryTextOrientation;

}
