/*
 * Declares the hook a Hilt component uses to inject a MoveWalletPointActivity's members.
 */
package vn.pelrevex.android.ui.business.features;

public interface MoveWalletPointActivity_GeneratedInjector {
  void injectMoveWalletPointActivity(MoveWalletPointActivity moveWalletPointActivity);
}
