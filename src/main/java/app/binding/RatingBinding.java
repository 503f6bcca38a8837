/*
 * Maps the rating layout's fifteen required views onto final fields: a blur view and box, five
 * numbered buttons, like and dislike buttons, btn_event_rating, a message input with its
 * container, a spinner layout and two texts. Unlike the other bindings here, inflate takes a
 * parent and, when asked, adds the root to it after inflating with attachment off, so bind always
 * receives the layout's own root. bind checks each id in order and throws a NullPointerException
 * naming the first missing one; the root must be a ConstraintLayout and also serves as main.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of R.layout.fragment_rating. The like, dislike and reason buttons carry the tags
 * the rating sends (like on btn_like). bind throws instead of constructing when a view is absent.
 */
public final class RatingBinding {
  private final ConstraintLayout rootView;

  public final BlurView blurRatingBox;

  public final ConstraintLayout box;

  /**
   * btn1 to btn5 are five separate required ids; bind fails if any one of them is absent.
   */
  public final Button btn1;

  public final Button btn2;

  public final Button btn3;

  public final Button btn4;

  public final Button btn5;

  public final Button btnDislike;

  public final Button btnEventRating;

  public final Button btnLike;

  public final EditText inputMessage;

  public final ConstraintLayout layoutInput;

  public final ConstraintLayout main;

  public final ConstraintLayout spinner;

  public final TextView tvQuestion;

  public final TextView tvTitle;

  private RatingBinding(ConstraintLayout rootView, BlurView blurRatingBox, ConstraintLayout box,
      Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btnDislike,
      Button btnEventRating, Button btnLike, EditText inputMessage, ConstraintLayout layoutInput,
      ConstraintLayout main, ConstraintLayout spinner, TextView tvQuestion, TextView tvTitle) {
    this.rootView = rootView;
    this.blurRatingBox = blurRatingBox;
    this.box = box;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btnDislike = btnDislike;
    this.btnEventRating = btnEventRating;
    this.btnLike = btnLike;
    this.inputMessage = inputMessage;
    this.layoutInput = layoutInput;
    this.main = main;
    this.spinner = spinner;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is off here, so parent only supplies layout parameters and the returned view is
    // always the layout root, even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the throw below;
    // finishing the block returns.
    missingId: {
      // id is set before every lookup so that, after a break, it holds the id that was not found.
      id = R.id.blur_rating_box;
      BlurView blurRatingBox = ViewBindings.findChildViewById(rootView, id);
      if (blurRatingBox == null) {
        break missingId;
      }

      id = R.id.box;
      ConstraintLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_dislike;
      Button btnDislike = ViewBindings.findChildViewById(rootView, id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btn_event_rating;
      Button btnEventRating = ViewBindings.findChildViewById(rootView, id);
      if (btnEventRating == null) {
        break missingId;
      }

      id = R.id.btn_like;
      Button btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.input_message;
      EditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.layout_input;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      // R.id.spinner is the same id the edit-profile layout uses; each binding searches only under
      // its own root, so the two never meet.
      id = R.id.spinner;
      ConstraintLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // main is the root itself, cast, so a root of another type throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;
      return new RatingBinding(main, blurRatingBox, box, btn1, btn2, btn3, btn4, btn5, btnDislike,
          btnEventRating, btnLike, inputMessage, layoutInput, main, spinner, tvQuestion, tvTitle);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
