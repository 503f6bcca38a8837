/*
 * Resolves fifteen required descendants of an already-inflated ConstraintLayout into public final
 * fields: four nested ConstraintLayouts, two ImageViews, a RelativeLayout, two RoundedImageViews
 * and six text views. bind is the only way to build an instance. It looks up each id in a fixed
 * order, stops at the first one absent and throws NullPointerException naming it, and otherwise
 * hands all fifteen views plus the root to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class SoonSectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCountdown;

  @NonNull
  public final ConstraintLayout layoutSoon;

  @NonNull
  public final ImageView soonArrowUp;

  /**
   * Declared RelativeLayout, so bind's lookup for soon_hit accepts only that class or a subclass.
   */
  @NonNull
  public final RelativeLayout soonHit;

  @NonNull
  public final ImageView soonImageView6;

  /**
   * The lookup below casts to RoundedImageView, so a plain ImageView under this id throws
   * ClassCastException rather than giving the missing-view message.
   */
  @NonNull
  public final RoundedImageView soonIvTeacher;

  @NonNull
  public final RoundedImageView soonIvThumbnail;

  @NonNull
  public final ConstraintLayout soonLayout2;

  @NonNull
  public final ConstraintLayout soonSection;

  @NonNull
  public final TextView soonTextView;

  @NonNull
  public final TextView soonTvCountdown;

  @NonNull
  public final TextView soonTvSection;

  @NonNull
  public final TextView soonTvTeacher;

  @NonNull
  public final TextView soonTvTime;

  @NonNull
  public final TextView soonTvTitle;

  /**
   * Sixteen parameters matched by position. The ConstraintLayouts in slots one to three and nine
   * to ten, and the TextViews in the last six slots, accept each other's arguments without a
   * compile error, so bind's call must keep this exact order.
   */
  private SoonSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCountdown, @NonNull ConstraintLayout layoutSoon,
      @NonNull ImageView soonArrowUp, @NonNull RelativeLayout soonHit,
      @NonNull ImageView soonImageView6, @NonNull RoundedImageView soonIvTeacher,
      @NonNull RoundedImageView soonIvThumbnail, @NonNull ConstraintLayout soonLayout2,
      @NonNull ConstraintLayout soonSection, @NonNull TextView soonTextView,
      @NonNull TextView soonTvCountdown, @NonNull TextView soonTvSection,
      @NonNull TextView soonTvTeacher, @NonNull TextView soonTvTime,
      @NonNull TextView soonTvTitle) {
    this.rootView = rootView;
    this.layoutCountdown = layoutCountdown;
    this.layoutSoon = layoutSoon;
    this.soonArrowUp = soonArrowUp;
    this.soonHit = soonHit;
    this.soonImageView6 = soonImageView6;
    this.soonIvTeacher = soonIvTeacher;
    this.soonIvThumbnail = soonIvThumbnail;
    this.soonLayout2 = soonLayout2;
    this.soonSection = soonSection;
    this.soonTextView = soonTextView;
    this.soonTvCountdown = soonTvCountdown;
    this.soonTvSection = soonTvSection;
    this.soonTvTeacher = soonTvTeacher;
    this.soonTvTime = soonTvTime;
    this.soonTvTitle = soonTvTitle;
  }

  @NonNull
  public static SoonSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_countdown;
      ConstraintLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.layout_soon;
      // In this layout layout_soon is resolved as a ConstraintLayout; a view of another class
      // under that id throws ClassCastException on this assignment, not the missing-view message.
      ConstraintLayout layoutSoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoon == null) {
        break missingId;
      }

      id = R.id.soon_arrow_up;
      ImageView soonArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (soonArrowUp == null) {
        break missingId;
      }

      id = R.id.soon_hit;
      RelativeLayout soonHit = ViewBindings.findChildViewById(rootView, id);
      if (soonHit == null) {
        break missingId;
      }

      id = R.id.soon_imageView6;
      ImageView soonImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (soonImageView6 == null) {
        break missingId;
      }

      id = R.id.soon_iv_teacher;
      RoundedImageView soonIvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (soonIvTeacher == null) {
        break missingId;
      }

      id = R.id.soon_iv_thumbnail;
      RoundedImageView soonIvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (soonIvThumbnail == null) {
        break missingId;
      }

      id = R.id.soon_layout2;
      ConstraintLayout soonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (soonLayout2 == null) {
        break missingId;
      }

      id = R.id.soon_section;
      ConstraintLayout soonSection = ViewBindings.findChildViewById(rootView, id);
      if (soonSection == null) {
        break missingId;
      }

      id = R.id.soon_textView;
      TextView soonTextView = ViewBindings.findChildViewById(rootView, id);
      if (soonTextView == null) {
        break missingId;
      }

      id = R.id.soon_tv_countdown;
      TextView soonTvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (soonTvCountdown == null) {
        break missingId;
      }

      id = R.id.soon_tv_section;
      TextView soonTvSection = ViewBindings.findChildViewById(rootView, id);
      if (soonTvSection == null) {
        break missingId;
      }

      id = R.id.soon_tv_teacher;
      TextView soonTvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (soonTvTeacher == null) {
        break missingId;
      }

      id = R.id.soon_tv_time;
      TextView soonTvTime = ViewBindings.findChildViewById(rootView, id);
      if (soonTvTime == null) {
        break missingId;
      }

      id = R.id.soon_tv_title;
      TextView soonTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (soonTvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups pass, so a wrong root type surfaces
      // as ClassCastException on this line rather than earlier.
      return new SoonSectionBinding((ConstraintLayout) rootView, layoutCountdown, layoutSoon,
          soonArrowUp, soonHit, soonImageView6, soonIvTeacher, soonIvThumbnail, soonLayout2,
          soonSection, soonTextView, soonTvCountdown, soonTvSection, soonTvTeacher, soonTvTime,
          soonTvTitle);
    }
    // Example: with soon_tv_time missing, the first thirteen lookups succeed, id holds
    // R.id.soon_tv_time, and soon_tv_title is never looked up, so the message names soon_tv_time
    // even if soon_tv_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
