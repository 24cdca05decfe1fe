/*
 * Declares the method through which Dagger fills the members of an EventListTransactionFragment.
 */
package vn.pelrevex.feature.notification.notification.event_list_transaction;

public interface EventListTransactionFragment_GeneratedInjector {
  void injectEventListTransactionFragment(
      EventListTransactionFragment eventListTransactionFragment);
}
