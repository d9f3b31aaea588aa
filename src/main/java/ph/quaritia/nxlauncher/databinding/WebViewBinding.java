/*
 * Binding for activity_webview, the same layout WebViewActivity inflates. It requires a
 * ProgressBar progressBar, a LinearLayout overlay and a WebView webView, checked in that order.
 * Only the WebView is kept in the returned binding. When any of the three is missing, its resource
 * name is logged and bind returns null.
 */
package ph.quaritia.nxlauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import ph.quaritia.nxlauncher.R;
import unnamed.ExceptionLogger;

public final class WebViewBinding {
  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull WebView webView) {
    this.webView = webView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The overlay is checked here as a LinearLayout, while WebViewActivity holds it only as a
      // View.
      id = R.id.overlay;
      LinearLayout overlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Unlike the other bindings, this root must be a ConstraintLayout, or the cast throws.
      ConstraintLayout view0 = (ConstraintLayout) rootView;

      // progressBar and overlay were checked for presence but are not stored.
      return new WebViewBinding(webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionLogger.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
