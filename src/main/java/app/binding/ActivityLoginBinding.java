/*
 * Maps the login layout's eleven required views onto final fields: two blur views, the login and
 * reset inputs and buttons, a progress layout and a scroll container. inflate inflates with no
 * parent and delegates to bind, which looks the ids up one by one and stops at the first missing
 * one. A failed lookup breaks out of the labelled block, and id, set just before each lookup,
 * supplies the name in the NullPointerException. The root is cast to ConstraintLayout and stored
 * twice, as rootView and main.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of R.layout.activity_login. bind throws instead of constructing when a view is
 * absent, so every field is non-null.
 */
public final class ActivityLoginBinding {
  private final ConstraintLayout rootView;

  public final BlurView blur;

  /**
   * The reset box has its own blur view and its own input_reset_email, separate from the login
   * form's inputEmail.
   */
  public final BlurView blurResetBox;

  public final Button btnCreateAccount;

  public final Button btnLogin;

  /**
   * btn_login_reset_password and btn_reset_password are two distinct ids, and bind requires both.
   */
  public final Button btnLoginResetPassword;

  public final Button btnResetPassword;

  public final EditText inputEmail;

  public final EditText inputPassword;

  public final EditText inputResetEmail;

  public final ConstraintLayout layoutProgress;

  public final ConstraintLayout main;

  public final ScrollView scrollBox;

  private ActivityLoginBinding(ConstraintLayout rootView, BlurView blur, BlurView blurResetBox,
      Button btnCreateAccount, Button btnLogin, Button btnLoginResetPassword,
      Button btnResetPassword, EditText inputEmail, EditText inputPassword,
      EditText inputResetEmail, ConstraintLayout layoutProgress, ConstraintLayout main,
      ScrollView scrollBox) {
    this.rootView = rootView;
    this.blur = blur;
    this.blurResetBox = blurResetBox;
    this.btnCreateAccount = btnCreateAccount;
    this.btnLogin = btnLogin;
    this.btnLoginResetPassword = btnLoginResetPassword;
    this.btnResetPassword = btnResetPassword;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.inputResetEmail = inputResetEmail;
    this.layoutProgress = layoutProgress;
    this.main = main;
    this.scrollBox = scrollBox;
  }

  /**
   * Returns the same object as main.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied here.
    return bind(inflater.inflate(R.layout.activity_login, null, false));
  }

  public static ActivityLoginBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the throw below;
    // finishing it returns.
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was
      // absent.
      id = R.id.blur;
      BlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.blur_reset_box;
      BlurView blurResetBox = ViewBindings.findChildViewById(rootView, id);
      if (blurResetBox == null) {
        break missingId;
      }

      id = R.id.btn_create_account;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_reset_password;
      Button btnLoginResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginResetPassword == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_reset_email;
      EditText inputResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputResetEmail == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds does the constructor run.
      id = R.id.scroll_box;
      ScrollView scrollBox = ViewBindings.findChildViewById(rootView, id);
      if (scrollBox == null) {
        break missingId;
      }

      // main is the root itself, cast, so a root of another type throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;
      return new ActivityLoginBinding(main, blur, blurResetBox, btnCreateAccount, btnLogin,
          btnLoginResetPassword, btnResetPassword, inputEmail, inputPassword, inputResetEmail,
          layoutProgress, main, scrollBox);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
