// Stand-in for the in-app billing wrapper's PurchaseInfo (obfuscated v1.h_2, not served by Maven
// Central): the bought product, the account it was bought for and the purchase token.
package v1;

public final class h_2 {

    private final String productId;
    private final String accountId;
    private final String purchaseToken;

    public h_2(String productId, String accountId, String purchaseToken) {
        this.productId = productId;
        this.accountId = accountId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(" + productId + ", " + accountId + ", " + purchaseToken + ")";
    }
}
