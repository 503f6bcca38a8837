/*
 * Holds typed references to the views of the activity_recover layout: three text inputs, three
 * buttons, two blur views, two scroll views and several text labels. bind searches an inflated
 * root for each id in a fixed order and builds the object only when all of them are found. inflate
 * creates the layout and delegates to bind. The first absent id stops the search with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

import eightbitlab.com.blurview.BlurView;

/**
 * The constructor is private and each field is final, so an instance exists only through bind or
 * inflate, and every looked-up field is non-null.
 */
public final class ActivityRecoverBinding {
    /**
     * The same object as main, exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    public final BlurView blur;
    /**
     * The second BlurView, bound from blur_reset_box. Like blur, it must really be a BlurView or
     * the assignment in bind fails with ClassCastException.
     */
    public final BlurView blurResetBox;
    public final ConstraintLayout box;
    public final Button btnLogin;
    public final Button btnLoginResetPassword;
    public final Button btnResetPassword;
    public final ConstraintLayout content;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView2;
    /**
     * The three EditText fields come from inputEmail and inputPassword, which are spelled like the
     * fields, and from input_reset_email, which uses underscores, so check each spelling when
     * editing the layout.
     */
    public final EditText inputEmail;
    public final EditText inputPassword;
    public final EditText inputResetEmail;
    public final ConstraintLayout layoutProgress;
    /**
     * Never looked up: it is the root view itself, cast in bind and passed as both rootView and
     * main.
     */
    public final ConstraintLayout main;
    /**
     * scrollBox is bound from scroll_box and scrollView from the lower-case scrollview. They are
     * two separate ScrollView lookups.
     */
    public final ScrollView scrollBox;
    public final ScrollView scrollView;
    public final TextView textView5;
    public final TextView textView7;
    public final TextView textView9;
    /**
     * Bound from tv_msg_sucess, spelled as in the field.
     */
    public final TextView tvMsgSucess;
    public final TextView tvTitle;
    public final View view;

    /**
     * Called only from bind, once each looked-up view is known to be non-null. The arguments are
     * positional and several share a type, so their order in the call must match this list.
     */
    private ActivityRecoverBinding(ConstraintLayout rootView, BlurView blur, BlurView blurResetBox, ConstraintLayout box, Button btnLogin, Button btnLoginResetPassword, Button btnResetPassword, ConstraintLayout content, ImageView imageView10, ImageView imageView11, ImageView imageView2, EditText inputEmail, EditText inputPassword, EditText inputResetEmail, ConstraintLayout layoutProgress, ConstraintLayout main, ScrollView scrollBox, ScrollView scrollView, TextView textView5, TextView textView7, TextView textView9, TextView tvMsgSucess, TextView tvTitle, View view) {
        // No checks happen here, because bind has already checked each looked-up view.
        this.rootView = rootView;
        this.blur = blur;
        this.blurResetBox = blurResetBox;
        this.box = box;
        this.btnLogin = btnLogin;
        this.btnLoginResetPassword = btnLoginResetPassword;
        this.btnResetPassword = btnResetPassword;
        this.content = content;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView2 = imageView2;
        this.inputEmail = inputEmail;
        this.inputPassword = inputPassword;
        this.inputResetEmail = inputResetEmail;
        this.layoutProgress = layoutProgress;
        this.main = main;
        this.scrollBox = scrollBox;
        this.scrollView = scrollView;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.tvMsgSucess = tvMsgSucess;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    /**
     * Returns the same instance as main, which is the view to hand to setContentView or to a
     * parent.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up each id under rootView with ViewBindings.findChildViewById, one nested if per view,
     * and continues only while views are found. It builds the binding once the last id, view, has
     * been found. Any null result drops out of every block to the throw, which reports the id held
     * in i at that moment.
     */
    public static ActivityRecoverBinding bind(View rootView) {
        // id of the view being looked up, reported if it is missing
        int i = R.id.blur;
        // First lookup. i was set to its id just above, so a missing blur is reported by name.
        BlurView blur = ViewBindings.findChildViewById(rootView, R.id.blur);
        if (blur != null) {
            i = R.id.blur_reset_box;
            BlurView blurResetBox = ViewBindings.findChildViewById(rootView, R.id.blur_reset_box);
            if (blurResetBox != null) {
                i = R.id.box;
                ConstraintLayout box = ViewBindings.findChildViewById(rootView, R.id.box);
                if (box != null) {
                    i = R.id.btn_login;
                    Button btnLogin = ViewBindings.findChildViewById(rootView, R.id.btn_login);
                    if (btnLogin != null) {
                        i = R.id.btn_login_reset_password;
                        Button btnLoginResetPassword = ViewBindings.findChildViewById(rootView, R.id.btn_login_reset_password);
                        if (btnLoginResetPassword != null) {
                            i = R.id.btn_reset_password;
                            Button btnResetPassword = ViewBindings.findChildViewById(rootView, R.id.btn_reset_password);
                            if (btnResetPassword != null) {
                                i = R.id.content;
                                ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
                                if (content != null) {
                                    i = R.id.imageView10;
                                    ImageView imageView10 = ViewBindings.findChildViewById(rootView, R.id.imageView10);
                                    if (imageView10 != null) {
                                        i = R.id.imageView11;
                                        ImageView imageView11 = ViewBindings.findChildViewById(rootView, R.id.imageView11);
                                        if (imageView11 != null) {
                                            i = R.id.imageView2;
                                            ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
                                            if (imageView2 != null) {
                                                i = R.id.inputEmail;
                                                EditText inputEmail = ViewBindings.findChildViewById(rootView, R.id.inputEmail);
                                                if (inputEmail != null) {
                                                    i = R.id.inputPassword;
                                                    EditText inputPassword = ViewBindings.findChildViewById(rootView, R.id.inputPassword);
                                                    if (inputPassword != null) {
                                                        i = R.id.input_reset_email;
                                                        EditText inputResetEmail = ViewBindings.findChildViewById(rootView, R.id.input_reset_email);
                                                        if (inputResetEmail != null) {
                                                            i = R.id.layout_progress;
                                                            ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, R.id.layout_progress);
                                                            if (layoutProgress != null) {
                                                                // The cast runs only after layout_progress is found
                                                                // and leaves i unchanged, so a root that is not a
                                                                // ConstraintLayout throws ClassCastException rather
                                                                // than the missing-view exception.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                i = R.id.scroll_box;
                                                                ScrollView scrollBox = ViewBindings.findChildViewById(rootView, R.id.scroll_box);
                                                                if (scrollBox != null) {
                                                                    i = R.id.scrollview;
                                                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollview);
                                                                    if (scrollView != null) {
                                                                        i = R.id.textView5;
                                                                        TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
                                                                        if (textView5 != null) {
                                                                            i = R.id.textView7;
                                                                            TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView7);
                                                                            if (textView7 != null) {
                                                                                i = R.id.textView9;
                                                                                TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
                                                                                if (textView9 != null) {
                                                                                    i = R.id.tv_msg_sucess;
                                                                                    TextView tvMsgSucess = ViewBindings.findChildViewById(rootView, R.id.tv_msg_sucess);
                                                                                    if (tvMsgSucess != null) {
                                                                                        i = R.id.tv_title;
                                                                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                                        if (tvTitle != null) {
                                                                                            i = R.id.view;
                                                                                            View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                                                                            if (view != null) {
                                                                                                // rootLayout fills both the rootView and the main
                                                                                                // parameters.
                                                                                                return new ActivityRecoverBinding(rootLayout, blur, blurResetBox, box, btnLogin, btnLoginResetPassword, btnResetPassword, content, imageView10, imageView11, imageView2, inputEmail, inputPassword, inputResetEmail, layoutProgress, rootLayout, scrollBox, scrollView, textView5, textView7, textView9, tvMsgSucess, tvTitle, view);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_title is missing, i is R.id.tv_title, and getResourceName expands it to a
        // name ending in id/tv_title for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * No parent and no attaching, so the caller places getRoot() where it is needed.
     */
    public static ActivityRecoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that inflate returns the new view and not parent,
        // because bind must receive the new view.
        View itemView = inflater.inflate(R.layout.activity_recover, parent, false);
        // parent must be non-null when attachToParent is true. The view is added before bind runs,
        // so it stays in parent even if bind throws.
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }
}
