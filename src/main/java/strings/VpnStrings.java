package strings;

import res.R;

/**
 * String ids read by the VPN permission step.
 */
public abstract class VpnStrings {
    /**
     * A string resource id; resolve it with getString before showing it.
     */
    public static int vpn_permission_message = R.string.vpn_permission_message;
}
