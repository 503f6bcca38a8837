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

import br.com.landalia.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for activity_onboarding.xml
 */
public final class OnboardingBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. rootLayout holds this same object.
     */
    private final ConstraintLayout root;

    /**
     * Bound from R.id.countdown1, so the field name does not match the layout ID.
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
    public final HorizontalScrollView horizontalScrollView;
    public final TextView textView10;
    public final TextView textView4;

    /**
     * The argument order must match the call at the end of bind. Several parameters share a type,
     * so swapping two of them still compiles but binds the wrong views.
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
     * Returns the view that bind received. It is attached to a parent only when inflate was asked
     * to attach it.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Always the same instance as getRoot(), because bind passes one object for both.
     */
    public final ConstraintLayout main;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws a
     * NullPointerException.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attach set to false, the inflater builds layout params from
        // parent but does not attach. Attaching is left to the step below. A null parent is
        // accepted here.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed view is required. The first one not found stops binding with a
     * NullPointerException that names its resource. A view of another class throws
     * ClassCastException at its cast.
     */
    public static OnboardingBinding bind(View rootView) {
        // Reassigned by each lookup, so the error message names the ID that just failed.
        int id;
        RelativeLayout v_btnClose = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.btn_close);
        if (v_btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        Button v_btnContinue = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.btn_continue);
        if (v_btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ConstraintLayout v_constraintLayout3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.constraintLayout3);
        if (v_constraintLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ConstraintLayout v_content = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.content);
        if (v_content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView v_countdown1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.countdown1);
        if (v_countdown1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ImageView v_imageView11 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.imageView11);
        if (v_imageView11 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ImageView v_imageView12 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.imageView12);
        if (v_imageView12 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        RoundedImageView v_iv_thumbnail = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.iv_thumbnail);
        if (v_iv_thumbnail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        RoundedImageView v_iv_thumbnail2 = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.iv_thumbnail2);
        if (v_iv_thumbnail2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        RoundedImageView v_iv_thumbnail3 = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.iv_thumbnail3);
        if (v_iv_thumbnail3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        LinearLayout v_layout_benefits = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.layout_benefits);
        if (v_layout_benefits == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Taken from rootView directly, with no lookup, so rootView itself must be a
        // ConstraintLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        ConstraintLayout v_ondemand_layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.ondemand_layout);
        if (v_ondemand_layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ScrollView v_scrollview = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.scrollview);
        if (v_scrollview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Bound from R.id.sv into horizontalScrollView. This is separate from the vertical
        // R.id.scrollview.
        HorizontalScrollView v_sv = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.sv);
        if (v_sv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView v_textView10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.textView10);
        if (v_textView10 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView v_textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.textView4);
        if (v_textView4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView v_textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.textView5);
        if (v_textView5 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView v_textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.textView6);
        if (v_textView6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView v_tv_title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
        if (v_tv_title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // rootLayout is passed twice, first as root and again as rootLayout.
        return new OnboardingBinding(
                rootLayout,
                v_btnClose, v_btnContinue, v_constraintLayout3, v_content, v_countdown1,
                v_imageView11, v_imageView12, v_iv_thumbnail, v_iv_thumbnail2, v_iv_thumbnail3,
                v_layout_benefits, rootLayout, v_ondemand_layout,
                v_scrollview, v_sv, v_textView10, v_textView4, v_textView5, v_textView6, v_tv_title);
    }
}
