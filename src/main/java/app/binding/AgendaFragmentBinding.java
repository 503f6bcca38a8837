/*
 * Inflates the fragment_agenda layout, or wraps a root that is already inflated, and resolves its
 * list, reminder container and spinner into final fields, so callers reach them without further id
 * lookups. inflate always ends in bind. bind either returns a fully populated instance or throws,
 * and the constructor is private, so no instance ever holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

public final class AgendaFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Same object as the one getRoot returns, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FrameLayout reminderFragment;

  @NonNull
  public final ProgressBar spinner;

  private AgendaFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listView,
      @NonNull ConstraintLayout layout, @NonNull FrameLayout reminderFragment,
      @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.listView = listView;
    this.layout = layout;
    this.reminderFragment = reminderFragment;
    this.spinner = spinner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only once
      // listview has been found; a missing listview is reported first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.reminder_fragment;
      FrameLayout reminderFragment = ViewBindings.findChildViewById(rootView, id);
      if (reminderFragment == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new AgendaFragmentBinding((ConstraintLayout) rootView, listView, layout,
          reminderFragment, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
