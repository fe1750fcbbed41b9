package resources;

import res.R;

/**
 * Drawable ids read by the push message notifications.
 */
public abstract class Drawables {
    /**
     * A resource id; resolve it through Resources, it holds no image itself.
     */
    public static int notificationIcon = R.drawable.ic_notification;
}
