/*
 * Immutable value key that pairs a storage id with an event type, with equality, hashing and text
 * built from both fields.
 */
package unnamed;

public final class OnDeviceStorageKey {
	public final long storageId;

	public final int eventType;

	public OnDeviceStorageKey(long storageId, int eventType) {
		this.storageId = storageId;
		this.eventType = eventType;
	}

	public final boolean equals(Object obj) {
		boolean result;
		if (obj == this) {
			result = true;
		} else if (obj instanceof OnDeviceStorageKey) {
			OnDeviceStorageKey otherStorageKey = (OnDeviceStorageKey) obj;
			long otherStorageId = otherStorageKey.storageId;
			int otherEventType = otherStorageKey.eventType;
			result = this.storageId == otherStorageId && this.eventType == otherEventType;
		} else {
			result = false;
		}
		return result;
	}

	public final int hashCode() {
		final long id = this.storageId;
		// Folds the id's high and low 32 bits together with XOR, mixes the result with a fixed
		// constant by XOR and then multiplication, and finally XORs in the event type.
		return (((int) (id >>> 32 ^ id) ^ 0x000F4243) * 0x000f4243) ^ this.eventType;
	}

	public final String toString() {
		final long storageId = this.storageId;

		final int eventType = this.eventType;

		// The capacity covers both numbers plus 34 label characters and the closing brace. For
		// example, id 42 and type 7 reserve 38, the exact length of the text.
		StringBuilder stringBuilder = new StringBuilder(
				String.valueOf(storageId).length() + 34 + String.valueOf(eventType).length() + 1);
		StringFormatter.appendFields(stringBuilder, "OnDeviceStorageKey{id=", storageId, ", eventType=");
		return StringFormatter.appendLast(stringBuilder, eventType, "}");
	}
}
