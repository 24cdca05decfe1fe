/*
 * A component implementing this supplies a MainUltimateActivity's injected dependencies.
 */
package vn.pelrevex.android.ui.main.ultimate;

public interface MainUltimateActivity_GeneratedInjector {
  void injectMainUltimateActivity(MainUltimateActivity mainUltimateActivity);
}
