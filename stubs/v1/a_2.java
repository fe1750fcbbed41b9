// Stand-in for the in-app billing wrapper's BillingClientConnectionListener (obfuscated v1.a_2, not
// served by Maven Central): told whether the store connection came up and with which response code.
package v1;

public interface a_2 {
    void d(boolean isConnected, int responseCode);
}
