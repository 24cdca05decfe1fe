/*
 * A sealed set of three stateless singleton events with no payload.
 */
package vn.pelrevex.feature.notification.notification.event_list_transaction

/**
 * Being sealed, a `when` over these events can cover all three without an else branch.
 */
sealed class EventListTransactionUiEvent {
    data object LoadTransactionNotifications : EventListTransactionUiEvent()
    data object LoadMoreTransactionNotifications : EventListTransactionUiEvent()
    data object RefreshTransactionNotifications : EventListTransactionUiEvent()
}
