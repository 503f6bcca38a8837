/*
 * Finds the child views of an inflated section item by resource id and keeps them, along with the
 * root, in final fields. bind is the only way to get an instance: twelve lookups run in a fixed
 * order, and the first missing one aborts with an exception naming its id. Otherwise the private
 * constructor stores every reference. The root must be a ConstraintLayout and is held twice, as
 * the private rootView and as containerLayout.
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
 * Binding that holds the views of a section item.
 */
public final class SectionItemBinding {
  /**
   * Same object as containerLayout, kept privately.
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
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Typed as ConstraintLayout, so the view under id linearLayout must be one or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Filled from the root view itself, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns by position. Five TextView and five ConstraintLayout parameters mean that swapped
   * arguments of the same type still compile.
   */
  private SectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowUpImage, @NonNull RelativeLayout hitArea,
      @NonNull ImageView decorImage, @NonNull RoundedImageView thumbnailImage,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout linearLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout sectionLayout,
      @NonNull TextView categoryText, @NonNull TextView sectionText, @NonNull TextView teacherText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowUpImage = arrowUpImage;
    this.hitArea = hitArea;
    this.decorImage = decorImage;
    this.thumbnailImage = thumbnailImage;
    this.infoLayout = infoLayout;
    this.linearLayout = linearLayout;
    this.containerLayout = containerLayout;
    this.sectionLayout = sectionLayout;
    this.categoryText = categoryText;
    this.sectionText = sectionText;
    this.teacherText = teacherText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * A null from ViewBindings.findChildViewById for any of the twelve ids ends the lookups and
   * leads to the NullPointerException below. A result of the wrong class instead fails with
   * ClassCastException at its local's assignment.
   */
  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed one, it still names the missing view.
    int id;
    // Example: if tv_category is missing, the seven earlier lookups and the root cast have already
    // succeeded. id stays at R.id.tv_category, and the break skips the return.
    missingId: {
      id = R.id.arrow_up;
      ImageView arrowUpImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpImage == null) {
        break missingId;
      }

      id = R.id.hit;
      RelativeLayout hitArea = ViewBindings.findChildViewById(rootView, id);
      if (hitArea == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      RoundedImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.layout_infos;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first six
      // lookups.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.section;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView sectionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView teacherText = ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // containerLayout and the first argument are the same root object.
      return new SectionItemBinding((ConstraintLayout) rootView, arrowUpImage, hitArea, decorImage,
          thumbnailImage, infoLayout, linearLayout, containerLayout, sectionLayout, categoryText,
          sectionText, teacherText, timeText, titleText);
    }
    // Reached only through a break. It converts id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
