/*
 * Declares the single method through which a UltimateHomeFragment instance receives its injected
 * members.
 */
package vn.pelrevex.android.ui.home;

public interface UltimateHomeFragment_GeneratedInjector {
  void injectUltimateHomeFragment(UltimateHomeFragment ultimateHomeFragment);
}
