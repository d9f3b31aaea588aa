/*
 * Methods write nothing, unlike CeaUtil, which emits payloads to outputs.
 */
package unnamed;

// Stand-in for ExoPlayer's CeaUtil (SEI payload consumption), renamed.
public abstract class PayloadSink {
    public static void consume(long presentationTimeUs, ParsableByteArray payload, PayloadChannel[] outputs) {
    }

    public static void consumeInto(long presentationTimeUs, ParsableByteArray payload, PayloadChannel[] outputs) {
    }

    public static void consumeAll(long presentationTimeUs, ParsableByteArray payload, PayloadChannel[] outputs) {
    }
}
