/*
 * Binds the comment edit box layout by looking up eight required child views by id under a
 * ConstraintLayout root and passing them to the private constructor. The root goes in twice, as
 * rootView and as layout. bind either returns a fully filled instance or throws a
 * NullPointerException naming the first id it could not find. The lookups run in a fixed order,
 * and that order decides which id is named.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.landalia.R;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the comment edit box views. rootView and layout are the same object. bind throws
 * instead of constructing when a required view is missing, so no field is null.
 */
public final class CommentEditBoxBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clBtnSendComment;

  public final ConstraintLayout clCommentBarText;

  public final ConstraintLayout clCommentEditboxChildrenContainer;

  public final ConstraintLayout layout;

  public final EditText inputComment;

  /**
   * Filled from the view with id iv_img_user_commenting.
   */
  public final RoundedImageView imgCover;

  public final ConstraintLayout spinnerInput;

  public final TextView tvAnsweringTo;

  public final Button btnSendComment;

  private CommentEditBoxBinding(ConstraintLayout rootView,
      ConstraintLayout clBtnSendComment, ConstraintLayout clCommentBarText,
      ConstraintLayout clCommentEditboxChildrenContainer,
      ConstraintLayout layout, EditText inputComment,
      RoundedImageView imgCover, ConstraintLayout spinnerInput,
      TextView tvAnsweringTo, Button btnSendComment) {
    this.rootView = rootView;
    this.clBtnSendComment = clBtnSendComment;
    this.clCommentBarText = clCommentBarText;
    this.clCommentEditboxChildrenContainer = clCommentEditboxChildrenContainer;
    this.layout = layout;
    this.inputComment = inputComment;
    this.imgCover = imgCover;
    this.spinnerInput = spinnerInput;
    this.tvAnsweringTo = tvAnsweringTo;
    this.btnSendComment = btnSendComment;
  }

  /**
   * Expects rootView to be a ConstraintLayout holding all eight views. findChildViewById returns
   * its result as the declared local type, so a view that is found under an id but has another
   * class fails with ClassCastException at that assignment.
   */
  public static CommentEditBoxBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cl_btn_send_comment;
      ConstraintLayout clBtnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (clBtnSendComment == null) {
        break missingId;
      }

      id = R.id.cl_comment_bar_text;
      ConstraintLayout clCommentBarText = ViewBindings.findChildViewById(rootView, id);
      if (clCommentBarText == null) {
        break missingId;
      }

      id = R.id.cl_comment_editbox_children_container;
      ConstraintLayout clCommentEditboxChildrenContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (clCommentEditboxChildrenContainer == null) {
        break missingId;
      }

      // The cast runs only after the first three lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here rather than the missing-view
      // error, unless one of those three ids is absent first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.input_comment;
      EditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.iv_img_user_commenting;
      RoundedImageView ivImgUserCommenting = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUserCommenting == null) {
        break missingId;
      }

      id = R.id.spinner_input;
      ConstraintLayout spinnerInput = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInput == null) {
        break missingId;
      }

      id = R.id.tv_answering_to;
      TextView tvAnsweringTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsweringTo == null) {
        break missingId;
      }

      id = R.id.btn_send_comment;
      Button btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      return new CommentEditBoxBinding(rootContainer, clBtnSendComment,
          clCommentBarText, clCommentEditboxChildrenContainer, rootContainer, inputComment,
          ivImgUserCommenting, spinnerInput, tvAnsweringTo, btnSendComment);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so a missing input_comment view gives a message ending in id/input_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
