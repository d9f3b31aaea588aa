// Stand-in for the AndEngine engine's FontManager (fonts need no GL upload here).
package org.andengine.opengl.font;

public class FontManager {
}
