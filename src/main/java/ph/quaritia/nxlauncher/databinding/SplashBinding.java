/*
 * Binding for activity_splash, which requires an ImageView mainView inside a LinearLayout root. It
 * returns a binding with no fields, or logs the missing view's resource name and returns null.
 */
package ph.quaritia.nxlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ph.quaritia.nxlauncher.R;
import unnamed.ExceptionLogger;

public final class SplashBinding {
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only view checked, so a null result always means mainView is absent.
      id = R.id.mainView;
      ImageView mainView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      LinearLayout view0 = (LinearLayout) rootView;

      return new SplashBinding();
    }
    // Runs only after the labeled block is left early, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
