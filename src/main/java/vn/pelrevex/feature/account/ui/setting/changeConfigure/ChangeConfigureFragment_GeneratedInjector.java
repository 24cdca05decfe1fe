/*
 * Declares one method that takes a ChangeConfigureFragment so its dependencies can be injected.
 */
package vn.pelrevex.feature.account.ui.setting.changeConfigure;

public interface ChangeConfigureFragment_GeneratedInjector {
  void injectChangeConfigureFragment(ChangeConfigureFragment changeConfigureFragment);
}
