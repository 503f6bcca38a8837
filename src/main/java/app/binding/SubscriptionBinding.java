/*
 * Builds a holder for the subscription layout's views, either by inflating the layout itself or by
 * wrapping a root inflated elsewhere. Both inflate overloads end in bind, which performs
 * twenty-eight required lookups in a fixed order. bind throws at the first id with no matching
 * descendant. Once all are found, the private constructor stores them with the root, which is also
 * exposed as the field main and through getRoot. Each instance holds only references into one view
 * tree.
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
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.landalia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the activity_subscription layout.
 */
public final class SubscriptionBinding {
  /**
   * The root that bind received; getRoot returns it and main holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button manageSubscriptionButton;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ConstraintLayout periodLayout;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HorizontalScrollView benefitsScroll;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout benefitsLayout;

  /**
   * Not found by id: bind passes the cast root here, so main, rootView and getRoot() all refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView benefitText1;

  /**
   * Comes from id textView10. It sits right after benefitText1 in both the lookup sequence and the
   * constructor, so keep that position when editing either.
   */
  @NonNull
  public final TextView benefitText10;

  @NonNull
  public final TextView benefitText2;

  @NonNull
  public final TextView benefitText3;

  @NonNull
  public final TextView benefitText4;

  @NonNull
  public final TextView benefitText5;

  @NonNull
  public final TextView benefitText6;

  @NonNull
  public final TextView benefitText7;

  @NonNull
  public final TextView benefitText8;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView planText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView renovationText;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Thirty parameters assigned by position. Fourteen are TextView and seven are ConstraintLayout,
   * so swapping two arguments of one type compiles silently and binds the wrong view.
   */
  private SubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button manageSubscriptionButton, @NonNull RelativeLayout closeButton,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout priceLayout,
      @NonNull ConstraintLayout periodLayout, @NonNull ConstraintLayout paymentLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull HorizontalScrollView benefitsScroll,
      @NonNull ImageView bannerImage, @NonNull LinearLayout benefitsLayout,
      @NonNull ConstraintLayout main, @NonNull ScrollView scrollView,
      @NonNull Space spacer, @NonNull TextView benefitText1, @NonNull TextView benefitText10,
      @NonNull TextView benefitText2, @NonNull TextView benefitText3,
      @NonNull TextView benefitText4, @NonNull TextView benefitText5,
      @NonNull TextView benefitText6, @NonNull TextView benefitText7,
      @NonNull TextView benefitText8, @NonNull TextView paymentText,
      @NonNull TextView periodText, @NonNull TextView planText, @NonNull TextView priceText,
      @NonNull TextView renovationText, @NonNull View divider2, @NonNull View divider3) {
    this.rootView = rootView;
    this.manageSubscriptionButton = manageSubscriptionButton;
    this.closeButton = closeButton;
    this.headerLayout = headerLayout;
    this.priceLayout = priceLayout;
    this.periodLayout = periodLayout;
    this.paymentLayout = paymentLayout;
    this.contentLayout = contentLayout;
    this.benefitsScroll = benefitsScroll;
    this.bannerImage = bannerImage;
    this.benefitsLayout = benefitsLayout;
    this.main = main;
    this.scrollView = scrollView;
    this.spacer = spacer;
    this.benefitText1 = benefitText1;
    this.benefitText10 = benefitText10;
    this.benefitText2 = benefitText2;
    this.benefitText3 = benefitText3;
    this.benefitText4 = benefitText4;
    this.benefitText5 = benefitText5;
    this.benefitText6 = benefitText6;
    this.benefitText7 = benefitText7;
    this.benefitText8 = benefitText8;
    this.paymentText = paymentText;
    this.periodText = periodText;
    this.planText = planText;
    this.priceText = priceText;
    this.renovationText = renovationText;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  /**
   * Returns the root passed to bind, the same view as main.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that, when a parent is given, it only supplies layout
   * params. The root is then added by hand if requested. Passing attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed id is required: a null from ViewBindings.findChildViewById, which searches below
   * the root, aborts with NullPointerException. A view of the wrong class under an id throws
   * ClassCastException at its local's assignment.
   */
  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    // Example: if tv_price is missing, the twenty-four earlier lookups and the root cast have
    // succeeded. id is left at R.id.tv_price, and the break jumps past the return to the throw.
    missingId: {
      id = R.id.bt_manage_subscription;
      Button manageSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      RelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout periodLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.horizontalscroll;
      HorizontalScrollView benefitsScroll = ViewBindings.findChildViewById(rootView, id);
      if (benefitsScroll == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.layout_benefits;
      LinearLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }

      // The root is cast here, after ten successful lookups; any other root type throws
      // ClassCastException. This local is passed as the constructor's main argument.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView benefitText1 = ViewBindings.findChildViewById(rootView, id);
      if (benefitText1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView benefitText10 = ViewBindings.findChildViewById(rootView, id);
      if (benefitText10 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView benefitText2 = ViewBindings.findChildViewById(rootView, id);
      if (benefitText2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView benefitText3 = ViewBindings.findChildViewById(rootView, id);
      if (benefitText3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView benefitText4 = ViewBindings.findChildViewById(rootView, id);
      if (benefitText4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView benefitText5 = ViewBindings.findChildViewById(rootView, id);
      if (benefitText5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView benefitText6 = ViewBindings.findChildViewById(rootView, id);
      if (benefitText6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView benefitText7 = ViewBindings.findChildViewById(rootView, id);
      if (benefitText7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView benefitText8 = ViewBindings.findChildViewById(rootView, id);
      if (benefitText8 == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView planText = ViewBindings.findChildViewById(rootView, id);
      if (planText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_renovation;
      TextView renovationText = ViewBindings.findChildViewById(rootView, id);
      if (renovationText == null) {
        break missingId;
      }

      id = R.id.view2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order exactly, including
      // benefitText10 right after benefitText1.
      return new SubscriptionBinding((ConstraintLayout) rootView, manageSubscriptionButton,
          closeButton, headerLayout, priceLayout, periodLayout, paymentLayout, contentLayout,
          benefitsScroll, bannerImage, benefitsLayout, containerLayout, scrollView, spacer,
          benefitText1, benefitText10, benefitText2, benefitText3, benefitText4, benefitText5,
          benefitText6, benefitText7, benefitText8, paymentText, periodText, planText, priceText,
          renovationText, divider2, divider3);
    }
    // Reached only after a break. It turns the failing id into a package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
