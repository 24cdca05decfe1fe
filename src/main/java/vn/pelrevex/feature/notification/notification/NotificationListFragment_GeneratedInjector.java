/*
 * Declares the hook that injects dependencies into a NotificationListFragment.
 */
package vn.pelrevex.feature.notification.notification;

public interface NotificationListFragment_GeneratedInjector {
  void injectNotificationListFragment(NotificationListFragment notificationListFragment);
}
