/*
 * Shows a user's name, avatar, phone and email on a card whose layout is inflated into this
 * LinearLayout when the view is built. updateUI fills every field from a nullable profile, with
 * "-" for a missing name, phone or email. The avatar is loaded with Glide when a URL is present;
 * otherwise a tinted default icon is shown. The phone and email rows appear only under
 * AppStyle.ULTIMATE, and the edit button calls whatever callback was registered last.
 */
package vn.pelrevex.common.views.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import vn.pelrevex.common.R
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle
import vn.pelrevex.common.databinding.AccountProfileCardViewBinding
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.user.UserProfile

class AccountProfileCardView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    lateinit var binding: AccountProfileCardViewBinding

    init {
        // Passing this as the parent puts the inflated views under this layout, and binding is set
        // here before any method can read it.
        binding = AccountProfileCardViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun updateUI(profile: UserProfile?) {
        binding.profileName.text = profile?.username ?: "-"

        // A null profile, a null avatar and a null url all become an empty string, which selects
        // the default icon below.
        val urlAvt = profile?.avatar?.url ?: ""
        if (urlAvt.isNotEmpty()) {
            updateProfileAvatar(urlAvt)
        } else {
            // The fallback icon gets a primary-light color filter; the Glide branch does not set
            // or clear a filter.
            binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_account_circle_24))
            binding.avatarImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryLight))
        }

        val phone = profile?.phone ?: "-"
        val email = profile?.email ?: "-"

        // Any style other than ULTIMATE hides both contact rows, whatever the profile holds.
        val hideProfile = ThemeHelper.getAppStyle() != AppStyle.ULTIMATE

        // A null phone has already become "-", so only an empty string hides the row; for example,
        // a null phone under ULTIMATE shows a visible row reading "-".
        val visiablePhoneLayout = if (hideProfile || phone.isEmpty()) GONE else VISIBLE
        val visiableGmailLayout = if (hideProfile || email.isEmpty()) GONE else VISIBLE
        binding.profilePhoneLayout.visibility = visiablePhoneLayout
        binding.profileGmailLayout.visibility = visiableGmailLayout
        binding.profilePhone.text = phone
        binding.profileGmail.text = email
    }

    private fun updateProfileAvatar(url: String) {
        LogHelper.logDebug(this.javaClass, "updateProfileAvatar for $url")
        // The placeholder is shown while the load runs, the result is cropped to a circle, and
        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk.
        Glide.with(context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_baseline_account_circle_24)
            .circleCrop()
            .into(binding.avatarImage)
    }

    fun setCallbackOnEditClickListener(callback: () -> Unit) {
        // Each call replaces the previous click listener, so only the latest callback fires.
        binding.btnEdit.setOnClickListener { callback() }
    }
}
