/*
 * Holds typed references to the views of the activity_onboarding layout so callers can reach them
 * without their own id lookups. Either inflate overload creates the layout and hands its root to
 * bind, or a caller can pass an already inflated root to bind directly. bind looks up each
 * required id beneath the root, throws a NullPointerException naming the first id it cannot find,
 * casts the root to ConstraintLayout, and passes everything to the private constructor, which only
 * stores the references in final fields. Nothing is reassigned after construction, so a binding
 * stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for activity_onboarding.xml
 */
public final class OnboardingBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. main holds this same object.
     */
    private final ConstraintLayout root;

    /**
     * Each public field is set once in the constructor, and every looked-up view passed there has
     * already been null-checked by bind, so none of these fields is null on an instance returned
     * by bind.
     */
    public final TextView countdown1;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final LinearLayout layoutBenefits;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView tvTitle;
    public final RelativeLayout btnClose;
    public final Button btnContinue;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout content;
    public final RoundedImageView ivThumbnail;
    public final RoundedImageView ivThumbnail2;
    public final RoundedImageView ivThumbnail3;
    public final ConstraintLayout ondemandLayout;
    public final ScrollView scrollView;
    /**
     * Found under R.id.sv, while scrollView comes from R.id.scrollview; the field names differ
     * from the ids, so match by id when comparing against the layout.
     */
    public final HorizontalScrollView horizontalScrollView;
    public final TextView textView10;
    public final TextView textView4;

    /**
     * Private, so bind is the only way to build an instance; it assigns each argument to the field
     * of the same name and does no checks of its own. The parameter order differs from the field
     * declaration order, so arguments must be matched by name when editing.
     */
    private OnboardingBinding(
            ConstraintLayout root,
            RelativeLayout btnClose,
            Button btnContinue,
            ConstraintLayout constraintLayout3,
            ConstraintLayout content,
            TextView countdown1,
            ImageView imageView11,
            ImageView imageView12,
            RoundedImageView ivThumbnail,
            RoundedImageView ivThumbnail2,
            RoundedImageView ivThumbnail3,
            LinearLayout layoutBenefits,
            ConstraintLayout main,
            ConstraintLayout ondemandLayout,
            ScrollView scrollView,
            HorizontalScrollView horizontalScrollView,
            TextView textView10,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            TextView tvTitle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.constraintLayout3 = constraintLayout3;
        this.content = content;
        this.countdown1 = countdown1;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.ivThumbnail = ivThumbnail;
        this.ivThumbnail2 = ivThumbnail2;
        this.ivThumbnail3 = ivThumbnail3;
        this.layoutBenefits = layoutBenefits;
        this.main = main;
        this.ondemandLayout = ondemandLayout;
        this.scrollView = scrollView;
        this.horizontalScrollView = horizontalScrollView;
        this.textView10 = textView10;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the view passed to bind; when the binding came from inflate, this is the freshly
     * inflated layout root.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Declared among the methods, yet as a final field the constructor must still assign it, which
     * it does from the main parameter.
     */
    public final ConstraintLayout main;

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * until it is added somewhere.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * on it.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root itself
        // rather than parent; a non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        // Attaching happens before bind, so if a required view is missing the exception is thrown
        // with the root already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains every required id and which is itself a
     * ConstraintLayout; otherwise it throws NullPointerException for a missing id or
     * ClassCastException at the cast.
     */
    public static OnboardingBinding bind(View rootView) {
        // Each lookup assigns the id it searched for to id, so the following throw can turn that
        // number into its resource name via getResourceName.
        int id;
        // ViewBindings.findChildViewById searches beneath rootView; the checks run in this order,
        // so when several ids are absent the message names only the first, e.g. if both btn_close
        // and tv_title are missing it reports btn_close.
        RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id = R.id.btn_close);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        Button btnContinue = ViewBindings.findChildViewById(rootView, id = R.id.btn_continue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id = R.id.constraintLayout3);
        if (constraintLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, id = R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView countdown1 = ViewBindings.findChildViewById(rootView, id = R.id.countdown1);
        if (countdown1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ImageView imageView11 = ViewBindings.findChildViewById(rootView, id = R.id.imageView11);
        if (imageView11 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ImageView imageView12 = ViewBindings.findChildViewById(rootView, id = R.id.imageView12);
        if (imageView12 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        RoundedImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id = R.id.iv_thumbnail);
        if (ivThumbnail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        RoundedImageView ivThumbnail2 = ViewBindings.findChildViewById(rootView, id = R.id.iv_thumbnail2);
        if (ivThumbnail2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        RoundedImageView ivThumbnail3 = ViewBindings.findChildViewById(rootView, id = R.id.iv_thumbnail3);
        if (ivThumbnail3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        LinearLayout layoutBenefits = ViewBindings.findChildViewById(rootView, id = R.id.layout_benefits);
        if (layoutBenefits == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A root of another type passes the eleven lookups above and then fails here with
        // ClassCastException, before ondemand_layout and the later ids are checked.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        ConstraintLayout ondemandLayout = ViewBindings.findChildViewById(rootView, id = R.id.ondemand_layout);
        if (ondemandLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id = R.id.scrollview);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id = R.id.sv);
        if (horizontalScrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView textView10 = ViewBindings.findChildViewById(rootView, id = R.id.textView10);
        if (textView10 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView textView4 = ViewBindings.findChildViewById(rootView, id = R.id.textView4);
        if (textView4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView textView5 = ViewBindings.findChildViewById(rootView, id = R.id.textView5);
        if (textView5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView textView6 = ViewBindings.findChildViewById(rootView, id = R.id.textView6);
        if (textView6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // tv_title is the last required id; reaching the return means every lookup succeeded.
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // rootLayout is passed twice, first as root and again as main.
        return new OnboardingBinding(
                rootLayout,
                btnClose, btnContinue, constraintLayout3, content, countdown1,
                imageView11, imageView12, ivThumbnail, ivThumbnail2, ivThumbnail3,
                layoutBenefits, rootLayout, ondemandLayout,
                scrollView, horizontalScrollView, textView10, textView4, textView5, textView6, tvTitle);
    }
}
