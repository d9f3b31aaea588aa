/*
 * Checks that the alert layout has a TextView title and returns a binding with no fields. When the
 * title is missing, the resource name is logged and null is returned, and the root must be a
 * LinearLayout.
 */
package ph.quaritia.nxlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ph.quaritia.nxlauncher.R;
import unnamed.ExceptionLogger;

public final class AlertBinding {
  @NonNull
  public static AlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; the view is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path can log the missing view's name.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      LinearLayout view0 = (LinearLayout) rootView;

      return new AlertBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
