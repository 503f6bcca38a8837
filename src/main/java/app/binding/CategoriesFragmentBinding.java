/*
 * Binds the fragment_categories_courses layout, a ConstraintLayout root holding a list and a
 * progress spinner, to final fields. inflate delegates to bind, which checks the required children
 * in order and throws if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

public final class CategoriesFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Same object as rootView; bind passes the cast root in both positions.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar spinner;

  private CategoriesFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listView,
      @NonNull ConstraintLayout main, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.listView = listView;
    this.main = main;
    this.spinner = spinner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding the view to it happens just below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_categories_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new CategoriesFragmentBinding((ConstraintLayout) rootView, listView, layout, spinner);
    }
    // Example: with listview present but spinner absent, id holds R.id.spinner and the message
    // reads "Missing required view with ID: <package>:id/spinner", the resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
