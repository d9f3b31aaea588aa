/*
 * View binding for activity_main: it inflates the layout, finds the RenderSurfaceView
 * renderSurface and returns a binding that holds it. When that view is missing, bind logs the
 * resource name through ExceptionLogger and returns null instead of throwing.
 */
package ph.quaritia.nxlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import org.andengine.opengl.view.RenderSurfaceView;

import ph.quaritia.nxlauncher.R;
import unnamed.ExceptionLogger;

public final class ActivityMainBinding {
  @NonNull
  public final RenderSurfaceView renderSurface;

  public ActivityMainBinding(@NonNull RenderSurfaceView renderSurface) {
    this.renderSurface = renderSurface;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return, and id still holds the ID of the view
    // that was not found.
    missingId: {
      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      LinearLayout view0 = (LinearLayout) rootView;

      id = R.id.renderSurface;
      RenderSurfaceView renderSurface = (RenderSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (renderSurface == null) {
        break missingId;
      }

      return new ActivityMainBinding(renderSurface);
    }
    // getResourceName turns the numeric ID into a readable resource name for the log.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
