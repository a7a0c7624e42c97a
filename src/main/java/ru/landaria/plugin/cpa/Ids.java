package ru.landaria.plugin.cpa;

/**
 * View ids, filled in the same way as Drawables, at first use of the class.
 */
public final class Ids {
    public static int buttonInstall;
    public static int gridLayout;
    public static int imageGame;
    public static int imageOk;
    public static int seekProgress;
    public static int textDescription;
    public static int textNote;
    public static int textProgress;
    public static int textTitle;
    static
    {
        buttonInstall = 2131099648;
        gridLayout = 2131099649;
        imageGame = 2131099650;
        imageOk = 2131099651;
        seekProgress = 2131099652;
        textDescription = 2131099653;
        textNote = 2131099654;
        textProgress = 2131099655;
        textTitle = 2131099656;
    }
}
