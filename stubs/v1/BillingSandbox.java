// Stand-in for the Google Play store behind the billing wrapper (v1.*) and Apphud (not served by
// Maven Central): a fixed catalogue of subscriptions and paywalls. It answers unpaid: a purchase
// flow completes only for a product that a test has set with setPurchase.
package v1;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BillingSandbox {

    private static final List<ProductDetails> PRODUCTS = Collections.unmodifiableList(Arrays.asList(
            new ProductDetails("fonvpn_3daytrialweekly",
                    new SubscriptionOfferDetails(new PricingPhase("P3D", "Free"), new PricingPhase("P1W", "$4.99")),
                    new SubscriptionOfferDetails(new PricingPhase("P1W", "$4.99"))),
            new ProductDetails("fonvpn_weekly", new SubscriptionOfferDetails(new PricingPhase("P1W", "$4.99"))),
            new ProductDetails("fonvpn_monthly", new SubscriptionOfferDetails(new PricingPhase("P1M", "$9.99"))),
            new ProductDetails("fonvpn_yearly", new SubscriptionOfferDetails(new PricingPhase("P1Y", "$39.99")))));

    private static final Map<String, String> PAYWALLS = Collections.singletonMap("3daystrial",
            "{\"title\":{\"firstLine\":{\"simpleText\":\"Unlock\",\"gradientText\":\"FonVPN Pro\"},"
                    + "\"secondLine\":\"All servers, no limits\"},\"buttonText\":\"Start free trial\","
                    + "\"items\":[{\"image\":\"\",\"title\":\"All locations\"},{\"image\":\"\",\"title\":\"No time limit\"},"
                    + "{\"image\":\"\",\"title\":\"Faster servers\"},{\"image\":\"\",\"title\":\"5 devices\"}]}");

    private static final Set<String> purchases = new HashSet<>();

    private BillingSandbox() {
    }

    public static List<ProductDetails> products() {
        return PRODUCTS;
    }

    public static String paywallJson(String placement) {
        return PAYWALLS.get(placement);
    }

    /** A test's own call: the next purchase flow for this product completes as paid. */
    public static synchronized void setPurchase(String productId) {
        purchases.add(productId);
    }

    /** Whether a purchase flow for this product completes; each set purchase is used once. */
    static synchronized boolean takePurchase(String productId) {
        return purchases.remove(productId);
    }
}
