/*
 * Holds typed references to the views of the activity_paywall layout, including two EditText
 * inputs, a BlurView and several ConstraintLayout sections, so callers can use them without their
 * own id lookups. The inflate overloads create the layout and pass its root to bind; bind can also
 * be called on a root inflated elsewhere. bind fetches each required id below the root in a fixed
 * order, throws a NullPointerException naming the first missing id, casts the root to
 * ConstraintLayout, and hands all views to the private constructor. The constructor only stores
 * references, so every field refers into the single view tree given to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

import com.makeramen.roundedimageview.RoundedImageView;

import eightbitlab.com.blurview.BlurView;

/**
 * View binding for activity_paywall.xml
 */
public final class PaywallBinding {
    /**
     * Every public field is final and filled once in the constructor from a view that bind has
     * already null-checked, so callers need no null checks on them.
     */
    public final RelativeLayout btnClose;
    public final ConstraintLayout content;
    /**
     * inputEmail and inputPhoneNumber are exposed as EditText; reading or validating their text
     * happens in the code that holds the binding, not here.
     */
    public final EditText inputEmail;
    public final EditText inputPhoneNumber;

    /**
     * Found under R.id.blur rather than an id matching the field name; BlurView comes from the
     * eightbitlab blurview library imported above.
     */
    public final BlurView blurView;
    public final Button btnPaywallButtonLabel;
    public final Button btnTerms;
    /**
     * Several fields share one declaration; each is still assigned separately in the constructor,
     * so adding one to a declaration also needs a parameter, an assignment and a lookup in bind.
     */
    public final ImageView imageView11, imageView13, imageView14;
    public final RoundedImageView ivThumbnail, ivThumbnail2;
    /**
     * Points at the same ConstraintLayout as root, since bind passes rootLayout for both
     * parameters.
     */
    public final ConstraintLayout main;
    /**
     * spinner is typed as ConstraintLayout, not as a Spinner widget, so code must treat it as a
     * container.
     */
    public final ConstraintLayout layout1, layout3, spinner;
    /**
     * The layout_box, layout_notrial, layout_progress and layout_trial sections are all
     * ConstraintLayouts found by bind; this class only exposes them and never changes their
     * visibility or content.
     */
    public final ConstraintLayout layoutBox, layoutNotrial, layoutProgress, layoutTrial;
    public final ScrollView scrollView;
    /**
     * TextView fields come in two naming styles, numbered ids such as textView15 and descriptive
     * ids such as tv_plan_title, each mapped in bind from the snake_case id to the camelCase
     * field.
     */
    public final TextView textView15, textView17, textView19, textView20, textView6, textView7, textView9;
    public final TextView tvPaywallPlanInfo, tvPaywallTerms, tvPlanDesc, tvPlanNotrialInfo, tvPlanNotrialTitle, tvPlanTitle, tvText, tvTitle;
    /**
     * Typed as plain View because bind asks only for View from R.id.view and R.id.view4; callers
     * needing a subtype must cast.
     */
    public final View view, view4;

    /**
     * Private, so instances come only from bind. The parameter list is alphabetical by id with
     * root first, and bind's call must match it position by position; two swapped arguments of the
     * same type, such as two TextViews, would compile and bind the wrong views.
     */
    private PaywallBinding(
            ConstraintLayout root,
            BlurView blurView,
            RelativeLayout btnClose,
            Button btnPaywallButtonLabel,
            Button btnTerms,
            ConstraintLayout content,
            ImageView imageView11,
            ImageView imageView13,
            ImageView imageView14,
            EditText inputEmail,
            EditText inputPhoneNumber,
            RoundedImageView ivThumbnail,
            RoundedImageView ivThumbnail2,
            ConstraintLayout layout1,
            ConstraintLayout layout3,
            ConstraintLayout layoutBox,
            ConstraintLayout layoutNotrial,
            ConstraintLayout layoutProgress,
            ConstraintLayout layoutTrial,
            ConstraintLayout main,
            ScrollView scrollView,
            ConstraintLayout spinner,
            TextView textView15,
            TextView textView17,
            TextView textView19,
            TextView textView20,
            TextView textView6,
            TextView textView7,
            TextView textView9,
            TextView tvPaywallPlanInfo,
            TextView tvPaywallTerms,
            TextView tvPlanDesc,
            TextView tvPlanNotrialInfo,
            TextView tvPlanNotrialTitle,
            TextView tvPlanTitle,
            TextView tvText,
            TextView tvTitle,
            View view,
            View view4) {
        // Plain assignments with no validation; every check has already happened in bind.
        this.root = root;
        this.blurView = blurView;
        this.btnClose = btnClose;
        this.btnPaywallButtonLabel = btnPaywallButtonLabel;
        this.btnTerms = btnTerms;
        this.content = content;
        this.imageView11 = imageView11;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.inputEmail = inputEmail;
        this.inputPhoneNumber = inputPhoneNumber;
        this.ivThumbnail = ivThumbnail;
        this.ivThumbnail2 = ivThumbnail2;
        this.layout1 = layout1;
        this.layout3 = layout3;
        this.layoutBox = layoutBox;
        this.layoutNotrial = layoutNotrial;
        this.layoutProgress = layoutProgress;
        this.layoutTrial = layoutTrial;
        this.main = main;
        this.scrollView = scrollView;
        this.spinner = spinner;
        this.textView15 = textView15;
        this.textView17 = textView17;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.tvPaywallPlanInfo = tvPaywallPlanInfo;
        this.tvPaywallTerms = tvPaywallTerms;
        this.tvPlanDesc = tvPlanDesc;
        this.tvPlanNotrialInfo = tvPlanNotrialInfo;
        this.tvPlanNotrialTitle = tvPlanNotrialTitle;
        this.tvPlanTitle = tvPlanTitle;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.view = view;
        this.view4 = view4;
    }


    /**
     * Set from the first constructor argument; together with main it is one of two fields holding
     * rootLayout.
     */
    private final ConstraintLayout root;

    /**
     * Returns the inflated or supplied root view. It is the same instance as main.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shortcut for inflating with no parent and no attach; the root then has no parent-derived
     * layout params.
     */
    public static PaywallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
     */
    public static PaywallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout root itself; a
        // non-null parent is still used to build its layout params before any manual addView.
        View root = inflater.inflate(R.layout.activity_paywall, parent, false);
        // Adding to parent happens before bind, so if a required view is missing the exception is
        // thrown with the root already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required id is looked up beneath rootView with ViewBindings.findChildViewById, in the
     * order written, and the first one that comes back null stops the method with a
     * NullPointerException. For example, if inputEmail and tv_title are both missing, only
     * inputEmail is named in the message, because it is checked earlier.
     */
    public static PaywallBinding bind(View rootView) {
        // Holds the id of the current lookup; the assignment inside each call lets the following
        // throw pass that same id to getResourceName, so the message shows a readable resource
        // name rather than the number.
        int id;
        // Starts with R.id.blur; the order of lookups only affects which missing id is reported
        // first, not the result when all are present.
        BlurView blurView = ViewBindings.findChildViewById(rootView, id = R.id.blur);
        if (blurView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id = R.id.btn_close);
        if (btnClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        Button btnPaywallButtonLabel = ViewBindings.findChildViewById(rootView, id = R.id.btn_paywall_button_label);
        if (btnPaywallButtonLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        Button btnTerms = ViewBindings.findChildViewById(rootView, id = R.id.btn_terms);
        if (btnTerms == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        ConstraintLayout content = ViewBindings.findChildViewById(rootView, id = R.id.content);
        if (content == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        ImageView imageView11 = ViewBindings.findChildViewById(rootView, id = R.id.imageView11);
        if (imageView11 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        ImageView imageView13 = ViewBindings.findChildViewById(rootView, id = R.id.imageView13);
        if (imageView13 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        ImageView imageView14 = ViewBindings.findChildViewById(rootView, id = R.id.imageView14);
        if (imageView14 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        EditText inputEmail = ViewBindings.findChildViewById(rootView, id = R.id.inputEmail);
        if (inputEmail == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        EditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id = R.id.inputPhoneNumber);
        if (inputPhoneNumber == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        RoundedImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id = R.id.iv_thumbnail);
        if (ivThumbnail == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        RoundedImageView ivThumbnail2 = ViewBindings.findChildViewById(rootView, id = R.id.iv_thumbnail2);
        if (ivThumbnail2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id = R.id.layout1);
        if (layout1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id = R.id.layout3);
        if (layout3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        ConstraintLayout layoutBox = ViewBindings.findChildViewById(rootView, id = R.id.layout_box);
        if (layoutBox == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        ConstraintLayout layoutNotrial = ViewBindings.findChildViewById(rootView, id = R.id.layout_notrial);
        if (layoutNotrial == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id = R.id.layout_progress);
        if (layoutProgress == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        ConstraintLayout layoutTrial = ViewBindings.findChildViewById(rootView, id = R.id.layout_trial);
        if (layoutTrial == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Cast after eighteen lookups: a root that has every id but is not a ConstraintLayout gets
        // past those checks and fails here with ClassCastException, before scrollview and the
        // later ids are searched.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        // The field scrollView maps to the all-lowercase id R.id.scrollview.
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id = R.id.scrollview);
        if (scrollView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        ConstraintLayout spinner = ViewBindings.findChildViewById(rootView, id = R.id.spinner);
        if (spinner == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView textView15 = ViewBindings.findChildViewById(rootView, id = R.id.textView15);
        if (textView15 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView textView17 = ViewBindings.findChildViewById(rootView, id = R.id.textView17);
        if (textView17 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView textView19 = ViewBindings.findChildViewById(rootView, id = R.id.textView19);
        if (textView19 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView textView20 = ViewBindings.findChildViewById(rootView, id = R.id.textView20);
        if (textView20 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView textView6 = ViewBindings.findChildViewById(rootView, id = R.id.textView6);
        if (textView6 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView textView7 = ViewBindings.findChildViewById(rootView, id = R.id.textView7);
        if (textView7 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView textView9 = ViewBindings.findChildViewById(rootView, id = R.id.textView9);
        if (textView9 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView tvPaywallPlanInfo = ViewBindings.findChildViewById(rootView, id = R.id.tv_paywall_plan_info);
        if (tvPaywallPlanInfo == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView tvPaywallTerms = ViewBindings.findChildViewById(rootView, id = R.id.tv_paywall_terms);
        if (tvPaywallTerms == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id = R.id.tv_plan_desc);
        if (tvPlanDesc == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView tvPlanNotrialInfo = ViewBindings.findChildViewById(rootView, id = R.id.tv_plan_notrial_info);
        if (tvPlanNotrialInfo == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView tvPlanNotrialTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_plan_notrial_title);
        if (tvPlanNotrialTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_plan_title);
        if (tvPlanTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView tvText = ViewBindings.findChildViewById(rootView, id = R.id.tv_text);
        if (tvText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // R.id.view and R.id.view4 are fetched as plain View, so any widget type in the layout
        // satisfies these two checks.
        View view = ViewBindings.findChildViewById(rootView, id = R.id.view);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        View view4 = ViewBindings.findChildViewById(rootView, id = R.id.view4);
        // view4 is the last lookup; past this point every required view is non-null and the
        // constructor can be called.
        if (view4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Arguments follow the constructor's parameter order. rootLayout goes in first as root and
        // again later as main.
        return new PaywallBinding(
                rootLayout,
                blurView,
                btnClose,
                btnPaywallButtonLabel,
                btnTerms,
                content,
                imageView11,
                imageView13,
                imageView14,
                inputEmail,
                inputPhoneNumber,
                ivThumbnail,
                ivThumbnail2,
                layout1,
                layout3,
                layoutBox,
                layoutNotrial,
                layoutProgress,
                layoutTrial,
                rootLayout,
                scrollView,
                spinner,
                textView15,
                textView17,
                textView19,
                textView20,
                textView6,
                textView7,
                textView9,
                tvPaywallPlanInfo,
                tvPaywallTerms,
                tvPlanDesc,
                tvPlanNotrialInfo,
                tvPlanNotrialTitle,
                tvPlanTitle,
                tvText,
                tvTitle,
                view,
                view4);
    }
}
