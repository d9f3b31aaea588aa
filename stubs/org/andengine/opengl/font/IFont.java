// Stand-in for the AndEngine engine's IFont.
package org.andengine.opengl.font;

public interface IFont {
	float getLineHeight();

	float measureText(CharSequence pText);
}
