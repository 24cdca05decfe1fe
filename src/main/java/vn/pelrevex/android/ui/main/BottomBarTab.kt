/*
 * Enumerates bottom-bar destinations, with several variants each for map, devices and account
 * screens.
 */
package vn.pelrevex.android.ui.main

enum class BottomBarTab {
  HOME,
  MAP_BASIC,
  MAP_SMART,
  MAP_ADVANCED,
  MAP_PROFESSIONAL,
  DEVICES_BASIC,
  DEVICES_ADVANCED,
  DEVICES_GALAXY,
  DEVICES_PROFESSIONAL,
  NOTIFICATIONS,
  REPORTS,
  ACCOUNT,
  ACCOUNT_ULTIMATE,
}
