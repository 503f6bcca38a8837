/*
 * Inflates or wraps the splash layout and exposes its single image child and its root. Both
 * inflate overloads end in bind, which requires a descendant with id imageView3 and a
 * ConstraintLayout root. getRoot hands that root back to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.landalia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the activity_splash layout.
 */
public final class SplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashImage;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout splashLayout;

  private SplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splashImage, @NonNull ConstraintLayout splashLayout) {
    this.rootView = rootView;
    this.splashImage = splashImage;
    this.splashLayout = splashLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then attaches by
   * hand. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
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
      id = R.id.imageView3;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      ConstraintLayout splashLayout = (ConstraintLayout) rootView;

      return new SplashBinding((ConstraintLayout) rootView, splashImage, splashLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
