/*
 * Binds the form_view layout into an existing parent. inflate attaches the layout to the given
 * ViewGroup, then bind finds composeView and contentView under that parent. The parent itself
 * becomes the binding's root, so getRoot returns the caller's ViewGroup, not a view created here.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import vn.pelrevex.android.R;

public final class FormViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialCardView contentView;

  private FormViewBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull MaterialCardView contentView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
    // root is annotated non-null but is checked anyway, so a null parent fails with a
    // NullPointerException whose message is parent, before the inflater is reached.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to root; its return value is unused because bind searches
    // root itself.
    inflater.inflate(R.layout.form_view, root);
    return bind(root);
  }

  @NonNull
  public static FormViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Both children are required, and the first one not found leaves its id for the error message
    // below.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      MaterialCardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new FormViewBinding(rootView, composeView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
