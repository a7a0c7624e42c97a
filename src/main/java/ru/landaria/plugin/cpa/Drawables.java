/*
 * Holds drawable resource ids as static ints set once in the static initializer. InstallActivity
 * passes dr_sleep_seek_50 or dr_sleep_seek_100 to getDrawable and casts the result to
 * LayerDrawable for the progress bar, and uses google_play_2 as the image of the player card. The
 * fields are not final, so a reader gets whatever value was last assigned.
 */
package ru.landaria.plugin.cpa;

public final class Drawables {
    public static int action_bar;
    public static int bg_equalizer;
    public static int dialog_background;
    public static int dr_cpa_game_bg;
    public static int dr_cpa_selected;
    public static int dr_popup_button;
    public static int dr_sleep_seek_100;
    public static int dr_sleep_seek_50;
    public static int google_play_2;
    public static int icon_free_galka;
    public static int pop_up_button;
    public static int pop_up_button_activ;
    public static int progress_sleep_background;
    public static int selector_menu;
    public static int son_line1;
    public static int son_line1_activ;
    public static int son_line2;
    public static int son_line2_100;
    /**
     * Runs on first use of the class, before any field is read; a value that names no resource in
     * the package makes the Resources lookups that receive it throw.
     */
    static
    {
        action_bar = 2130837523;
        bg_equalizer = 2130837505;
        dialog_background = 2130837506;
        dr_cpa_game_bg = 2130837507;
        dr_cpa_selected = 2130837508;
        dr_popup_button = 2130837509;
        dr_sleep_seek_100 = 2130837510;
        dr_sleep_seek_50 = 2130837511;
        google_play_2 = 2130837512;
        icon_free_galka = 2130837514;
        pop_up_button = 2130837515;
        pop_up_button_activ = 2130837516;
        progress_sleep_background = 2130837517;
        selector_menu = 2130837518;
        son_line1 = 2130837519;
        son_line1_activ = 2130837520;
        son_line2 = 2130837521;
        son_line2_100 = 2130837522;
    }
}
