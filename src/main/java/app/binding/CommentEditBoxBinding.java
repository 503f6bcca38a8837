package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.landalia.R;

import com.makeramen.roundedimageview.RoundedImageView;

import y0.a_2;

/**
 * Holds the comment edit box views. rootView and rootContainer are the same object. bind throws
 * instead of constructing when a required view is missing, so no field is null.
 */
public final class CommentEditBoxBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clBtnSendComment;

  public final ConstraintLayout clCommentBarText;

  public final ConstraintLayout clCommentEditboxChildrenContainer;

  public final ConstraintLayout rootContainer;

  public final EditText inputComment;

  public final RoundedImageView ivImgUserCommenting;

  public final ConstraintLayout spinnerInput;

  public final TextView tvAnsweringTo;

  private CommentEditBoxBinding(ConstraintLayout rootView,
      ConstraintLayout clBtnSendComment, ConstraintLayout clCommentBarText,
      ConstraintLayout clCommentEditboxChildrenContainer,
      ConstraintLayout rootContainer, EditText inputComment,
      RoundedImageView ivImgUserCommenting, ConstraintLayout spinnerInput,
      TextView tvAnsweringTo) {
    this.rootView = rootView;
    this.clBtnSendComment = clBtnSendComment;
    this.clCommentBarText = clCommentBarText;
    this.clCommentEditboxChildrenContainer = clCommentEditboxChildrenContainer;
    this.rootContainer = rootContainer;
    this.inputComment = inputComment;
    this.ivImgUserCommenting = ivImgUserCommenting;
    this.spinnerInput = spinnerInput;
    this.tvAnsweringTo = tvAnsweringTo;
  }

  /**
   * Finds each required view under rootView. The first missing one ends the search, and the
   * NullPointerException names its resource.
   */
  public static CommentEditBoxBinding bind(View rootView) {
    int id;
    // id is assigned before every lookup, so it still holds the failing id after a break.
    missingId: {
      id = R.id.cl_btn_send_comment;
      ConstraintLayout clBtnSendComment = (ConstraintLayout) a_2.a(rootView, id);
      if (clBtnSendComment == null) {
        break missingId;
      }

      id = R.id.cl_comment_bar_text;
      ConstraintLayout clCommentBarText = (ConstraintLayout) a_2.a(rootView, id);
      if (clCommentBarText == null) {
        break missingId;
      }

      id = R.id.cl_comment_editbox_children_container;
      ConstraintLayout clCommentEditboxChildrenContainer =
          (ConstraintLayout) a_2.a(rootView, id);
      if (clCommentEditboxChildrenContainer == null) {
        break missingId;
      }

      // This is the root itself, cast without a lookup. A root that is not a ConstraintLayout
      // throws a ClassCastException here, not the missing-view exception, and only after the three
      // lookups above have succeeded.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.input_comment;
      EditText inputComment = (EditText) a_2.a(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.iv_img_user_commenting;
      RoundedImageView ivImgUserCommenting = (RoundedImageView) a_2.a(rootView, id);
      if (ivImgUserCommenting == null) {
        break missingId;
      }

      id = R.id.spinner_input;
      ConstraintLayout spinnerInput = (ConstraintLayout) a_2.a(rootView, id);
      if (spinnerInput == null) {
        break missingId;
      }

      id = R.id.tv_answering_to;
      TextView tvAnsweringTo = (TextView) a_2.a(rootView, id);
      if (tvAnsweringTo == null) {
        break missingId;
      }

      return new CommentEditBoxBinding(rootContainer, clBtnSendComment,
          clCommentBarText, clCommentEditboxChildrenContainer, rootContainer, inputComment,
          ivImgUserCommenting, spinnerInput, tvAnsweringTo);
    }
    // Reached only through a break, with id still set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
