/*
 * Holds string resource ids as static ints set in the static initializer. InstallActivity uses
 * them for the status text, button label, player card title and the progress title, which is
 * formatted with the progress number.
 */
package ru.landaria.plugin.cpa;

public final class Strings {
    public static int download;
    public static int installed;
    public static int need_update;
    public static int not_installed;
    public static int note;
    public static int open;
    public static int landaria_player;
    public static int title_progress;
    public static int update;
    static
    {
        download = 2131165184;
        installed = 2131165189;
        need_update = 2131165191;
        not_installed = 2131165190;
        note = 2131165188;
        open = 2131165185;
        landaria_player = 2131165192;
        title_progress = 2131165187;
        update = 2131165186;
    }
}
