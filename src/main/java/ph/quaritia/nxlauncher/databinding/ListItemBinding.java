/*
 * Binding for the list_item row layout, which requires an ImageView icon and TextViews label and
 * shortcut, checked in that order. The first missing view is logged by resource name and bind
 * returns null. When all three are present it returns a binding with no fields.
 */
package ph.quaritia.nxlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ph.quaritia.nxlauncher.R;
import unnamed.ExceptionLogger;

public final class ListItemBinding {
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added to parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks stop at the first absent view, so at most one name is logged for each bind.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.shortcut;
      TextView shortcut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortcut == null) {
        break missingId;
      }

      // The row root must be a RelativeLayout, not a LinearLayout as in the other layouts.
      RelativeLayout view0 = (RelativeLayout) rootView;

      return new ListItemBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
