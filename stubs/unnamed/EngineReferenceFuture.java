// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public class EngineReferenceFuture extends ResultFuture {
}
