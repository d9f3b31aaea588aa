// Stand-in for ExoPlayer's SubtitleParser.Factory, renamed.
package unnamed;

public final class ParserFactories {
    public static final ParserFactories DEFAULT_FACTORY = new ParserFactories();
}
