/*
 * Declares the hook a Hilt component uses to inject a UserAddActivity's members.
 */
package vn.pelrevex.android.ui.business.features;

public interface UserAddActivity_GeneratedInjector {
  void injectUserAddActivity(UserAddActivity userAddActivity);
}
