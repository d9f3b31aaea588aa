package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

// Writes a package list as a Java-serialized file in the files directory; MainActivity.loadSavedList reads it back.
public final class ListStorage {
    public static void save(Context context, String fileName, ArrayList list) {
        try (ObjectOutputStream os = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            os.writeObject(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
