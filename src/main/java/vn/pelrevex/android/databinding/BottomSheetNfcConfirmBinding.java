/*
 * Holds typed references to the views of the bottom_sheet_nfc_confirm layout: a toolbar, the
 * instruction text, the looping instruction animation and the result animation, and a cancel
 * button. bind looks up each view by id and throws at the first one missing.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import vn.pelrevex.android.R;

/**
 * Each view field is final and non-null once bind succeeds, so code holding this binding can use
 * them without null checks.
 */
public final class BottomSheetNfcConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final LottieAnimationView instructionAnimation;

  @NonNull
  public final LottieAnimationView resultAnimation;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvInstruction;

  /**
   * Private, so instances only come from bind after all five lookups succeed.
   */
  private BottomSheetNfcConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull LottieAnimationView instructionAnimation,
      @NonNull LottieAnimationView resultAnimation, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvInstruction) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.instructionAnimation = instructionAnimation;
    this.resultAnimation = resultAnimation;
    this.topAppBar = topAppBar;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNfcConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNfcConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the inflated LinearLayout itself; attaching, if
    // asked for, is a separate addView.
    View root = inflater.inflate(R.layout.bottom_sheet_nfc_confirm, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNfcConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss: if btnCancel is found but
    // instructionAnimation is not, id holds R.id.instructionAnimation when the block is left.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.instructionAnimation;
      LottieAnimationView instructionAnimation = ViewBindings.findChildViewById(rootView, id);
      if (instructionAnimation == null) {
        break missingId;
      }

      id = R.id.resultAnimation;
      LottieAnimationView resultAnimation = ViewBindings.findChildViewById(rootView, id);
      if (resultAnimation == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a non-LinearLayout root throws
      // ClassCastException only once every child has been found.
      return new BottomSheetNfcConfirmBinding((LinearLayout) rootView, btnCancel,
          instructionAnimation, resultAnimation, topAppBar, tvInstruction);
    }
    // Turns the last id tried, the one whose view was missing, into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
