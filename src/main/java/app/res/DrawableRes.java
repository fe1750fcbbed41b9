package app.res;

/**
 * Drawable ids read by the notifications, the map markers and the settings screens.
 */
public abstract class DrawableRes {
    /**
     * Plain static fields, not constants, so each id is read at runtime rather than copied into
     * callers.
     */
    public static int ic_notification = R.drawable.ic_notification;
    public static int ic_round_check_24 = R.drawable.ic_round_check_24;
    public static int ic_logout = R.drawable.ic_logout;
    public static int locationMarker = R.drawable.location_marker;
    public static int regionMarker = R.drawable.region_marker;
    public static int serverMarker = R.drawable.server_marker;
}
