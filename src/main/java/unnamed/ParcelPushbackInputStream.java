/*
 * Wraps a parcel file descriptor stream with a one-byte pushback buffer. On close, it releases the
 * owner's resource before closing the stream.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class ParcelPushbackInputStream extends PushbackInputStream {
	public final StreamOwner owner;
	
	public ParcelPushbackInputStream(StreamOwner streamOwner, ParcelFileDescriptor.AutoCloseInputStream stream) {
		super(stream, 1);
		this.owner = streamOwner;
	}
	
	@Override
	public final synchronized void close() throws IOException {
		ReleasableResource resource = (ReleasableResource) this.owner.resource;
		resource.release();
		super.close();
		return;
	}
}
