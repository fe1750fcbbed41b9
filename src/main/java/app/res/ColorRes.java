package app.res;

/**
 * Colour ids read by the premium screen.
 */
public abstract class ColorRes {
    /**
     * Static but not final, so the value is read at runtime rather than inlined as a constant.
     */
    public static int linkColor = R.color.linkColor;
}
