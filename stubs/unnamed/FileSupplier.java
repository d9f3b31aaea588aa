package unnamed;

import java.io.File;

// Stand-in for a library file supplier, renamed.
public interface FileSupplier {
    File getFile();
}
