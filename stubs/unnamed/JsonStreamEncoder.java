package unnamed;

import java.io.Writer;

// Stand-in for Firebase encoders' JSON value object encoder context, renamed.
public final class JsonStreamEncoder {
    public final Writer writer;

    public JsonStreamEncoder(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.writer = writer;
    }

    public void encode(Object value) {
    }

    public void finish() {
    }
}
