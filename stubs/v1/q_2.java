// Stand-in for the in-app billing wrapper's SubscriptionServiceListener (obfuscated v1.q_2, not
// served by Maven Central): subscription prices (product id -> list of v1.g_2), purchases, restores.
package v1;

import java.util.Map;

public interface q_2 {
    void m(Map<String, Object> iapKeyPrices);

    void p(h_2 purchaseInfo);

    void q(h_2 purchaseInfo);
}
