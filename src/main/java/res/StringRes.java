package res;

/**
 * String ids read by the subscription expiry notification.
 */
public abstract class StringRes {
    /**
     * Resource ids: resolve them with getString; the ints are not the text.
     */
    public static int subscription_expired_title = R.string.subscription_expired_title;
    public static int subscription_expired_message = R.string.subscription_expired_message;
}
