package ru.landaria.plugin.cpa;

/**
 * Color resource ids, filled in the same way as Drawables, at first use of the class.
 */
public final class Colors {
    public static int progress;
    static
    {
        progress = 2130968576;
    }
}
