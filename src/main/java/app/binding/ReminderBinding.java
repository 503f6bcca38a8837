/*
 * Binds the reminder screen layout, whose root is a ConstraintLayout, to typed fields. inflate
 * builds the view tree from fragment_reminder, attaches it to the parent on request and hands it
 * to bind. bind runs seventeen required lookups in a fixed order and casts the root. It then
 * either constructs the binding or throws a NullPointerException naming the first missing id. The
 * root fills both rootView and main, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.landalia.R;

import com.makeramen.roundedimageview.RoundedImageView;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBindings;

public final class ReminderBinding {
  private final ConstraintLayout rootView;

  public final BlurView blurReminderBox;

  public final ConstraintLayout box;

  public final Button btnReminderConfirm;

  public final ImageButton btnShare;

  /**
   * Filled from id horizontalscroll; layoutScroll below comes from id layoutscroll.
   */
  public final HorizontalScrollView horizontalScroll;

  public final ImageView imageView2;

  public final RoundedImageView ivThumbnail;

  public final ConstraintLayout layoutInfos;

  public final LinearLayout layoutScroll;

  public final LinearLayout linearLayout;

  /**
   * No lookup fills this field; bind passes the cast root, so it is the same object as rootView.
   */
  public final ConstraintLayout main;

  public final ConstraintLayout spinner;

  public final TextView tvCategory;

  public final TextView tvDate;

  public final TextView tvDescription;

  public final TextView tvReminderConfirmedCount;

  public final TextView tvTeacher;

  public final TextView tvTitle;

  private ReminderBinding(ConstraintLayout rootView, BlurView blurReminderBox,
      ConstraintLayout box, Button btnReminderConfirm,
      ImageButton btnShare, HorizontalScrollView horizontalScroll,
      ImageView imageView2, RoundedImageView ivThumbnail,
      ConstraintLayout layoutInfos, LinearLayout layoutScroll,
      LinearLayout linearLayout, ConstraintLayout main,
      ConstraintLayout spinner, TextView tvCategory, TextView tvDate,
      TextView tvDescription, TextView tvReminderConfirmedCount,
      TextView tvTeacher, TextView tvTitle) {
    this.rootView = rootView;
    this.blurReminderBox = blurReminderBox;
    this.box = box;
    this.btnReminderConfirm = btnReminderConfirm;
    this.btnShare = btnShare;
    this.horizontalScroll = horizontalScroll;
    this.imageView2 = imageView2;
    this.ivThumbnail = ivThumbnail;
    this.layoutInfos = layoutInfos;
    this.layoutScroll = layoutScroll;
    this.linearLayout = linearLayout;
    this.main = main;
    this.spinner = spinner;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvReminderConfirmedCount = tvReminderConfirmedCount;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout object that main holds.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  public static ReminderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, and bind needs that root to cast. parent is still passed so the root's XML layout
    // params are resolved against it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent when bind runs, so a missing id throws after attachment and
    // leaves the inflated tree added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding all seventeen ids. Each generic lookup
   * result is type-checked on assignment, so a view with a matching id but the wrong class, such
   * as a plain ImageView under iv_thumbnail, throws ClassCastException at that line.
   */
  public static ReminderBinding bind(View rootView) {
    int id;
    // Every null result breaks out of this block with id naming the view just sought, so the first
    // missing id in the order below is the one reported.
    missingId: {
      id = R.id.blur_reminder_box;
      BlurView blurReminderBox = ViewBindings.findChildViewById(rootView, id);
      if (blurReminderBox == null) {
        break missingId;
      }

      id = R.id.box;
      ConstraintLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.btn_reminder_confirm;
      Button btnReminderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnReminderConfirm == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.horizontalscroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      RoundedImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_infos;
      ConstraintLayout layoutInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfos == null) {
        break missingId;
      }

      id = R.id.layoutscroll;
      LinearLayout layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This cast runs only after the first ten lookups pass. A root that is not a
      // ConstraintLayout but contains those ten views fails here with ClassCastException; if one
      // of them is missing, the missing-view error comes first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.spinner;
      ConstraintLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_reminder_confirmed_count;
      TextView tvReminderConfirmedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderConfirmedCount == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ReminderBinding(rootContainer, blurReminderBox, box,
          btnReminderConfirm, btnShare, horizontalScroll, imageView2, ivThumbnail, layoutInfos,
          layoutScroll, linearLayout, rootContainer, spinner, tvCategory, tvDate, tvDescription,
          tvReminderConfirmedCount, tvTeacher, tvTitle);
    }
    // For example, if tv_date is absent, bind stops there with id set to it, and the message ends
    // with id/tv_date from the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
