// Stand-in for the Apphud SDK (not served by Maven Central): placements and products come from the
// billing sandbox's catalogue (v1.BillingSandbox), as the Apphud dashboard would serve them.
package com.apphud.sdk;

import com.android.billingclient.api.ProductDetails;
import com.apphud.sdk.domain.ApphudPaywall;
import com.apphud.sdk.domain.ApphudPlacement;
import java.util.List;
import v1.BillingSandbox;

public final class Apphud {

    private Apphud() {
    }

    /** The placement with this identifier, or null when the catalogue has none. */
    public static ApphudPlacement placement(String identifier) {
        String json = BillingSandbox.paywallJson(identifier);
        return json == null ? null : new ApphudPlacement(identifier, new ApphudPaywall(identifier, json));
    }

    /** The store products known to the catalogue. */
    public static List<ProductDetails> products() {
        return BillingSandbox.products();
    }
}
