/*
 * Wraps an already inflated item view and exposes its children as final fields, so callers reach
 * them without repeated lookups. Because the constructor is private, callers get an instance only
 * through the static bind method. bind fetches each required child by resource id in a fixed
 * sequence and stops at the first one that is absent. Otherwise it hands every found view to the
 * constructor. The root must be a ConstraintLayout, since it is cast and stored both in the
 * private rootView and in containerLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.landalia.R;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding that holds the views of a live item.
 */
public final class LiveItemBinding {
  /**
   * The bound root. It is the same object that bind also stores in containerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowUpImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout hitArea;

  @NonNull
  public final ImageView decorImage;

  @NonNull
  public final RoundedImageView teacherImage;

  @NonNull
  public final ConstraintLayout liveLayout;

  @NonNull
  public final ConstraintLayout liveLayout2;

  /**
   * This field is not looked up by id. bind fills it with the root view itself, so it is identical
   * to rootView rather than a child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final TextView liveCountText;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final ProgressBar spinner;

  /**
   * Assigns the found views by position. Several parameters share a type (four TextViews and five
   * ConstraintLayouts), so a call that swaps two of them still compiles and binds the wrong view.
   */
  private LiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowUpImage, @NonNull CardView cardView,
      @NonNull RelativeLayout hitArea, @NonNull ImageView decorImage,
      @NonNull RoundedImageView teacherImage, @NonNull ConstraintLayout liveLayout,
      @NonNull ConstraintLayout liveLayout2, @NonNull ConstraintLayout containerLayout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout sectionLayout,
      @NonNull TextView liveCountText, @NonNull TextView sectionText, @NonNull TextView teacherText,
      @NonNull TextView titleText, @NonNull View divider, @NonNull RelativeLayout maskLayout,
      @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.arrowUpImage = arrowUpImage;
    this.cardView = cardView;
    this.hitArea = hitArea;
    this.decorImage = decorImage;
    this.teacherImage = teacherImage;
    this.liveLayout = liveLayout;
    this.liveLayout2 = liveLayout2;
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
    this.sectionLayout = sectionLayout;
    this.liveCountText = liveCountText;
    this.sectionText = sectionText;
    this.teacherText = teacherText;
    this.titleText = titleText;
    this.divider = divider;
    this.maskLayout = maskLayout;
    this.spinner = spinner;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches below the root, and
   * every result must be non-null. Each result is cast to its local's declared type, so a view of
   * another class under that id throws ClassCastException instead of returning null.
   */
  @NonNull
  public static LiveItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the message below relies on that.
    int id;
    // Any break skips the return and falls through to the throw, so the code after this block runs
    // only on failure. Example: if live_arrow_up is found but live_cardview is not, id is left at
    // R.id.live_cardview and the remaining lookups never run.
    missingId: {
      id = R.id.live_arrow_up;
      ImageView arrowUpImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpImage == null) {
        break missingId;
      }

      id = R.id.live_cardview;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.live_hit;
      RelativeLayout hitArea = ViewBindings.findChildViewById(rootView, id);
      if (hitArea == null) {
        break missingId;
      }

      id = R.id.live_imageView6;
      ImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.live_iv_teacher;
      RoundedImageView teacherImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherImage == null) {
        break missingId;
      }

      id = R.id.live_layout;
      ConstraintLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.live_layout2;
      ConstraintLayout liveLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout2 == null) {
        break missingId;
      }

      // Takes the root directly instead of looking it up. A root of any other type throws
      // ClassCastException here, after the first seven lookups have succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.live_progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.live_section;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.live_tv_home_live_count;
      TextView liveCountText = ViewBindings.findChildViewById(rootView, id);
      if (liveCountText == null) {
        break missingId;
      }

      id = R.id.live_tv_section;
      TextView sectionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      id = R.id.live_tv_teacher;
      TextView teacherText = ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.live_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.live_view2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mask;
      RelativeLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.spinner_video_agenda;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reaching this return means every lookup gave a non-null view, so the NonNull annotations
      // on the fields hold.
      return new LiveItemBinding((ConstraintLayout) rootView, arrowUpImage, cardView, hitArea,
          decorImage, teacherImage, liveLayout, liveLayout2, containerLayout, progressBar,
          sectionLayout, liveCountText, sectionText, teacherText, titleText, divider, maskLayout,
          spinner);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
