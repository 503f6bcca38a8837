/*
 * Resolves ten required children of an already-inflated ConstraintLayout, plus the root itself,
 * into public final fields: two horizontal scroll views with their LinearLayout holders, an image,
 * two plain views and three text views. bind is the only entry point. It checks each id in a fixed
 * order, stops at the first one absent and throws NullPointerException naming it, so a returned
 * instance never carries a null view.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

public final class CategoryScrollBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollCard;

  @NonNull
  public final HorizontalScrollView horizontalScrollDate;

  @NonNull
  public final ImageView imageView;

  /**
   * The root view itself, cast in bind; rootView is private and there is no getter here, so this
   * is how callers reach the root.
   */
  @NonNull
  public final ConstraintLayout mainCategory;

  @NonNull
  public final LinearLayout layoutscrollCard;

  @NonNull
  public final LinearLayout layoutscrollDate;

  /**
   * Typed as plain View, so any view class under R.id.line is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  /**
   * Parameter order differs from the field order: mainCategory comes after line2. The return in
   * bind passes arguments in this order, and same-typed neighbours would swap silently.
   */
  private CategoryScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollCard,
      @NonNull HorizontalScrollView horizontalScrollDate, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutscrollCard, @NonNull LinearLayout layoutscrollDate,
      @NonNull View line, @NonNull View line2, @NonNull ConstraintLayout mainCategory,
      @NonNull TextView textView3, @NonNull TextView tvCategory, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.horizontalScrollCard = horizontalScrollCard;
    this.horizontalScrollDate = horizontalScrollDate;
    this.imageView = imageView;
    this.layoutscrollCard = layoutscrollCard;
    this.layoutscrollDate = layoutscrollDate;
    this.line = line;
    this.line2 = line2;
    // Receives bind's ninth argument, the cast root, so it refers to the same object as rootView.
    this.mainCategory = mainCategory;
    this.textView3 = textView3;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static CategoryScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.horizontalscrollCard;
      // findChildViewById is generic, so a view with this id but another class throws
      // ClassCastException at this assignment instead of yielding null and reaching the
      // missing-view message.
      HorizontalScrollView horizontalscrollCard = ViewBindings.findChildViewById(rootView, id);
      if (horizontalscrollCard == null) {
        break missingId;
      }

      id = R.id.horizontalscrollDate;
      HorizontalScrollView horizontalscrollDate = ViewBindings.findChildViewById(rootView, id);
      if (horizontalscrollDate == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutscrollCard;
      LinearLayout layoutscrollCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutscrollCard == null) {
        break missingId;
      }

      id = R.id.layoutscrollDate;
      LinearLayout layoutscrollDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutscrollDate == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The cast runs after line2 is found; a wrong root type throws ClassCastException only when
      // the first seven lookups all succeed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // rootView is cast again here although layout already holds the same cast object; the two
      // fill the rootView and mainCategory slots.
      return new CategoryScrollBinding((ConstraintLayout) rootView, horizontalscrollCard,
          horizontalscrollDate, imageView, layoutscrollCard, layoutscrollDate, line, line2, layout,
          textView3, tvCategory, tvDescription);
    }
    // Example: if only tv_description is absent, all nine earlier lookups and the cast succeed and
    // the message names tv_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
