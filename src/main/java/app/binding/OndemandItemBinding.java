/*
 * Gathers fourteen child views of an already inflated item into public final fields, found once so
 * callers can reuse them. bind performs one lookup per field in a fixed order and throws at the
 * first id that has no matching descendant. Only when all fourteen lookups succeed does it cast
 * the root to ConstraintLayout and call the private constructor. Unlike LiveItemBinding, no public
 * field refers to the root itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.landalia.R;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding that holds the views of an on-demand item.
 */
public final class OndemandItemBinding {
  /**
   * Root passed to bind. Its cast to ConstraintLayout happens only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowUpImage;

  @NonNull
  public final RelativeLayout hitArea;

  @NonNull
  public final ImageView decorImage;

  @NonNull
  public final ImageView decorImage2;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final RoundedImageView teacherImage;

  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the found views by position. Six parameters are image views and four are TextViews, so
   * swapped arguments compile silently and bind the wrong view.
   */
  private OndemandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowUpImage, @NonNull RelativeLayout hitArea,
      @NonNull ImageView decorImage, @NonNull ImageView decorImage2,
      @NonNull ImageView checkImage, @NonNull RoundedImageView teacherImage,
      @NonNull RoundedImageView thumbnailImage, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout detailsLayout, @NonNull ConstraintLayout sectionLayout,
      @NonNull TextView sectionText, @NonNull TextView teacherText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowUpImage = arrowUpImage;
    this.hitArea = hitArea;
    this.decorImage = decorImage;
    this.decorImage2 = decorImage2;
    this.checkImage = checkImage;
    this.teacherImage = teacherImage;
    this.thumbnailImage = thumbnailImage;
    this.infoLayout = infoLayout;
    this.detailsLayout = detailsLayout;
    this.sectionLayout = sectionLayout;
    this.sectionText = sectionText;
    this.teacherText = teacherText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Every id is required: a null from ViewBindings.findChildViewById breaks out of the block at
   * once. A result of the wrong class throws ClassCastException at its assignment. The root cast
   * in the return runs last, so a non-ConstraintLayout root fails only after all children were
   * found.
   */
  @NonNull
  public static OndemandItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure message can name it.
    int id;
    // Example: with ondemand_iv_check absent, the lookups for ondemand_arrow_up, ondemand_hit,
    // ondemand_imageView6 and ondemand_imageView7 succeed. id is then left at
    // R.id.ondemand_iv_check, and the break jumps straight to the code after this block.
    missingId: {
      id = R.id.ondemand_arrow_up;
      ImageView arrowUpImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpImage == null) {
        break missingId;
      }

      id = R.id.ondemand_hit;
      RelativeLayout hitArea = ViewBindings.findChildViewById(rootView, id);
      if (hitArea == null) {
        break missingId;
      }

      id = R.id.ondemand_imageView6;
      ImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.ondemand_imageView7;
      ImageView decorImage2 = ViewBindings.findChildViewById(rootView, id);
      if (decorImage2 == null) {
        break missingId;
      }

      id = R.id.ondemand_iv_check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.ondemand_iv_teacher;
      RoundedImageView teacherImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherImage == null) {
        break missingId;
      }

      id = R.id.ondemand_iv_thumbnail;
      RoundedImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.ondemand_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ondemand_layout2;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.ondemand_section;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.ondemand_tv_section;
      TextView sectionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      id = R.id.ondemand_tv_teacher;
      TextView teacherText = ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.ondemand_tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.ondemand_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because most
      // neighbours share a type.
      return new OndemandItemBinding((ConstraintLayout) rootView, arrowUpImage, hitArea, decorImage,
          decorImage2, checkImage, teacherImage, thumbnailImage, infoLayout, detailsLayout,
          sectionLayout, sectionText, teacherText, timeText, titleText);
    }
    // Runs only after a break. getResourceName turns the int id into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
