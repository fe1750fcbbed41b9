// Stand-in for the Apphud SDK's ApphudPaywall (not served by Maven Central): an identifier and the
// paywall's JSON configuration as text.
package com.apphud.sdk.domain;

public final class ApphudPaywall {

    private final String identifier;
    private final String json;

    public ApphudPaywall(String identifier, String json) {
        this.identifier = identifier;
        this.json = json;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getJson() {
        return json;
    }
}
