/*
 * Declares the hook through which injection fills an AccountFragment's dependencies.
 */
package vn.pelrevex.feature.account.ui.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
