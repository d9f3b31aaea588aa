// Stand-in for a media chapter title, renamed.
package unnamed;

public final class TitleText {
}
