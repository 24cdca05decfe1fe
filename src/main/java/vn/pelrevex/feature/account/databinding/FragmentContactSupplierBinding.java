/*
 * Holds typed references to the views of the fragment_contact_supplier layout and its bindable
 * variables isLoading. Each setter is abstract; FragmentContactSupplierBindingImpl stores the value
 * and schedules a rebind.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

/**
 * Abstract base holding one reference per view plus isLoading; the subclass supplies the views and
 * turns isLoading into the loading indicator's state.
 */
public abstract class FragmentContactSupplierBinding extends ViewDataBinding {
  /**
   * Text view for the address; no variable binds it, so its text is set from code.
   */
  @NonNull
  public final android.widget.TextView addressTextView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * Each contact channel has its own button field, so click handling is attached per view from
   * code.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnContactZalo;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCustomerCare;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnEmail;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnHotline;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnTechnical;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnTicketContactMe;

  /**
   * LinearLayout grouping the Zalo contact option, separate from btnContactZalo.
   */
  @NonNull
  public final android.widget.LinearLayout contactOverZalo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contextView;

  /**
   * Each channel also has a card view with its own field, so a card can be shown or hidden apart
   * from its button.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView customerCareCardView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView emailCardView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView hotlineCardView;

  /**
   * Text view for the name; like addressTextView it has no bound expression.
   */
  @NonNull
  public final android.widget.TextView nameTextView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView technicalCardView;

  /**
   * Text views for the channel cards, filled from code.
   */
  @NonNull
  public final android.widget.TextView textCustomerCare;

  @NonNull
  public final android.widget.TextView textHotline;

  @NonNull
  public final android.widget.TextView textTechnical;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Takes 19 views in alphabetical order of the field names; many share a type, so the subclass
   * must pass them in exactly this order, as a swap would compile.
   */
  protected FragmentContactSupplierBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView addressTextView
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.google.android.material.button.MaterialButton btnContactZalo
      , com.google.android.material.button.MaterialButton btnCustomerCare
      , com.google.android.material.button.MaterialButton btnEmail
      , com.google.android.material.button.MaterialButton btnHotline
      , com.google.android.material.button.MaterialButton btnTechnical
      , com.google.android.material.button.MaterialButton btnTicketContactMe
      , android.widget.LinearLayout contactOverZalo
      , androidx.constraintlayout.widget.ConstraintLayout contextView
      , com.google.android.material.card.MaterialCardView customerCareCardView
      , com.google.android.material.card.MaterialCardView emailCardView
      , com.google.android.material.card.MaterialCardView hotlineCardView
      , android.widget.TextView nameTextView
      , com.google.android.material.card.MaterialCardView technicalCardView
      , android.widget.TextView textCustomerCare
      , android.widget.TextView textHotline
      , android.widget.TextView textTechnical
      , com.google.android.material.appbar.MaterialToolbar topAppBar) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.appBarLayout = appBarLayout;
    this.btnContactZalo = btnContactZalo;
    this.btnCustomerCare = btnCustomerCare;
    this.btnEmail = btnEmail;
    this.btnHotline = btnHotline;
    this.btnTechnical = btnTechnical;
    this.btnTicketContactMe = btnTicketContactMe;
    this.contactOverZalo = contactOverZalo;
    this.contextView = contextView;
    this.customerCareCardView = customerCareCardView;
    this.emailCardView = emailCardView;
    this.hotlineCardView = hotlineCardView;
    this.nameTextView = nameTextView;
    this.technicalCardView = technicalCardView;
    this.textCustomerCare = textCustomerCare;
    this.textHotline = textHotline;
    this.textTechnical = textTechnical;
    this.topAppBar = topAppBar;
  }

  /**
   * The subclass stores the value, marks a dirty bit and requests a rebind; assigning mIsLoading
   * directly would skip the rebind.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    // Returns the stored value, not the indicator's current state, which changes only once the
    // pending pass runs.
    return mIsLoading;
  }

  @NonNull
  public static FragmentContactSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_contact_supplier and builds its binding; with attachToRoot
    // true the view is added to root, otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentContactSupplierBinding>inflateInternal(inflater, R.layout.fragment_contact_supplier, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout params only once added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentContactSupplierBinding>inflateInternal(inflater, R.layout.fragment_contact_supplier, null, false, component);
  }

  @NonNull
  public static FragmentContactSupplierBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_contact_supplier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactSupplierBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the existing view tree without inflating; the cast assumes the layout id resolves to
    // this binding class.
    return (FragmentContactSupplierBinding)bind(component, view, R.layout.fragment_contact_supplier);
  }
}
