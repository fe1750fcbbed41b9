package app.resources;

import app.res.R;

/**
 * Theme ids for the app's dialogs.
 */
public abstract class DialogThemeIds {
    /**
     * Static but not final, so the id is read from R at runtime rather than inlined.
     */
    public static int alertDialogTheme = R.style.AlertDialogTheme;
}
