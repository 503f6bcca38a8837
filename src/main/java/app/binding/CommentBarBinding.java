/*
 * Wraps a comment bar layout whose root is a ConstraintLayout. bind looks up three required child
 * views by id and passes them, with the root, to the private constructor, so a caller only gets an
 * instance once every view has been found.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.landalia.R;

import androidx.viewbinding.ViewBindings;

public final class CommentBarBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clCommentBarText;

  public final EditText inputCommentLabel;

  public final ConstraintLayout spinnerInput;

  private CommentBarBinding(ConstraintLayout rootView,
      ConstraintLayout clCommentBarText, EditText inputCommentLabel,
      ConstraintLayout spinnerInput) {
    this.rootView = rootView;
    this.clCommentBarText = clCommentBarText;
    this.inputCommentLabel = inputCommentLabel;
    this.spinnerInput = spinnerInput;
  }

  public static CommentBarBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was missing,
    // so the exception below reports the first absent id in lookup order.
    missingId: {
      // The view found under this id is stored in the clCommentBarText field.
      id = R.id.cl_player_comment_bar_main;
      ConstraintLayout clPlayerCommentBarMain = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerCommentBarMain == null) {
        break missingId;
      }

      id = R.id.input_comment_label;
      EditText inputCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentLabel == null) {
        break missingId;
      }

      id = R.id.spinner_input;
      ConstraintLayout spinnerInput = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInput == null) {
        break missingId;
      }

      return new CommentBarBinding((ConstraintLayout) rootView, clPlayerCommentBarMain,
          inputCommentLabel, spinnerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
