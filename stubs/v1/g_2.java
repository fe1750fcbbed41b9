// Stand-in for the in-app billing wrapper's product details (obfuscated v1.g_2, not served by Maven
// Central): b() is the product id, c() the formatted price.
package v1;

public final class g_2 {

    private final String productId;
    private final String price;

    public g_2(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }

    public String b() {
        return productId;
    }

    public String c() {
        return price;
    }
}
