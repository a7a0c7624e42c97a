package ru.landaria.plugin.cpa;

/**
 * Layout resource ids, filled in the same way as Drawables, at first use of the class.
 */
public final class Layouts {
    public static int item_cpa_game;
    public static int main_layout;
    static
    {
        item_cpa_game = 2130903040;
        main_layout = 2130903041;
    }
}
