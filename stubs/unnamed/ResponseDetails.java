package unnamed;

// Stand-in for the Mobile Ads SDK's ResponseInfo, renamed.
public interface ResponseDetails {
}
