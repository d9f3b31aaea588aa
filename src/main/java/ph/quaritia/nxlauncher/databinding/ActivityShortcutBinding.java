/*
 * Checks that the activity_shortcut layout contains the ListView applistshortcuts and returns a
 * binding with no fields. If the view is missing, it logs the resource name and returns null.
 * ShortcutActivity looks the list up itself with findViewById.
 */
package ph.quaritia.nxlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ph.quaritia.nxlauncher.R;
import unnamed.ExceptionLogger;

public final class ActivityShortcutBinding {
  @NonNull
  public static ActivityShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without a parent so that attaching stays under this method's control; a null parent
    // with attachToParent true fails.
    View root = inflater.inflate(R.layout.activity_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view; a missing one makes bind log and return null.
      id = R.id.applistshortcuts;
      ListView applistshortcuts = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (applistshortcuts == null) {
        break missingId;
      }

      LinearLayout view0 = (LinearLayout) rootView;

      return new ActivityShortcutBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
