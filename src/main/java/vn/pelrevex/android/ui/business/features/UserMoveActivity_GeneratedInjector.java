/*
 * Declares the hook a Hilt component uses to inject a UserMoveActivity's members.
 */
package vn.pelrevex.android.ui.business.features;

public interface UserMoveActivity_GeneratedInjector {
  void injectUserMoveActivity(UserMoveActivity userMoveActivity);
}
