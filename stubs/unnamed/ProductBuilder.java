// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder, renamed.
package unnamed;

public final class ProductBuilder {
    public String productId;
    public String productType;

    public final Product build() {
        return new Product(this.productId);
    }
}
