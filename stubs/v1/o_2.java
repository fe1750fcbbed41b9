// Stand-in for the in-app billing wrapper's IapConnector (obfuscated v1.o_2, not served by Maven
// Central) on the billing sandbox: it connects on the main looper, reports the prices of its
// subscriptions, and a purchase flow completes only when the sandbox holds a test-set purchase.
package v1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class o_2 {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> subscriptionKeys;
    private final List<a_2> connectionListeners = new ArrayList<>();
    private final List<q_2> subscriptionListeners = new ArrayList<>();

    public o_2(Context context, List<String> nonConsumableKeys, List<String> consumableKeys,
               List<String> subscriptionKeys, String key, boolean enableLogging) {
        this.subscriptionKeys = subscriptionKeys;
        main.post(this::connected);
    }

    public void a(a_2 listener) {
        connectionListeners.add(listener);
    }

    public void b(q_2 listener) {
        subscriptionListeners.add(listener);
    }

    /** Starts the purchase flow; without a test-set purchase it ends unpaid and nobody is told. */
    public void e(Activity activity, String productId, String obfuscatedAccountId) {
        if (!BillingSandbox.takePurchase(productId)) {
            return;
        }
        h_2 info = new h_2(productId, obfuscatedAccountId, UUID.randomUUID().toString());
        main.post(() -> {
            for (q_2 listener : new ArrayList<>(subscriptionListeners)) {
                listener.p(info);
            }
        });
    }

    private void connected() {
        for (a_2 listener : connectionListeners) {
            listener.d(true, 0);
        }
        Map<String, Object> prices = new LinkedHashMap<>();
        for (ProductDetails product : BillingSandbox.products()) {
            if (subscriptionKeys.contains(product.getProductId())) {
                List<SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
                List<PricingPhase> phases = offers.get(offers.size() - 1).getPricingPhases().getPricingPhaseList();
                String price = phases.get(phases.size() - 1).getFormattedPrice();
                prices.put(product.getProductId(), Collections.singletonList(new g_2(product.getProductId(), price)));
            }
        }
        for (q_2 listener : subscriptionListeners) {
            listener.m(prices);
        }
    }
}
