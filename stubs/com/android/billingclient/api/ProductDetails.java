// Stand-in for Google Play Billing's ProductDetails (not served by Maven Central): a product id and
// its subscription offers, each offer a list of pricing phases (ISO-8601 billing period and price).
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.List;

public final class ProductDetails {

    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /**
     * Unlike the library, where these objects come from a product query, this stub builds them
     * directly from an id and offers.
     */
    public ProductDetails(String productId, SubscriptionOfferDetails... offers) {
        this.productId = productId;
        this.subscriptionOfferDetails = Arrays.asList(offers);
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Never null in this stub; the library gives null for products that are not subscriptions.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final PricingPhases pricingPhases;

        public SubscriptionOfferDetails(PricingPhase... phases) {
            this.pricingPhases = new PricingPhases(Arrays.asList(phases));
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String billingPeriod;
        private final String formattedPrice;

        public PricingPhase(String billingPeriod, String formattedPrice) {
            this.billingPeriod = billingPeriod;
            this.formattedPrice = formattedPrice;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
