/*
 * Declares one method that injects dependencies into a given LoginSevenFragment.
 */
package vn.pelrevex.feature.auth.login07;

public interface LoginSevenFragment_GeneratedInjector {
  void injectLoginSevenFragment(
      LoginSevenFragment loginSevenFragment);
}
