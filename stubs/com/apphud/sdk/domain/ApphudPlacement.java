// Stand-in for the Apphud SDK's ApphudPlacement (not served by Maven Central): an identifier and its
// paywall.
package com.apphud.sdk.domain;

public final class ApphudPlacement {

    private final String identifier;
    private final ApphudPaywall paywall;

    public ApphudPlacement(String identifier, ApphudPaywall paywall) {
        this.identifier = identifier;
        this.paywall = paywall;
    }

    public String getIdentifier() {
        return identifier;
    }

    public ApphudPaywall getPaywall() {
        return paywall;
    }
}
