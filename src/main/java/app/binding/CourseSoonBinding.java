/*
 * Resolves nine required children of an already-inflated ConstraintLayout, plus the root itself,
 * into public final fields: a horizontal scroll view with its card holder, an image, the
 * layout_soon LinearLayout, two plain views and three text views. Only bind builds instances. It
 * looks ids up in a fixed order, throws NullPointerException naming the first absent one, and
 * otherwise passes every view to the private constructor.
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

public final class CourseSoonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollCard;

  @NonNull
  public final ImageView imageView;

  /**
   * The cast root, the same object as rootView and the only public handle on it in this class.
   */
  @NonNull
  public final ConstraintLayout mainCourse;

  @NonNull
  public final LinearLayout layoutSoon;

  @NonNull
  public final LinearLayout layoutscrollCard;

  /**
   * Plain View type: any class under R.id.line passes, leaving only the null check.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSoon;

  /**
   * mainCourse comes after line2 both here and in the call in bind. Arguments are matched by
   * position only, and several neighbours share a type.
   */
  private CourseSoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollCard, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutSoon, @NonNull LinearLayout layoutscrollCard,
      @NonNull View line, @NonNull View line2, @NonNull ConstraintLayout mainCourse,
      @NonNull TextView tvCourse, @NonNull TextView tvDescription, @NonNull TextView tvSoon) {
    this.rootView = rootView;
    this.horizontalScrollCard = horizontalScrollCard;
    this.imageView = imageView;
    this.layoutSoon = layoutSoon;
    this.layoutscrollCard = layoutscrollCard;
    this.line = line;
    this.line2 = line2;
    // Eighth argument from bind, the root cast to ConstraintLayout.
    this.mainCourse = mainCourse;
    this.tvCourse = tvCourse;
    this.tvDescription = tvDescription;
    this.tvSoon = tvSoon;
  }

  @NonNull
  public static CourseSoonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.horizontalscrollCard;
      HorizontalScrollView horizontalscrollCard = ViewBindings.findChildViewById(rootView, id);
      if (horizontalscrollCard == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_soon;
      // Here layout_soon must be a LinearLayout; a view of another class with this id throws
      // ClassCastException at this assignment rather than reaching the missing-view message.
      LinearLayout layoutSoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoon == null) {
        break missingId;
      }

      id = R.id.layoutscrollCard;
      LinearLayout layoutscrollCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutscrollCard == null) {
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

      // Reached only after the first six lookups succeed, so a root that is not a ConstraintLayout
      // and also lacks an earlier child reports the missing child, not ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_soon;
      TextView tvSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvSoon == null) {
        break missingId;
      }

      return new CourseSoonBinding((ConstraintLayout) rootView, horizontalscrollCard, imageView,
          layoutSoon, layoutscrollCard, line, line2, layout, tvCourse, tvDescription, tvSoon);
    }
    // Example: if imageView and tv_soon are both absent, id last held R.id.imageView when the
    // block was left, so only imageView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
