/*
 * Binding for the inputfield layout, which requires a TextView inputTitle and an EditText
 * editText. Each is checked in turn, and the first missing one is logged and makes bind return
 * null. Otherwise bind returns an empty binding.
 */
package ph.quaritia.nxlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ph.quaritia.nxlauncher.R;
import unnamed.ExceptionLogger;

public final class InputBinding {
  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.inputfield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the logged name is the first view missing: with
      // inputTitle present and editText absent, editText's name is logged.
      id = R.id.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast throws if the inflated root is not a LinearLayout.
      LinearLayout view0 = (LinearLayout) rootView;

      return new InputBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
