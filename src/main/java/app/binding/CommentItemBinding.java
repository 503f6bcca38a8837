/*
 * Binds one comment item layout. bind looks up twelve required child views by id beneath a
 * ConstraintLayout root, then passes them to the private constructor, with the root used twice as
 * rootView and clMainCommentItem. Lookups stop at the first absent view, and bind then throws a
 * NullPointerException naming that id, so it never returns a partly filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.landalia.R;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one comment item. rootView and clMainCommentItem are the same object. No field
 * is null, because bind throws before constructing when any required view is missing.
 */
public final class CommentItemBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clBtnAnswerDelete;

  public final ConstraintLayout clMainCommentItem;

  public final ConstraintLayout clTimeAndAnswers;

  public final RoundedImageView ivImgUser;

  public final RelativeLayout layoutBottom;

  public final ProgressBar pbCommentItemSpinner;

  /**
   * A nested list inside the item; this binding only stores it and sets neither its adapter nor
   * its layout manager.
   */
  public final RecyclerView rvChildrenCommentItems;

  public final TextView tvComment;

  public final TextView tvCommentBtnAnswer;

  public final TextView tvCommentBtnDelete;

  public final TextView tvNameUser;

  public final TextView tvTime;

  /**
   * Declared as a plain View, so a view of any class with id v_divider_line satisfies the lookup.
   */
  public final View vDividerLine;

  private CommentItemBinding(ConstraintLayout rootView,
      ConstraintLayout clBtnAnswerDelete, ConstraintLayout clMainCommentItem,
      ConstraintLayout clTimeAndAnswers, RoundedImageView ivImgUser,
      RelativeLayout layoutBottom, ProgressBar pbCommentItemSpinner,
      RecyclerView rvChildrenCommentItems, TextView tvComment,
      TextView tvCommentBtnAnswer, TextView tvCommentBtnDelete,
      TextView tvNameUser, TextView tvTime, View vDividerLine) {
    this.rootView = rootView;
    this.clBtnAnswerDelete = clBtnAnswerDelete;
    this.clMainCommentItem = clMainCommentItem;
    this.clTimeAndAnswers = clTimeAndAnswers;
    this.ivImgUser = ivImgUser;
    this.layoutBottom = layoutBottom;
    this.pbCommentItemSpinner = pbCommentItemSpinner;
    this.rvChildrenCommentItems = rvChildrenCommentItems;
    this.tvComment = tvComment;
    this.tvCommentBtnAnswer = tvCommentBtnAnswer;
    this.tvCommentBtnDelete = tvCommentBtnDelete;
    this.tvNameUser = tvNameUser;
    this.tvTime = tvTime;
    this.vDividerLine = vDividerLine;
  }

  /**
   * Requires rootView to be a ConstraintLayout containing all twelve ids. Each lookup's generic
   * result is checked against the local's type on assignment, so a tv_time view that is not a
   * TextView, for example, raises ClassCastException rather than the missing-view error.
   */
  public static CommentItemBinding bind(View rootView) {
    int id;
    // A break from this labelled block skips the return and leaves id set to the lookup that just
    // failed, so lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.cl_btn_answer_delete;
      ConstraintLayout clBtnAnswerDelete = ViewBindings.findChildViewById(rootView, id);
      if (clBtnAnswerDelete == null) {
        break missingId;
      }

      // The root cast comes after only the first lookup. A non-ConstraintLayout root that does
      // contain cl_btn_answer_delete therefore fails here with ClassCastException before any later
      // view is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cl_time_and_answers;
      ConstraintLayout clTimeAndAnswers = ViewBindings.findChildViewById(rootView, id);
      if (clTimeAndAnswers == null) {
        break missingId;
      }

      id = R.id.iv_img_user;
      RoundedImageView ivImgUser = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUser == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.pb_comment_item_spinner;
      ProgressBar pbCommentItemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pbCommentItemSpinner == null) {
        break missingId;
      }

      id = R.id.rv_children_comment_items;
      RecyclerView rvChildrenCommentItems = ViewBindings.findChildViewById(rootView, id);
      if (rvChildrenCommentItems == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_btn_answer;
      TextView tvCommentBtnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentBtnAnswer == null) {
        break missingId;
      }

      id = R.id.tv_comment_btn_delete;
      TextView tvCommentBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentBtnDelete == null) {
        break missingId;
      }

      id = R.id.tv_name_user;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      return new CommentItemBinding(rootContainer, clBtnAnswerDelete, rootContainer,
          clTimeAndAnswers, ivImgUser, layoutBottom, pbCommentItemSpinner, rvChildrenCommentItems,
          tvComment, tvCommentBtnAnswer, tvCommentBtnDelete, tvNameUser, tvTime, vDividerLine);
    }
    // Converts the failing int id to its package:type/entry name for the message. For example,
    // when layout_bottom is absent the message ends with id/layout_bottom, and none of the later
    // lookups ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
