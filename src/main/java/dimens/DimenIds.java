package dimens;

import res.R;

/**
 * Dimension ids read by the account screen.
 */
public abstract class DimenIds {
    /**
     * An id, not a size: resolve it through Resources before use.
     */
    public static int textSizeSmall = R.dimen.textSizeSmall;
}
