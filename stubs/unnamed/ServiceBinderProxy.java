package unnamed;

// Stand-in for a Play Services service binder proxy, renamed.
public final class ServiceBinderProxy extends BinderProxyBase {
}
