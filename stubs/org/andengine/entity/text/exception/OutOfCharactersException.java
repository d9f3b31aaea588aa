// Stand-in for the AndEngine engine's OutOfCharactersException (unchecked).
package org.andengine.entity.text.exception;

public class OutOfCharactersException extends RuntimeException {
	public OutOfCharactersException(final String pMessage) {
		super(pMessage);
	}
}
