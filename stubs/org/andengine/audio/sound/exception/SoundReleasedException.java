// Stand-in for the AndEngine engine's SoundReleasedException (unchecked).
package org.andengine.audio.sound.exception;

public class SoundReleasedException extends RuntimeException {
}
