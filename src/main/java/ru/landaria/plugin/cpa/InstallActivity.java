/*
 * Shows an install-or-open screen for the ru.landaria.player package, which subclasses tailor
 * through the abstract getters. onCreate checks whether the player is installed and whether its
 * versionCode reaches getRequiredVersion. From those two flags it picks the progress value, status
 * text, button label and description, then fills a GridLayout with two cards built by addGameCard.
 * The button and the player card share onClick, which reads the same flags to either launch the
 * player or open its store page through openMarket.
 */
package ru.landaria.plugin.cpa;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Subclasses supply the required player version, texts and images; the activity is itself the
 * click listener for the install button and the player card.
 */
public abstract class InstallActivity extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate before any listener is attached, so onClick sees them already filled in.
     */
    boolean playerInstalled;
    boolean playerNeedsUpdate;

    /**
     * Returns -1 when the package is not found, so a missing package compares below any required
     * version of zero or more.
     */
    public static int getPackageVersionCode(String name, Context context) {
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(name, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Tries the market: URI first; if no activity handles it, falls back to the web store page,
     * and if that also has no handler the request is dropped silently.
     */
    public void openMarket(String packageName) {
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                + packageName));
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                // The https URL already contains "://", so createViewIntent leaves it without an
                // added prefix.
                startActivity(LaunchActivity.createViewIntent("https://play.google.com/store/apps/details?id="
                        + packageName));
            } catch (ActivityNotFoundException ignored) {}
        }
    }

    @Override
    public void onClick(View view) {
        // Launches only when the player is present and new enough; a missing or outdated player
        // both lead to the store page.
        if (playerInstalled && !playerNeedsUpdate) {
            Intent intent = getPackageManager()
                    .getLaunchIntentForPackage("ru.landaria.player");
            // NEW_TASK with CLEAR_TASK starts the player in a fresh task, replacing whatever task
            // stack it had.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("openMenu", true);
            startActivity(intent);
        } else {
            openMarket("ru.landaria.player");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.main_layout);
        playerInstalled = LaunchActivity.isPackageInstalled(this, "ru.landaria.player");
        // When the player is absent the version code is -1, so this is true then as well; the
        // branches below test playerInstalled first.
        playerNeedsUpdate = getPackageVersionCode("ru.landaria.player", this) < getRequiredVersion();

        final ActionBar actionBar = getActionBar();
        actionBar.setIcon(getIconRes());
        actionBar.setTitle(getTitleRes());

        final Button buttonInstall = findViewById(Ids.buttonInstall);
        buttonInstall.setOnClickListener(this);
        final TextView textDescription = findViewById(Ids.textDescription);
        final TextView textTitle = findViewById(Ids.textTitle);
        final TextView textNote = findViewById(Ids.textNote);

        // Only the fully up-to-date case marks the player card as selected and shows its tick.
        boolean selected = false;
        int seekProgress;
        int textStatusRes;
        int progressDrawableRes;
        int textInstallRes;
        // Three states: installed and current gives 100 and Open; installed but old gives 50 and
        // Update; absent gives 50, Download and the visible note.
        if (playerInstalled) {
            if (playerNeedsUpdate) {
                seekProgress = 50;
                textStatusRes = Strings.need_update;
                progressDrawableRes = Drawables.dr_sleep_seek_50;
                textInstallRes = Strings.update;
                textNote.setVisibility(View.GONE);
                textDescription.setText(getDescription());
            } else {
                seekProgress = 100;
                textStatusRes = Strings.installed;
                progressDrawableRes = Drawables.dr_sleep_seek_100;
                textInstallRes = Strings.open;
                textNote.setVisibility(View.GONE);
                textDescription.setText(getInstalledDescription());
                selected = true;
            }
        } else {
            seekProgress = 50;
            textStatusRes = Strings.not_installed;
            progressDrawableRes = Drawables.dr_sleep_seek_50;
            textInstallRes = Strings.download;
            textNote.setVisibility(View.VISIBLE);
            textDescription.setText(getDescription());
        }

        buttonInstall.setText(textInstallRes);
        // The format string receives the progress number and a percent sign is appended after the
        // formatted text.
        textTitle.setText(getString(Strings.title_progress,
                seekProgress) + "%");

        final ProgressBar seekProgressBar = findViewById(Ids.seekProgress);
        final LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(
                progressDrawableRes);

        // Tints only the layer with id android.R.id.progress, leaving the other layers as drawn;
        // the cast above requires the chosen drawable to be a LayerDrawable.
        layerDrawable.findDrawableByLayerId(android.R.id.progress).setColorFilter(getResources().getColor(Colors.progress), PorterDuff.Mode.SRC_ATOP);

        seekProgressBar.setProgressDrawable(layerDrawable);
        seekProgressBar.setProgress(seekProgress);

        final GridLayout gridLayout = findViewById(Ids.gridLayout);
        // The grid's own state is not saved; its cards are rebuilt on every onCreate anyway.
        gridLayout.setSaveEnabled(false);

        final int defMargin = getResources().getDimensionPixelSize(Dimens.margin_side);
        // Splits the screen into two cards whose margins total three defMargin: the first card has
        // defMargin on the left and half on the right, the second the reverse. With width 1080 and
        // defMargin 16, each card is 540 - 24 = 516 px, and 2 * 516 + 48 = 1080.
        final int itemWidth = getScreenWidth() / 2 - defMargin * 3 / 2;
        // The image is 20 dp narrower than its card; at density 2 that is 516 - 40 = 476 px.
        final int imageWidth = itemWidth - dpToPx(getResources(), 20);
        // Height keeps a fixed ratio to the width and is truncated by the int cast, so 200 px wide
        // gives 97.37, stored as 97.
        final int imageHeight = (int) (imageWidth * 0.4868421f);

        // The plugin's own card is always shown as installed and selected and has no click
        // listener.
        addGameCard(itemWidth, getImageRes(), getTitleRes(), Strings.installed, true, null, gridLayout, defMargin, defMargin / 2, imageHeight);
        addGameCard(itemWidth, Drawables.google_play_2, Strings.landaria_player, textStatusRes, selected, this, gridLayout, defMargin / 2, defMargin, imageHeight);
    }

    /**
     * Converts dp to pixels with the display density and rounds to the nearest pixel, so 20 dp at
     * density 1.5 gives 30.
     */
    public static int dpToPx(Resources res, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                res.getDisplayMetrics()));
    }

    /**
     * Lowest player versionCode accepted; an installed player with a lower code is treated as
     * needing an update.
     */
    public abstract int getRequiredVersion();

    public abstract CharSequence getDescription();

    public abstract CharSequence getInstalledDescription();

    public abstract int getTitleRes();

    public abstract int getIconRes();

    public abstract int getImageRes();

    /**
     * Builds one card sized to itemWidth with the given side margins, sets its image height, title
     * and status, and adds it to parent; ok controls both the tick icon and the card's selected
     * state.
     */
    private void addGameCard(int itemWidth, int image, int text, int status,
                             boolean ok, View.OnClickListener listener, ViewGroup parent,
                             int leftMargin, int rightMargin, int imageHeight) {
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) parent.generateLayoutParams(null);
        lp.width = itemWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.leftMargin = leftMargin;
        lp.rightMargin = rightMargin;

        // Inflated without a parent, so the layout params are set explicitly here and passed again
        // to addView.
        final View view = LayoutInflater.from(this).inflate(Layouts.item_cpa_game, null);
        view.setOnClickListener(listener);
        view.setLayoutParams(lp);

        final ImageView imageGame = view.findViewById(Ids.imageGame);
        imageGame.setImageResource(image);
        imageGame.getLayoutParams().height = imageHeight;

        ((TextView) view.findViewById(Ids.textTitle)).setText(text);
        ((TextView) view.findViewById(Ids.textProgress)).setText(status);
        // INVISIBLE rather than GONE keeps the tick's space, so the card layout does not shift
        // between states.
        view.findViewById(Ids.imageOk).setVisibility(ok ? View.VISIBLE : View.INVISIBLE);
        view.setSelected(ok);

        parent.addView(view, lp);
    }

    /**
     * Width in pixels of the default display as reported by Display.getSize.
     */
    private int getScreenWidth() {
        final Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        return size.x;
    }
}
