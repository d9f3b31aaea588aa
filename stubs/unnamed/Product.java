// Stand-in for Play Billing's QueryProductDetailsParams.Product, renamed.
package unnamed;

public final class Product {
    public final String productId;

    Product(String productId) {
        this.productId = productId;
    }
}
