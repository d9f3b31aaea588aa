// Stand-in for the AndEngine engine's FileUtils.
package org.andengine.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {
	public static void copyFile(final File pSource, final File pDestination) throws IOException {
		Files.copy(pSource.toPath(), pDestination.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	public static boolean deleteDirectory(final File pDirectory) {
		final File[] children = pDirectory.listFiles();
		if (children != null) {
			for (final File child : children) {
				if (!(child.isDirectory() ? deleteDirectory(child) : child.delete())) {
					return false;
				}
			}
		}
		return pDirectory.delete();
	}
}
