/*
 * Binds the edit-profile layout's views to typed fields by looking each required id up under the
 * root, and builds the holder only when all are found. inflate inflates without a parent and hands
 * the root to bind. bind checks ids in a fixed order and, at the first absent one, leaves the
 * labelled block and throws a NullPointerException naming that id's resource name. The root itself
 * serves as both rootView and main, so the layout's root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

/**
 * Holds the views of R.layout.activity_edit_profile. bind throws instead of constructing when a
 * view is absent, so every field is non-null.
 */
public final class ActivityEditProfileBinding {
  private final ConstraintLayout rootView;

  public final RelativeLayout btnClose;

  public final Button btnPhoto;

  public final Button btnSave;

  public final EditText inputFirstName;

  public final EditText inputLastName;

  public final EditText inputPhoneNumber;

  public final ImageView ivUser;

  public final ConstraintLayout main;

  public final ConstraintLayout spinner;

  private ActivityEditProfileBinding(ConstraintLayout rootView, RelativeLayout btnClose,
      Button btnPhoto, Button btnSave, EditText inputFirstName, EditText inputLastName,
      EditText inputPhoneNumber, ImageView ivUser, ConstraintLayout main,
      ConstraintLayout spinner) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPhoto = btnPhoto;
    this.btnSave = btnSave;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.ivUser = ivUser;
    this.main = main;
    this.spinner = spinner;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEditProfileBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout parameters written on the XML root are not applied here.
    return bind(inflater.inflate(R.layout.activity_edit_profile, null, false));
  }

  public static ActivityEditProfileBinding bind(View rootView) {
    // Updated before each lookup so that, when the block breaks, it holds the id of the view that
    // was missing.
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the throw below;
    // finishing the block returns.
    missingId: {
      id = R.id.btn_close;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.inputFirstName;
      EditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.inputLastName;
      EditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.inputPhoneNumber;
      EditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.spinner;
      ConstraintLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // main needs no lookup: it is the root, cast, so a root of another type throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;
      return new ActivityEditProfileBinding(main, btnClose, btnPhoto, btnSave, inputFirstName,
          inputLastName, inputPhoneNumber, ivUser, main, spinner);
    }
    // getResourceName gives the id's full resource name, so the message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
