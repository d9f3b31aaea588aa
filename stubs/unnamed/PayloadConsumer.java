package unnamed;

// Stand-in for ExoPlayer's SeiConsumer, renamed; implementers name it two ways.
public interface PayloadConsumer {
    default void onPayload(long presentationTimeUs, ParsableByteArray payload) {
    }

    default void consume(long presentationTimeUs, ParsableByteArray payload) {
    }
}
