/*
 * Builds the static AES-EAX key helpers once, at class load: a serializer for the key and
 * key-value proto classes, a decoder for the AES-EAX type URL, and the default template format.
 */
package unnamed;

public abstract class AesEaxKeyTypes {
	public static final KeySerializer aesEaxSerializer;
	public static final TypedDecoder aesEaxKeyTemplate;
	public static final KeyTemplateFormat defaultFormat;

	static {
		Class<AesEaxKeyProto> keyClass = AesEaxKeyProto.class;
		Class<AesEaxKeyProtoValue> keyValueClass = AesEaxKeyProtoValue.class;

		KeyFormatHolder keyFormatHolder = KeyFormatHolder.instance;
		aesEaxSerializer = new KeySerializer(keyClass, keyValueClass, keyFormatHolder);
		// Runs during static initialization, so the first use of this class triggers registration.
		TinkRegistrar.registerAll();

		aesEaxKeyTemplate = new TypedDecoder(
			"type.googleapis.com/google.crypto.tink.AesEaxKey",
				AesEaxKeyProtoValue.class,
				3
		);
		defaultFormat = KeyTemplateFormat.DEFAULT;
	}
}
