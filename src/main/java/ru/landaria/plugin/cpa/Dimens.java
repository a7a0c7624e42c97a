package ru.landaria.plugin.cpa;

/**
 * Dimension resource ids, filled in the same way as Drawables, at first use of the class.
 */
public final class Dimens {
    public static int margin_side;
    static
    {
        margin_side = 2131034112;
    }
}
