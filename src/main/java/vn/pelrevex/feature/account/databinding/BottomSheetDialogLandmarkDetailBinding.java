/*
 * Holds typed references to the views of the bottom_sheet_dialog_landmark_detail layout: the
 * landmark name and description inputs, the icon list and the cancel and save buttons. bind looks
 * up each view by id and throws at the first one missing.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import vn.pelrevex.feature.account.R;

/**
 * Plain view binding with no bindable variables: the constructor is private, so bind is the only
 * way to build one, and it does so only after every view has been found, which lets each field be
 * final and non-null.
 */
public final class BottomSheetDialogLandmarkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText desc;

  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final TextInputEditText name;

  private BottomSheetDialogLandmarkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText desc, @NonNull RecyclerView iconList,
      @NonNull TextInputEditText name) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.desc = desc;
    this.iconList = iconList;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root's layout_ attributes are not turned into layout
    // params and the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards; passing parent still
    // lets the inflater build matching layout params. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_landmark_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogLandmarkDetailBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only falling through
    // all five lookups reaches the return.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.desc;
      TextInputEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iconList;
      RecyclerView iconList = ViewBindings.findChildViewById(rootView, id);
      if (iconList == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetDialogLandmarkDetailBinding((LinearLayout) rootView, btnCancel, btnSave,
          desc, iconList, name);
    }
    // getResourceName gives the full package-qualified name, so a missing desc yields a message
    // ending in id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
