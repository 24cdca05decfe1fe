/*
 * Reads the app's package name and the device's Wi-Fi IPv4 address. Both IP methods take the
 * WifiManager from AppState's application context and read the ipAddress integer of the current
 * connection. They turn it into dotted text in different ways: getIP goes through InetAddress and
 * getCurrentIp shifts out each byte.
 */
package vn.pelrevex.common.utils

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper

class AndroidHelper {

    companion object {

        /**
         * Returns null for a null activity. Any exception is passed to SentryHelper.capture and
         * also gives null.
         */
        fun getPackageName(activity: FragmentActivity?): String? {
            return try {
                activity?.applicationContext?.packageName
            } catch (e: Exception) {
                SentryHelper.capture(e)
                null
            }
        }

        @Throws(UnknownHostException::class)
        fun getIP(): String {
            val wm: WifiManager =
                AppState.instance.appContext.applicationContext.getSystemService(
                    Context.WIFI_SERVICE
                ) as WifiManager
            // Below Android N this returns "-" without reading Wi-Fi. The int holds the address
            // lowest byte first, so it is written little-endian: 0x0100A8C0 becomes the bytes C0
            // A8 00 01, which is 192.168.0.1.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                InetAddress.getByAddress(
                    ByteBuffer
                        .allocate(4)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(wm.connectionInfo.ipAddress)
                        .array()
                ).hostAddress
            } else "-"
        }

        fun getCurrentIp(): String {
            var ip = ""
            try {
                val wifi: WifiManager =
                    AppState.instance.appContext.applicationContext.getSystemService(
                        Context.WIFI_SERVICE
                    ) as WifiManager

                val wInfo: WifiInfo = wifi.connectionInfo
                // An ipAddress of 0 formats as 0.0.0.0.
                val intaddr: Int = wInfo.ipAddress

                // The address is stored with its lowest byte first
                ip = String.format(
                    "%d.%d.%d.%d",
                    intaddr and 0xff, intaddr shr 8 and 0xff, intaddr shr 16 and 0xff,
                    intaddr shr 24 and 0xff
                )

                LogHelper.logDebug(javaClass, "Found current IP: $ip")
            } catch (e: Error) {
                LogHelper.logDebug(javaClass, "Android Helper Exception: ${e.localizedMessage}")
            }

            // Stays "" if an Error is thrown before formatting.
            return ip
        }
    }
}
