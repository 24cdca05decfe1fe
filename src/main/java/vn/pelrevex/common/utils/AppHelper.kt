/*
 * Collects small app-wide helpers: choosing a storage directory by Android version, showing three
 * kinds of alert dialogs built from string resources through AlertDialogHelper, and opening the
 * dialer with a number read from resources. Every member sits in the companion object and keeps no
 * state, so they can be called in any order. Failures in the storage and dialer paths are reported
 * to SentryHelper and swallowed, so callers get an empty path or no dialer rather than an
 * exception.
 */
package vn.pelrevex.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment

import java.util.Locale

import vn.pelrevex.common.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail

class AppHelper {
    companion object{
        /**
         * On API 29 (Q) and later this returns the app-specific external files directory; before
         * that, it returns the external storage root. Only the pre-Q result ends with '/', so
         * callers joining file names must handle both forms.
         */
        fun getAppStorageFilePath():String{
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getAppPath() else getExternalStoragePath()
        }

        private fun getAppPath():String{
            var filePath = ""
            try{
                // getExternalFilesDir can return null, for example when shared storage is not
                // mounted; that case and any exception both yield an empty string.
                filePath = AppState.getInstance().appContext.getExternalFilesDir(null)?.path?:""
            }catch (e:Exception){
                SentryHelper.capture(e)
            }
            return filePath
        }

        private fun getExternalStoragePath():String{
            var filePath = ""
            try {
                filePath = Environment.getExternalStorageDirectory().path+"/"
            }catch (e:Exception){
                SentryHelper.capture(e)
            }
            return filePath
        }

        /**
         * Handle sim problem
         */
        fun showSIMInvalidDialog(context: Context, callback :()->Unit){
            val title = context.resources.getString(R.string.error_sim_not_valid)
            val msg = context.resources.getString(R.string.error_sim_not_valid_tip)
            val positive = context.resources.getString(R.string.common_later)
            val negative = context.resources.getString(R.string.common_call_now)
            // The callback is handed to AlertDialogHelper as its trailing lambda; which button
            // triggers it is decided there.
            val dialog = AlertDialogHelper.createAlertDialog(
                context, title,msg, positive, negative, {
                    callback()
                }
            )
            dialog.show()
        }

        /**
         * Handle A Device was expired popup dialog.
         */
        fun showDeviceExpiredDialog( context: Context, callback: () -> Unit){
            val title = context.getString(R.string.common_notice)
            val msg = context.resources.getString(R.string.error_device_expired_warning)
            val positive = context.resources.getString(R.string.common_later)
            val negative = context.resources.getString(R.string.common_call_now)
            val dialog = AlertDialogHelper.createAlertDialog(
                context, title, msg, positive, negative, {callback()})
            dialog?.show()
        }

        /**
         * Show a warning that the device service is expiring soon, with its remaining days
         */
        fun showSoonExpiredWarningDialog(context: Context, device: Device, callback: () -> Unit){
            // remainingDays fills the format specifier in the resource text below, and
            // Locale.ENGLISH keeps the number in ASCII digits whatever the device locale.
            val remainingDays = DeviceHelper.getServiceRemainingDays(device)
            val title = context.getString(R.string.common_notice)
            val msg = context.getString(R.string.error_device_expired_soon_7_alert)
            val positive = context.resources.getString(R.string.common_later)
            val negative = context.resources.getString(R.string.common_call_now)
            val dialog = AlertDialogHelper.createAlertDialog(
                context, title,
                String.format(Locale.ENGLISH, msg, remainingDays),
                positive,
                negative, {callback()})
            dialog.show()
        }
        /**
         * Same dialog as the Device overload, but the remaining days are computed from a
         * DeviceDetail.
         */
        fun showSoonExpiredWarningDialog(context: Context, device: DeviceDetail, callback: () -> Unit){
            val remainingDays = DeviceHelper.getServiceRemainingDays(device)
            val title = context.getString(R.string.common_notice)
            val msg = context.getString(R.string.error_device_expired_soon_7_alert)
            val positive = context.resources.getString(R.string.common_later)
            val negative = context.resources.getString(R.string.common_call_now)
            val dialog = AlertDialogHelper.createAlertDialog(
                context, title,
                String.format(Locale.ENGLISH, msg, remainingDays),
                positive,
                negative, {callback()})
            dialog.show()
        }

        fun makeAPhoneCallTechnicalSupport(context: Context){
            val phoneNumber = context.resources.getString(R.string.app_technical_phone_number_value)
            // Any Throwable, such as no installed app handling ACTION_DIAL, is reported and
            // swallowed.
            try {
                // An empty resource value skips the intent entirely. ACTION_DIAL only opens the
                // dialer with the number filled in, so no call permission is needed.
                if(phoneNumber.isNotEmpty()){
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(phoneNumber)
                    context.startActivity(intent)
                }
            }catch (t:Throwable){
                SentryHelper.capture(t)
            }
        }

        /**
         * Open the dialer with the customer care number
         */
        fun makeAPhoneCallCustomerCare(context: Context){
            // Same flow as makeAPhoneCallTechnicalSupport, but it reads the customer care number
            // resource instead.
            val phoneNumber = context.resources.getString(R.string.app_customer_care_phone_number_value)
            try {
                if(phoneNumber.isNotEmpty()){
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(phoneNumber)
                    context.startActivity(intent)
                }

            }catch (t:Throwable){
                SentryHelper.capture(t)
            }
        }

    }
}
