/*
 * Holds typed references to the views of the activity_reactive_subscription layout and builds them
 * in one of two ways. bind takes an already inflated root, looks up every child id in a fixed
 * order and passes the results to the private constructor. inflate creates the layout from
 * R.layout.activity_reactive_subscription and then hands the new view to bind. An instance is
 * created only when every lookup returned a view, so each looked-up field is non-null in any
 * binding that is returned. The first id with no matching view ends the search with a
 * NullPointerException that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import br.com.landalia.R;

import com.makeramen.roundedimageview.RoundedImageView;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances cannot be changed after construction: every field is final and assigned once, and the
 * constructor is private. An instance can therefore only come from bind or from one of the two
 * inflate overloads, which both end in bind.
 */
public final class ActivityReactiveSubscriptionBinding {
    /**
     * The root of the bound hierarchy. It is the same object as main and is kept private, so
     * callers reach it through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Found under R.id.blur. It is the first lookup in bind, which is why i starts at that id. A
     * layout without it fails before any other view is checked.
     */
    public final BlurView blur;
    /**
     * The four buttons come from btn_label, btn_logout, btn_logout2 and btn_terms. The underscored
     * ids become camel-case field names, so renaming an id in the layout changes the R.id constant
     * that bind refers to.
     */
    public final Button btnLabel;
    public final Button btnLogout;
    public final Button btnLogout2;
    public final Button btnTerms;
    /**
     * cardExpired and cardInvalid are looked up under ids spelled exactly like the fields, with no
     * underscore conversion.
     */
    public final ConstraintLayout cardExpired;
    public final ConstraintLayout cardInvalid;
    /**
     * Looked up under R.id.content as a child of the root. The root itself is held in rootView and
     * main, not here.
     */
    public final ConstraintLayout content;
    /**
     * The image views keep the numeric ids of their layout entries, imageView13 through
     * imageView55. Only these four are looked up, so the numbers do not form a sequence.
     */
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView imageView15;
    public final ImageView imageView55;
    /**
     * Declared as RoundedImageView, so the view found under iv_thumbnail must be of that type.
     * findChildViewById returns a generic type that is cast at the assignment in bind, so a plain
     * ImageView there fails with ClassCastException instead of the missing-view
     * NullPointerException.
     */
    public final RoundedImageView ivThumbnail;
    public final RoundedImageView ivThumbnail2;
    /**
     * layout1 through layoutTrial are ConstraintLayout containers bound from layout1, layout3,
     * layout_box, layout_bt_support, layout_notrial, layout_progress and layout_trial, in that
     * order inside bind.
     */
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout3;
    public final ConstraintLayout layoutBox;
    public final ConstraintLayout layoutBtSupport;
    public final ConstraintLayout layoutNotrial;
    public final ConstraintLayout layoutProgress;
    public final ConstraintLayout layoutTrial;
    /**
     * Not looked up by id. bind casts the root view to ConstraintLayout and passes that same
     * object both here and as rootView, so main and getRoot() are one object in every built
     * binding.
     */
    public final ConstraintLayout main;
    /**
     * Bound from R.id.scrollview, which is all lower case while the field is scrollView, so search
     * the layout for the lower-case id.
     */
    public final ScrollView scrollView;
    /**
     * Typed as ConstraintLayout, so whatever the layout places under R.id.spinner must be a
     * ConstraintLayout or the assignment in bind fails with ClassCastException.
     */
    public final ConstraintLayout spinner;
    /**
     * textView1 through textView7 keep the numeric ids of their layout entries. bind looks them up
     * in the order declared here, which sorts by text rather than by number, so textView3 is
     * checked after textView29 and textView6 after textView53.
     */
    public final TextView textView1;
    public final TextView textView14;
    public final TextView textView17;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView29;
    public final TextView textView3;
    public final TextView textView51;
    public final TextView textView53;
    public final TextView textView6;
    public final TextView textView7;
    /**
     * The tv fields map to tv_paywall_plan_info, tv_plan_desc, tv_plan_notrial_info,
     * tv_plan_notrial_title, tv_plan_title, tv_terms, tv_user_email and tv_user_email2, and they
     * are looked up in that order.
     */
    public final TextView tvPaywallPlanInfo;
    public final TextView tvPlanDesc;
    public final TextView tvPlanNotrialInfo;
    public final TextView tvPlanNotrialTitle;
    public final TextView tvPlanTitle;
    public final TextView tvTerms;
    public final TextView tvUserEmail;
    public final TextView tvUserEmail2;
    /**
     * The last four fields are typed as plain View, so any widget under view, view4, view5 or
     * view7 satisfies the assignment. Only the absence of one of them makes bind fail.
     */
    public final View view;
    public final View view4;
    public final View view5;
    public final View view7;

    /**
     * Called only from bind, after each looked-up view has been checked for null, so the
     * constructor stores its arguments without checks. Many neighbouring parameters share a type,
     * such as the long run of TextView parameters. Swapping two of them at the call site still
     * compiles and quietly binds a field to the wrong view, so keep the argument order in bind
     * matching this list.
     */
    private ActivityReactiveSubscriptionBinding(ConstraintLayout rootView, BlurView blur, Button btnLabel, Button btnLogout, Button btnLogout2, Button btnTerms, ConstraintLayout cardExpired, ConstraintLayout cardInvalid, ConstraintLayout content, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView55, RoundedImageView ivThumbnail, RoundedImageView ivThumbnail2, ConstraintLayout layout1, ConstraintLayout layout3, ConstraintLayout layoutBox, ConstraintLayout layoutBtSupport, ConstraintLayout layoutNotrial, ConstraintLayout layoutProgress, ConstraintLayout layoutTrial, ConstraintLayout main, ScrollView scrollView, ConstraintLayout spinner, TextView textView1, TextView textView14, TextView textView17, TextView textView19, TextView textView20, TextView textView29, TextView textView3, TextView textView51, TextView textView53, TextView textView6, TextView textView7, TextView tvPaywallPlanInfo, TextView tvPlanDesc, TextView tvPlanNotrialInfo, TextView tvPlanNotrialTitle, TextView tvPlanTitle, TextView tvTerms, TextView tvUserEmail, TextView tvUserEmail2, View view, View view4, View view5, View view7) {
        this.rootView = rootView;
        this.blur = blur;
        this.btnLabel = btnLabel;
        this.btnLogout = btnLogout;
        this.btnLogout2 = btnLogout2;
        this.btnTerms = btnTerms;
        this.cardExpired = cardExpired;
        this.cardInvalid = cardInvalid;
        this.content = content;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView55 = imageView55;
        this.ivThumbnail = ivThumbnail;
        this.ivThumbnail2 = ivThumbnail2;
        this.layout1 = layout1;
        this.layout3 = layout3;
        this.layoutBox = layoutBox;
        this.layoutBtSupport = layoutBtSupport;
        this.layoutNotrial = layoutNotrial;
        this.layoutProgress = layoutProgress;
        this.layoutTrial = layoutTrial;
        // In every binding built by bind this receives the same object as rootView above.
        this.main = main;
        this.scrollView = scrollView;
        this.spinner = spinner;
        this.textView1 = textView1;
        this.textView14 = textView14;
        this.textView17 = textView17;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView29 = textView29;
        this.textView3 = textView3;
        this.textView51 = textView51;
        this.textView53 = textView53;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.tvPaywallPlanInfo = tvPaywallPlanInfo;
        this.tvPlanDesc = tvPlanDesc;
        this.tvPlanNotrialInfo = tvPlanNotrialInfo;
        this.tvPlanNotrialTitle = tvPlanNotrialTitle;
        this.tvPlanTitle = tvPlanTitle;
        this.tvTerms = tvTerms;
        this.tvUserEmail = tvUserEmail;
        this.tvUserEmail2 = tvUserEmail2;
        this.view = view;
        this.view4 = view4;
        this.view5 = view5;
        this.view7 = view7;
    }

    /**
     * Returns the view to pass to setContentView or to add to a parent. It is the same instance as
     * main.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Builds a binding over an already inflated hierarchy, such as the view created by inflate.
     * Each id is looked up with ViewBindings.findChildViewById in a fixed order, one nested if per
     * view, and the next lookup runs only when the previous one found a view. When every lookup
     * succeeds, the root is cast and everything goes to the constructor. The first miss skips
     * every remaining lookup and reaches the throw at the end, so a layout missing several ids
     * reports only the earliest one in this order.
     */
    public static ActivityReactiveSubscriptionBinding bind(View rootView) {
        // id of the view being looked up, reported if it is missing
        int i = R.id.blur;
        // findChildViewById returns null when no view under rootView carries the id. Its generic
        // result is cast to the declared type at this assignment.
        BlurView blur = ViewBindings.findChildViewById(rootView, R.id.blur);
        // Each if opens a block that holds all remaining lookups and the final return, so the
        // nesting depth equals the number of required views. Binding one more view means adding
        // one more level here and one more constructor argument.
        if (blur != null) {
            // Example: if btn_label is absent, i holds R.id.btn_label when the next check fails.
            // Control falls out of every brace, the message names btn_label, and blur, already
            // found, is discarded.
            i = R.id.btn_label;
            Button btnLabel = ViewBindings.findChildViewById(rootView, R.id.btn_label);
            if (btnLabel != null) {
                i = R.id.btn_logout;
                Button btnLogout = ViewBindings.findChildViewById(rootView, R.id.btn_logout);
                if (btnLogout != null) {
                    i = R.id.btn_logout2;
                    Button btnLogout2 = ViewBindings.findChildViewById(rootView, R.id.btn_logout2);
                    if (btnLogout2 != null) {
                        i = R.id.btn_terms;
                        Button btnTerms = ViewBindings.findChildViewById(rootView, R.id.btn_terms);
                        if (btnTerms != null) {
                            i = R.id.cardExpired;
                            ConstraintLayout cardExpired = ViewBindings.findChildViewById(rootView, R.id.cardExpired);
                            if (cardExpired != null) {
                                i = R.id.cardInvalid;
                                ConstraintLayout cardInvalid = ViewBindings.findChildViewById(rootView, R.id.cardInvalid);
                                if (cardInvalid != null) {
                                    i = R.id.content;
                                    ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
                                    if (content != null) {
                                        i = R.id.imageView13;
                                        ImageView imageView13 = ViewBindings.findChildViewById(rootView, R.id.imageView13);
                                        if (imageView13 != null) {
                                            i = R.id.imageView14;
                                            ImageView imageView14 = ViewBindings.findChildViewById(rootView, R.id.imageView14);
                                            if (imageView14 != null) {
                                                i = R.id.imageView15;
                                                ImageView imageView15 = ViewBindings.findChildViewById(rootView, R.id.imageView15);
                                                if (imageView15 != null) {
                                                    i = R.id.imageView55;
                                                    ImageView imageView55 = ViewBindings.findChildViewById(rootView, R.id.imageView55);
                                                    if (imageView55 != null) {
                                                        i = R.id.iv_thumbnail;
                                                        RoundedImageView ivThumbnail = ViewBindings.findChildViewById(rootView, R.id.iv_thumbnail);
                                                        if (ivThumbnail != null) {
                                                            i = R.id.iv_thumbnail2;
                                                            RoundedImageView ivThumbnail2 = ViewBindings.findChildViewById(rootView, R.id.iv_thumbnail2);
                                                            if (ivThumbnail2 != null) {
                                                                i = R.id.layout1;
                                                                ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, R.id.layout1);
                                                                if (layout1 != null) {
                                                                    i = R.id.layout3;
                                                                    ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, R.id.layout3);
                                                                    if (layout3 != null) {
                                                                        i = R.id.layout_box;
                                                                        ConstraintLayout layoutBox = ViewBindings.findChildViewById(rootView, R.id.layout_box);
                                                                        if (layoutBox != null) {
                                                                            i = R.id.layout_bt_support;
                                                                            ConstraintLayout layoutBtSupport = ViewBindings.findChildViewById(rootView, R.id.layout_bt_support);
                                                                            if (layoutBtSupport != null) {
                                                                                i = R.id.layout_notrial;
                                                                                ConstraintLayout layoutNotrial = ViewBindings.findChildViewById(rootView, R.id.layout_notrial);
                                                                                if (layoutNotrial != null) {
                                                                                    i = R.id.layout_progress;
                                                                                    ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, R.id.layout_progress);
                                                                                    if (layoutProgress != null) {
                                                                                        i = R.id.layout_trial;
                                                                                        ConstraintLayout layoutTrial = ViewBindings.findChildViewById(rootView, R.id.layout_trial);
                                                                                        if (layoutTrial != null) {
                                                                                            // The cast sits after the layout_trial check and
                                                                                            // before the scrollview lookup, and it does not
                                                                                            // change i. A root that is not a ConstraintLayout
                                                                                            // throws ClassCastException here, but only once all
                                                                                            // earlier lookups have succeeded, so a missing
                                                                                            // earlier view is still reported first as a
                                                                                            // NullPointerException.
                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                            i = R.id.scrollview;
                                                                                            ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollview);
                                                                                            if (scrollView != null) {
                                                                                                i = R.id.spinner;
                                                                                                ConstraintLayout spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
                                                                                                if (spinner != null) {
                                                                                                    i = R.id.textView1;
                                                                                                    TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.textView1);
                                                                                                    if (textView1 != null) {
                                                                                                        i = R.id.textView14;
                                                                                                        TextView textView14 = ViewBindings.findChildViewById(rootView, R.id.textView14);
                                                                                                        if (textView14 != null) {
                                                                                                            i = R.id.textView17;
                                                                                                            TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);
                                                                                                            if (textView17 != null) {
                                                                                                                i = R.id.textView19;
                                                                                                                TextView textView19 = ViewBindings.findChildViewById(rootView, R.id.textView19);
                                                                                                                if (textView19 != null) {
                                                                                                                    i = R.id.textView20;
                                                                                                                    TextView textView20 = ViewBindings.findChildViewById(rootView, R.id.textView20);
                                                                                                                    if (textView20 != null) {
                                                                                                                        i = R.id.textView29;
                                                                                                                        TextView textView29 = ViewBindings.findChildViewById(rootView, R.id.textView29);
                                                                                                                        if (textView29 != null) {
                                                                                                                            i = R.id.textView3;
                                                                                                                            TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
                                                                                                                            if (textView3 != null) {
                                                                                                                                i = R.id.textView51;
                                                                                                                                TextView textView51 = ViewBindings.findChildViewById(rootView, R.id.textView51);
                                                                                                                                if (textView51 != null) {
                                                                                                                                    i = R.id.textView53;
                                                                                                                                    TextView textView53 = ViewBindings.findChildViewById(rootView, R.id.textView53);
                                                                                                                                    if (textView53 != null) {
                                                                                                                                        i = R.id.textView6;
                                                                                                                                        TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);
                                                                                                                                        if (textView6 != null) {
                                                                                                                                            i = R.id.textView7;
                                                                                                                                            TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView7);
                                                                                                                                            if (textView7 != null) {
                                                                                                                                                i = R.id.tv_paywall_plan_info;
                                                                                                                                                TextView tvPaywallPlanInfo = ViewBindings.findChildViewById(rootView, R.id.tv_paywall_plan_info);
                                                                                                                                                if (tvPaywallPlanInfo != null) {
                                                                                                                                                    i = R.id.tv_plan_desc;
                                                                                                                                                    TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, R.id.tv_plan_desc);
                                                                                                                                                    if (tvPlanDesc != null) {
                                                                                                                                                        i = R.id.tv_plan_notrial_info;
                                                                                                                                                        TextView tvPlanNotrialInfo = ViewBindings.findChildViewById(rootView, R.id.tv_plan_notrial_info);
                                                                                                                                                        if (tvPlanNotrialInfo != null) {
                                                                                                                                                            i = R.id.tv_plan_notrial_title;
                                                                                                                                                            TextView tvPlanNotrialTitle = ViewBindings.findChildViewById(rootView, R.id.tv_plan_notrial_title);
                                                                                                                                                            if (tvPlanNotrialTitle != null) {
                                                                                                                                                                i = R.id.tv_plan_title;
                                                                                                                                                                TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, R.id.tv_plan_title);
                                                                                                                                                                if (tvPlanTitle != null) {
                                                                                                                                                                    i = R.id.tv_terms;
                                                                                                                                                                    TextView tvTerms = ViewBindings.findChildViewById(rootView, R.id.tv_terms);
                                                                                                                                                                    if (tvTerms != null) {
                                                                                                                                                                        i = R.id.tv_user_email;
                                                                                                                                                                        TextView tvUserEmail = ViewBindings.findChildViewById(rootView, R.id.tv_user_email);
                                                                                                                                                                        if (tvUserEmail != null) {
                                                                                                                                                                            i = R.id.tv_user_email2;
                                                                                                                                                                            TextView tvUserEmail2 = ViewBindings.findChildViewById(rootView, R.id.tv_user_email2);
                                                                                                                                                                            if (tvUserEmail2 != null) {
                                                                                                                                                                                i = R.id.view;
                                                                                                                                                                                View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                                                                                                                                                                if (view != null) {
                                                                                                                                                                                    i = R.id.view4;
                                                                                                                                                                                    View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
                                                                                                                                                                                    if (view4 != null) {
                                                                                                                                                                                        i = R.id.view5;
                                                                                                                                                                                        View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
                                                                                                                                                                                        if (view5 != null) {
                                                                                                                                                                                            i = R.id.view7;
                                                                                                                                                                                            // This is the last lookup, and only when view7 is
                                                                                                                                                                                            // found does control reach the constructor call
                                                                                                                                                                                            // below.
                                                                                                                                                                                            View view7 = ViewBindings.findChildViewById(rootView, R.id.view7);
                                                                                                                                                                                            if (view7 != null) {
                                                                                                                                                                                                // rootLayout appears twice, first as rootView and
                                                                                                                                                                                                // again in the main position, so both fields hold
                                                                                                                                                                                                // one object. The other arguments follow the
                                                                                                                                                                                                // constructor's parameter order exactly.
                                                                                                                                                                                                return new ActivityReactiveSubscriptionBinding(rootLayout, blur, btnLabel, btnLogout, btnLogout2, btnTerms, cardExpired, cardInvalid, content, imageView13, imageView14, imageView15, imageView55, ivThumbnail, ivThumbnail2, layout1, layout3, layoutBox, layoutBtSupport, layoutNotrial, layoutProgress, layoutTrial, rootLayout, scrollView, spinner, textView1, textView14, textView17, textView19, textView20, textView29, textView3, textView51, textView53, textView6, textView7, tvPaywallPlanInfo, tvPlanDesc, tvPlanNotrialInfo, tvPlanNotrialTitle, tvPlanTitle, tvTerms, tvUserEmail, tvUserEmail2, view, view4, view5, view7);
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
            }
        }
        // Reached only when some lookup returned null, because every successful path returns
        // inside the nested blocks. getResourceName turns i into a full name of the form
        // package:id/entry, so a missing tv_terms produces a message ending in id/tv_terms. The
        // exception type is NullPointerException even though no null was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Convenience form with no parent, so the inflated root is not attached anywhere. With a null
     * parent, LayoutInflater does not apply the layout parameters of the root element, and the
     * caller decides where the view goes, for example by passing getRoot() to setContentView.
     */
    public static ActivityReactiveSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_reactive_subscription and binds it. parent supplies layout
     * parameters during inflation, and attachToParent decides whether the new view is also added
     * to parent.
     */
    public static ActivityReactiveSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true, because
        // LayoutInflater.inflate returns the parent, not the new view, when it attaches. bind
        // needs the inflated root itself, so attaching is done by hand below.
        View itemView = inflater.inflate(R.layout.activity_reactive_subscription, parent, false);
        // When attachToParent is false the view stays detached, and parent served only to supply
        // layout parameters.
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. inflate(inflater) passes
            // null together with false, so it never reaches this call. addView with no index
            // appends the view after the existing children.
            parent.addView(itemView);
        }
        // The view is attached before bind runs, so if bind throws, the view that failed to bind
        // stays in parent.
        return bind(itemView);
    }
}
