/*
 * Declares the hook a Hilt component uses to inject a MoveWalletCardActivity's members.
 */
package vn.pelrevex.android.ui.business.features;

public interface MoveWalletCardActivity_GeneratedInjector {
  void injectMoveWalletCardActivity(MoveWalletCardActivity moveWalletCardActivity);
}
