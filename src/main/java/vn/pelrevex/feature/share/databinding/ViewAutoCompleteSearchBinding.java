/*
 * Binds the view_auto_complete_search layout, a merge inflated into AutoCompleteSearchView: the
 * search text with its device suggestions inside a text input layout whose end icon clears it.
 * inflate attaches the views to the parent, which becomes the root; bind throws with the resource
 * name of the first view it cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import vn.pelrevex.feature.share.R;

public final class ViewAutoCompleteSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoSearchText;

  @NonNull
  public final TextInputLayout etSearchTextLayout;

  private ViewAutoCompleteSearchBinding(@NonNull View rootView,
      @NonNull MaterialAutoCompleteTextView autoSearchText,
      @NonNull TextInputLayout etSearchTextLayout) {
    this.rootView = rootView;
    this.autoSearchText = autoSearchText;
    this.etSearchTextLayout = etSearchTextLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoCompleteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_auto_complete_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAutoCompleteSearchBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.autoSearchText;
      MaterialAutoCompleteTextView autoSearchText = ViewBindings.findChildViewById(rootView, id);
      if (autoSearchText == null) {
        break missingId;
      }

      id = R.id.etSearchTextLayout;
      TextInputLayout etSearchTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTextLayout == null) {
        break missingId;
      }

      return new ViewAutoCompleteSearchBinding(rootView, autoSearchText, etSearchTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
