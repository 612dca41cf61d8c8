/*
 * Hosts a dialog whose title, message, image, buttons and progress bar come from a DialogContent.
 * onCreateView inflates dialog_custom_view, checks each required child in turn, wraps them in a
 * ScreenStatesBinding and calls bindContent, which shows only the parts the content supplies.
 * onStart then sizes the window to a fraction of the screen width. Buttons without their own
 * listener get a DialogButtonClickListener that dismisses the dialog, and a fragment created
 * without content closes itself in onCreateView.
 */
package app.card;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ScreenStatesBinding;
import app.ui.handlers.BaseDialogFragment;

import app.util.Assertions;

import com.telvaza.app.customviews.BorderlessButton;
import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.res.ResourcesCompat;

public final class CustomViewDialogFragment extends BaseDialogFragment {
  /**
   * Set in onCreateView. Every use in bindContent checks it and throws through
   * Assertions.throwUninitializedProperty while it is still null, so bindContent can only run
   * after the view exists.
   */
  public ScreenStatesBinding binding;
  /**
   * The primary button found in onCreateView, kept alongside the binding.
   */
  public Button primaryButton;
  /**
   * Content from the constructor; bindContent replaces it with the content it last applied.
   */
  public DialogContent dialogContent;

  public CustomViewDialogFragment(DialogContent dialogContent) {
    this.dialogContent = dialogContent;
  }

  /**
   * The framework's constructor when it restores the dialog after a rotation or a process restart.
   * The content and its listeners are not restored, so onCreateView closes such a dialog.
   */
  public CustomViewDialogFragment() {
  }

  @Override
  public final void onStart() {
    super.onStart();
    // The width fraction is a float dimen resource, so it is read through a TypedValue. With a
    // 1080 px screen and a value of 0.9 the window is 972 px wide, and the int cast drops any
    // fraction. The height wraps the content.
    TypedValue value = new TypedValue();
    getResources().getValue(R.dimen.dialog_width_percent, value, true);
    int width = (int) (getResources().getDisplayMetrics().widthPixels * value.getFloat());

    Dialog dialog = getDialog();

    // Asserts that the dialog exists before its window is resized.
    Assertions.checkNotNull(dialog);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  /**
   * Each part of the content is applied only when present, and the matching view is then made
   * visible. Views for absent parts keep the visibility the layout gave them.
   */
  public final void bindContent(DialogContent dialogContent) {
    Assertions.checkNotNullParameter("dialogContent", dialogContent);
    String title = dialogContent.title;
    if (title != null) {
      ScreenStatesBinding binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      // The title goes into binding.subtitleText, the view that the check below tags as
      // dialogTitle.
      binding.subtitleText.setText(title);
      binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      View titleView = binding.subtitleText;
      Assertions.checkNotNullExpressionValue("dialogTitle", titleView);
      titleView.setVisibility(View.VISIBLE);
    }
    String message = dialogContent.message;
    if (message != null) {
      ScreenStatesBinding binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      // The message goes into binding.titleText, and binding.progressBar is the scroll view around
      // it, tagged dialogMessageScroll. Showing the scroll view is what reveals the message.
      binding.titleText.setText(message);
      binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      View messageScroll = (ScrollView) binding.progressBar;
      Assertions.checkNotNullExpressionValue("dialogMessageScroll", messageScroll);
      messageScroll.setVisibility(View.VISIBLE);
    }
    // The primary button is binding.actionButton. Without a listener from the caller it gets a
    // DialogButtonClickListener with action 0, which dismisses the dialog.
    String primaryText = dialogContent.primaryButtonText;
    if (primaryText != null) {
      ScreenStatesBinding binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      ((Button) binding.actionButton).setText(primaryText);
      binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      View primaryButtonView = (Button) binding.actionButton;
      Assertions.checkNotNullExpressionValue("dialogPrimaryBtn", primaryButtonView);
      primaryButtonView.setVisibility(View.VISIBLE);
      binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      ((Button) binding.actionButton)
              .setOnClickListener(
                      dialogContent.primaryClickListener == null
                              ? new DialogButtonClickListener(this,
                              0)
                              : dialogContent.primaryClickListener);
    }
    // The minor button is binding.contentView, cast to BorderlessButton. Its default listener uses
    // action 1, which also dismisses.
    String minorText = dialogContent.minorButtonText;
    if (minorText != null) {
      ScreenStatesBinding binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      ((BorderlessButton) binding.contentView).setText(minorText);
      binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      View minorButtonView = (BorderlessButton) binding.contentView;
      Assertions.checkNotNullExpressionValue("dialogBorderlessBtn", minorButtonView);
      minorButtonView.setVisibility(View.VISIBLE);
      binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      ((BorderlessButton) binding.contentView)
              .setOnClickListener(
                      dialogContent.minorClickListener == null
                              ? new DialogButtonClickListener(this,
                              1)
                              : dialogContent.minorClickListener);
    }
    // The drawable is loaded through ResourcesCompat with no theme and placed into
    // binding.iconView.
    Integer drawableRes = dialogContent.drawableRes;
    if (drawableRes != null) {
      int intValue = drawableRes.intValue();
      ScreenStatesBinding binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      ((ImageView) binding.iconView)
              .setImageDrawable(
                      ResourcesCompat.getDrawable(getResources(),
                              intValue, null));
      binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      View imageView = (ImageView) binding.iconView;
      Assertions.checkNotNullExpressionValue("dialogImage", imageView);
      imageView.setVisibility(View.VISIBLE);
    }
    ScreenStatesBinding binding = this.binding;
    if (binding == null) {
      Assertions.throwUninitializedProperty("binding");
      throw null;
    }
    // binding.footerView is the progress indicator. Unlike the other views it is always set to
    // shown or gone, so a later bindContent can turn it off.
    View progressView = (LinearProgressIndicator) binding.footerView;
    Assertions.checkNotNullExpressionValue("dialogProgressBar", progressView);
    boolean showProgressBar = dialogContent.showProgressBar;
    progressView.setVisibility(showProgressBar ? View.VISIBLE : View.GONE);
    // While the progress bar shows, the primary button is hidden even though it has text. For
    // example, showProgressBar true with primary text OK shows the bar and hides the OK button.
    // This runs after the primary-button block, so it overrides the VISIBLE set there.
    if (dialogContent.primaryButtonText != null) {
      binding = this.binding;
      if (binding == null) {
        Assertions.throwUninitializedProperty("binding");
        throw null;
      }
      View primaryButtonView = (Button) binding.actionButton;
      Assertions.checkNotNullExpressionValue("dialogPrimaryBtn", primaryButtonView);
      primaryButtonView.setVisibility(
              showProgressBar ? View.GONE : View.VISIBLE);
    }
    boolean cancelable = dialogContent.isCancelable;
    // With no dialog present, cancelable is not applied here.
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCancelable(cancelable);
    }
    // Stored last, so dialogContent matches what is now on screen.
    this.dialogContent = dialogContent;
  }

  @Override // app.ui.handlers.BaseDialogFragment
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Assertions.checkNotNullParameter("inflater", layoutInflater);
    // Without content nothing can be bound, so the dialog is closed with dismissAllowingStateLoss
    // and no view is returned.
    if (this.dialogContent == null) {
      dismissAllowingStateLoss();
      return null;
    }
    // Inflated without a parent and not attached; the returned root becomes the fragment's view.
    View inflatedView =
            layoutInflater.inflate(R.layout.dialog_custom_view,
                    null, false);
    // missingId is advanced before each lookup, so the exception at the end names the first view
    // that was not found. For example, if dialog_image is absent, the message names dialog_image.
    int missingId = R.id.dialog_borderless_btn;
    BorderlessButton button =
            (BorderlessButton)
                    ViewBindings.findChildViewById(inflatedView, R.id.dialog_borderless_btn);
    if (button != null) {
      missingId = R.id.dialog_bottom_barrier;
      Barrier barrier =
              (Barrier)
                      ViewBindings.findChildViewById(inflatedView, R.id.dialog_bottom_barrier);
      if (barrier != null) {
        missingId = R.id.dialog_image;
        ImageView imageView =
                (ImageView)
                        ViewBindings.findChildViewById(inflatedView, R.id.dialog_image);
        if (imageView != null) {
          missingId = R.id.dialog_message;
          TextView messageView =
                  (TextView)
                          ViewBindings.findChildViewById(inflatedView, R.id.dialog_message);
          if (messageView != null) {
            missingId = R.id.dialog_message_scroll;
            ScrollView scrollView =
                    (ScrollView)
                            ViewBindings.findChildViewById(inflatedView, R.id.dialog_message_scroll);
            if (scrollView != null) {
              missingId = R.id.dialog_primary_btn;
              Button primaryBtn =
                      (Button)
                              ViewBindings.findChildViewById(inflatedView, R.id.dialog_primary_btn);
              if (primaryBtn != null) {
                missingId = R.id.dialog_progress_bar;
                LinearProgressIndicator progressIndicator =
                        (LinearProgressIndicator)
                                ViewBindings.findChildViewById(inflatedView, R.id.dialog_progress_bar);
                if (progressIndicator != null) {
                  missingId = R.id.dialog_title;
                  TextView titleView =
                          (TextView)
                                  ViewBindings.findChildViewById(inflatedView, R.id.dialog_title);
                  if (titleView != null) {
                    // All eight children were found, so the binding can be built; bindContent
                    // needs it set first.
                    this.binding =
                            new ScreenStatesBinding(
                                    (ConstraintLayout) inflatedView, button, barrier, imageView, messageView, scrollView, primaryBtn, progressIndicator, titleView);
                    this.primaryButton = primaryBtn;
                    bindContent(this.dialogContent);
                    ScreenStatesBinding binding = this.binding;
                    if (binding == null) {
                      Assertions.throwUninitializedProperty("binding");
                      throw null;
                    }
                    ConstraintLayout root;
                    // Both branches return rootView, the inflated ConstraintLayout.
                    switch (binding.variant) {
                      case 0:
                        root = (ConstraintLayout) binding.rootView;
                        break;
                      default:
                        root = (ConstraintLayout) binding.rootView;
                        break;
                    }
                    Assertions.checkNotNullExpressionValue("getRoot(...)", root);
                    return root;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns missingId into its full
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
  }
}
