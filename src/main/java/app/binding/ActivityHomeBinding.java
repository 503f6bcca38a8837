/*
 * Binds the home layout's bottom navigation bar, the one view it requires, and exposes the
 * ConstraintLayout root. bind throws a NullPointerException with the id's resource name when the
 * bar is absent, and a ClassCastException when the root is not a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;

/**
 * Holds the views of R.layout.activity_home. The tab fragments go into R.id.nav_fragment, which
 * the activity reaches by id.
 */
public final class ActivityHomeBinding {
  private final ConstraintLayout rootView;

  public final ChipNavigationBar bottomNav;

  private ActivityHomeBinding(ConstraintLayout rootView, ChipNavigationBar bottomNav) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout parameters are not applied here.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  public static ActivityHomeBinding bind(View rootView) {
    // With a single required view no labelled block is needed; the check throws directly.
    int id = R.id.bottom_nav;
    ChipNavigationBar bottomNav = ViewBindings.findChildViewById(rootView, id);
    if (bottomNav == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNav);
  }
}
