/*
 * Declares the single method that fills an AccountUltimateFragment's injected members.
 */
package vn.pelrevex.feature.account.ui.account_ultimate;

public interface AccountUltimateFragment_GeneratedInjector {
  void injectAccountUltimateFragment(AccountUltimateFragment accountUltimateFragment);
}
