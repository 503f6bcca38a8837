/*
 * Holds direct references to the views of the activity_player layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root to bind. bind looks up each
 * required view in a fixed order and builds nested bindings for the two included layouts. Only
 * then does it call the private constructor, which copies every reference into a final field. If
 * any lookup returns null, no binding is created and an exception naming the missing ID is thrown
 * instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;

import br.com.landalia.R;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.twilio.video.VideoView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Every view found by ID has
 * been checked against null before the constructor runs, and the fields are final and never
 * reassigned.
 */
public final class ActivityPlayerBinding {
  /**
   * The inflated layout's top-level view, exposed through getRoot. It is the same object as
   * main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final ImageButton btnFullscreen;

  @NonNull
  public final ImageButton btnIconCamera;

  @NonNull
  public final ImageButton btnIconLike;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageButton btnVolume;

  @NonNull
  public final CardView cameraCardView;

  /**
   * Filled from the view with ID cast_button. The field name differs from the ID, so search the
   * layout for cast_button when changing this view.
   */
  @NonNull
  public final MediaRouteButton btnCast;

  @NonNull
  public final ConstraintLayout clBottomCommentLikeBar;

  @NonNull
  public final ConstraintLayout clLayoutInfos;

  /**
   * Filled from the view with ID content, not from an ID matching this field's name.
   */
  @NonNull
  public final ConstraintLayout layoutPlayer;

  @NonNull
  public final FrameLayout contentFragment;

  /**
   * Filled from the view with ID controls.
   */
  @NonNull
  public final ConstraintLayout layoutControls;

  /**
   * Filled from the view with ID exo_controls.
   */
  @NonNull
  public final PlayerControlView playerControls;

  /**
   * Filled from the view with ID exoPlayerView.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Holds a nested binding rather than a view. bind finds the included view by ID and hands it to
   * CommentBarBinding.bind, so views inside the included layout are reached through this object.
   */
  @NonNull
  public final CommentBarBinding includePlayerCommentBar;

  @NonNull
  public final CommentEditBoxBinding includePlayerCommentEditbox;

  /**
   * Filled from the view with ID iv_event.
   */
  @NonNull
  public final ImageView ivHighlight;

  @NonNull
  public final RoundedImageView ivTeacher;

  @NonNull
  public final LinearLayout layoutCameraCommentLike;

  /**
   * Filled from the view with ID layout_data.
   */
  @NonNull
  public final ConstraintLayout layoutCover;

  @NonNull
  public final ConstraintLayout layoutInfos;

  @NonNull
  public final ConstraintLayout layoutLive;

  @NonNull
  public final ConstraintLayout layoutSoon;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final ConstraintLayout layoutWebview;

  @NonNull
  public final ListView listview;

  /**
   * Filled from the view with ID live_view2. It is typed as plain View, so any view class carrying
   * that ID is accepted.
   */
  @NonNull
  public final View iconOnline;

  /**
   * Not looked up by ID: it is the root view passed to bind, cast to ConstraintLayout, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Space negativeMargin;

  @NonNull
  public final Space negativeMargin2;

  /**
   * Filled from the view with ID spinner, and typed as a ConstraintLayout rather than a progress
   * view.
   */
  @NonNull
  public final ConstraintLayout spinnerShare;

  @NonNull
  public final ProgressBar spinnerVideo;

  @NonNull
  public final ScrollView svInitial;

  /**
   * Filled from the view with ID text_live.
   */
  @NonNull
  public final LinearLayout layoutLiveControls;

  @NonNull
  public final LinearLayout textSoon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNumonline;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  /**
   * VideoView here is the com.twilio.video class imported above, not android.widget.VideoView.
   */
  @NonNull
  public final VideoView twilioVideoView;

  @NonNull
  public final TextView layoutProcessing;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Parameters are declared in the same order as the arguments bind passes. Reordering one side
   * without the other would silently swap views of the same type, such as the many TextViews or
   * ImageButtons, with no compile error.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout btnClose,
      @NonNull ImageButton btnFullscreen, @NonNull ImageButton btnIconCamera,
      @NonNull ImageButton btnIconLike, @NonNull ImageButton btnPlay, @NonNull ImageButton btnShare,
      @NonNull ImageButton btnVolume, @NonNull CardView cameraCardView,
      @NonNull MediaRouteButton btnCast, @NonNull ConstraintLayout clBottomCommentLikeBar,
      @NonNull ConstraintLayout clLayoutInfos, @NonNull ConstraintLayout layoutPlayer,
      @NonNull FrameLayout contentFragment, @NonNull ConstraintLayout layoutControls,
      @NonNull PlayerControlView playerControls, @NonNull PlayerView playerView,
      @NonNull CommentBarBinding includePlayerCommentBar,
      @NonNull CommentEditBoxBinding includePlayerCommentEditbox, @NonNull ImageView ivHighlight,
      @NonNull RoundedImageView ivTeacher, @NonNull LinearLayout layoutCameraCommentLike,
      @NonNull ConstraintLayout layoutCover, @NonNull ConstraintLayout layoutInfos,
      @NonNull ConstraintLayout layoutLive, @NonNull ConstraintLayout layoutSoon,
      @NonNull ConstraintLayout layoutVideo, @NonNull ConstraintLayout layoutWebview,
      @NonNull ListView listview, @NonNull View iconOnline,
      @NonNull ConstraintLayout main, @NonNull Space negativeMargin,
      @NonNull Space negativeMargin2, @NonNull ConstraintLayout spinnerShare,
      @NonNull ProgressBar spinnerVideo, @NonNull ScrollView svInitial,
      @NonNull LinearLayout layoutLiveControls, @NonNull LinearLayout textSoon, @NonNull TextView textView,
      @NonNull TextView textView13, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView tvCategory,
      @NonNull TextView tvCountdown, @NonNull TextView tvDescription, @NonNull TextView tvNumonline,
      @NonNull TextView tvTeacher, @NonNull TextView tvTitle, @NonNull VideoView twilioVideoView,
      @NonNull TextView layoutProcessing, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFullscreen = btnFullscreen;
    this.btnIconCamera = btnIconCamera;
    this.btnIconLike = btnIconLike;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.btnVolume = btnVolume;
    this.cameraCardView = cameraCardView;
    this.btnCast = btnCast;
    this.clBottomCommentLikeBar = clBottomCommentLikeBar;
    this.clLayoutInfos = clLayoutInfos;
    this.layoutPlayer = layoutPlayer;
    this.contentFragment = contentFragment;
    this.layoutControls = layoutControls;
    this.playerControls = playerControls;
    this.playerView = playerView;
    this.includePlayerCommentBar = includePlayerCommentBar;
    this.includePlayerCommentEditbox = includePlayerCommentEditbox;
    this.ivHighlight = ivHighlight;
    this.ivTeacher = ivTeacher;
    this.layoutCameraCommentLike = layoutCameraCommentLike;
    this.layoutCover = layoutCover;
    this.layoutInfos = layoutInfos;
    this.layoutLive = layoutLive;
    this.layoutSoon = layoutSoon;
    this.layoutVideo = layoutVideo;
    this.layoutWebview = layoutWebview;
    this.listview = listview;
    this.iconOnline = iconOnline;
    this.main = main;
    this.negativeMargin = negativeMargin;
    this.negativeMargin2 = negativeMargin2;
    this.spinnerShare = spinnerShare;
    this.spinnerVideo = spinnerVideo;
    this.svInitial = svInitial;
    this.layoutLiveControls = layoutLiveControls;
    this.textSoon = textSoon;
    this.textView = textView;
    this.textView13 = textView13;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvCategory = tvCategory;
    this.tvCountdown = tvCountdown;
    this.tvDescription = tvDescription;
    this.tvNumonline = tvNumonline;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.twilioVideoView = twilioVideoView;
    this.layoutProcessing = layoutProcessing;
    this.webviewContainer = webviewContainer;
  }

  /**
   * Returns the view that was passed to bind, already cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached. Under LayoutInflater's rules, the layout_
   * attributes on the XML root then have no parent to build LayoutParams from; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, even when attachToParent is true. A
   * non-null parent still supplies LayoutParams for the root, and attaching is done afterwards
   * with addView. This way the inflated root, rather than the parent that an attaching inflate
   * would return, is what gets passed to bind.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // parent is marked Nullable but must be non-null whenever attachToParent is true, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent and stays attached there.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, not only one produced by inflate. Each step
   * stores its ID in id before searching, so when a search returns null and the labeled block is
   * left, id still names the view that was missing. When several views are absent, only the first
   * one in this sequence is reported.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The return at the end of this block is the only success path. Every break missingId jumps
    // past it to the throw below the block.
    missingId: {
      id = R.id.btn_close;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_fullscreen;
      ImageButton btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_icon_camera;
      ImageButton btnIconCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnIconCamera == null) {
        break missingId;
      }

      id = R.id.btn_icon_like;
      ImageButton btnIconLike = ViewBindings.findChildViewById(rootView, id);
      if (btnIconLike == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      ImageButton btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.cameraCardView;
      CardView cameraCardView = ViewBindings.findChildViewById(rootView, id);
      if (cameraCardView == null) {
        break missingId;
      }

      id = R.id.cast_button;
      // The local is named castButton after its ID and becomes the btnCast field in the
      // constructor call.
      MediaRouteButton castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.cl_bottom_comment_like_bar;
      ConstraintLayout clBottomCommentLikeBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCommentLikeBar == null) {
        break missingId;
      }

      id = R.id.cl_layout_infos;
      ConstraintLayout clLayoutInfos = ViewBindings.findChildViewById(rootView, id);
      if (clLayoutInfos == null) {
        break missingId;
      }

      // Becomes the layoutPlayer field; the lookup uses the ID content.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_fragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.controls;
      ConstraintLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.exo_controls;
      PlayerControlView exoControls = ViewBindings.findChildViewById(rootView, id);
      if (exoControls == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.include_player_comment_bar;
      // Only the included container is looked up here; the views inside it are found by the nested
      // binding's own bind call.
      View includePlayerCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (includePlayerCommentBar == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found and before the later
      // lookups. If a later view is missing, this object is discarded along with everything else.
      CommentBarBinding bindingIncludePlayerCommentBar = CommentBarBinding.bind(includePlayerCommentBar);

      id = R.id.include_player_comment_editbox;
      View includePlayerCommentEditbox = ViewBindings.findChildViewById(rootView, id);
      if (includePlayerCommentEditbox == null) {
        break missingId;
      }
      CommentEditBoxBinding bindingIncludePlayerCommentEditbox = CommentEditBoxBinding.bind(includePlayerCommentEditbox);

      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      RoundedImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.layout_camera_comment_like;
      LinearLayout layoutCameraCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraCommentLike == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_infos;
      ConstraintLayout layoutInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfos == null) {
        break missingId;
      }

      id = R.id.layout_live;
      ConstraintLayout layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.layout_soon;
      ConstraintLayout layoutSoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoon == null) {
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_webview;
      ConstraintLayout layoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebview == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.live_view2;
      // Accepted as any View subclass, matching the iconOnline field's plain View type.
      View liveView2 = ViewBindings.findChildViewById(rootView, id);
      if (liveView2 == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root that is not a ConstraintLayout fails
      // here with ClassCastException, but only after every earlier lookup has found its view; a
      // missing earlier view is reported first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.negative_margin;
      Space negativeMargin = ViewBindings.findChildViewById(rootView, id);
      if (negativeMargin == null) {
        break missingId;
      }

      id = R.id.negative_margin2;
      Space negativeMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (negativeMargin2 == null) {
        break missingId;
      }

      id = R.id.spinner;
      // Looked up by ID spinner and stored as spinnerShare, distinct from the spinner_video
      // ProgressBar found next.
      ConstraintLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinner_video;
      ProgressBar spinnerVideo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVideo == null) {
        break missingId;
      }

      id = R.id.sv_initial;
      ScrollView svInitial = ViewBindings.findChildViewById(rootView, id);
      if (svInitial == null) {
        break missingId;
      }

      id = R.id.text_live;
      // Looked up by ID text_live and stored as layoutLiveControls.
      LinearLayout textLive = ViewBindings.findChildViewById(rootView, id);
      if (textLive == null) {
        break missingId;
      }

      id = R.id.text_soon;
      LinearLayout textSoon = ViewBindings.findChildViewById(rootView, id);
      if (textSoon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_numonline;
      TextView tvNumonline = ViewBindings.findChildViewById(rootView, id);
      if (tvNumonline == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.twilioVideoView;
      // Resolved against the com.twilio.video VideoView type, so the view with this ID in the
      // layout must be of that class.
      VideoView twilioVideoView = ViewBindings.findChildViewById(rootView, id);
      if (twilioVideoView == null) {
        break missingId;
      }

      id = R.id.layout_processing;
      TextView layoutProcessing = ViewBindings.findChildViewById(rootView, id);
      if (layoutProcessing == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several locals differ
      // from the fields they fill, for example content becomes layoutPlayer, ivEvent becomes
      // ivHighlight and rootContainer becomes main. rootView is cast again here, yielding the same
      // object as rootContainer.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, btnClose, btnFullscreen,
          btnIconCamera, btnIconLike, btnPlay, btnShare, btnVolume, cameraCardView, castButton,
          clBottomCommentLikeBar, clLayoutInfos, content, contentFragment, controls, exoControls,
          exoPlayerView, bindingIncludePlayerCommentBar, bindingIncludePlayerCommentEditbox,
          ivEvent, ivTeacher, layoutCameraCommentLike, layoutData, layoutInfos, layoutLive,
          layoutSoon, layoutVideo, layoutWebview, listview, liveView2, rootContainer,
          negativeMargin, negativeMargin2, spinnerLayout, spinnerVideo, svInitial, textLive,
          textSoon, textView, textView13, textView5, textView6, textView7, textView8, tvCategory,
          tvCountdown, tvDescription, tvNumonline, tvTeacher, tvTitle, twilioVideoView,
          layoutProcessing, webviewContainer);
    }
    // Reached only through a break, with id holding the last ID tried. Example: if every view up
    // to tv_teacher is present but tv_title is absent, id is R.id.tv_title. getResourceName then
    // returns the full package:id/tv_title form, which is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
