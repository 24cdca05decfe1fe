/*
 * Declares the hook a Hilt component uses to inject a UserResetPasswordActivity's members.
 */
package vn.pelrevex.android.ui.business.features;

public interface UserResetPasswordActivity_GeneratedInjector {
  void injectUserResetPasswordActivity(UserResetPasswordActivity userResetPasswordActivity);
}
