/*
 * The launcher, and the screen a tapped push opens: it hands on to the main screen when this process
 * already holds a signed-in session, else to the sign-in screen, passing on the extras it was
 * started with (the INTENT_FCM_* push extras), and closes itself.
 */
package vn.pelrevex.android.ui

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityManagerBinding
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.android.util.SceneUtility
import vn.pelrevex.common.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class ManagerActivity : Hilt_ManagerActivity<ActivityManagerBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityManagerBinding
        get() = ActivityManagerBinding::inflate

    override val viewModel: ManagerViewModel by viewModels()

    override fun viewDidLoad() {
        val next = if (viewModel.hasSession()) {
            SceneUtility.getMainActivity(this)
        } else {
            Intent(this, LoginActivity::class.java)
        }
        intent?.extras?.let { next.putExtras(it) }
        startActivity(next)
        finish()
    }
}
