// Stand-in for a Play services internal; declarations only.
package unnamed;

import java.util.Set;

public interface ApiClient {
    boolean requiresSignIn();
    void getRemoteService(AccountAccessor accountAccessor, Set scopes);
    Set getScopes();
    void disconnect(String reason);
}
