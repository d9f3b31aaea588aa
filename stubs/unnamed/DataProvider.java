// Stand-in for the ads SDK's asynchronous data provider, renamed.
package unnamed;

public interface DataProvider {
    PendingResult fetch();
}
