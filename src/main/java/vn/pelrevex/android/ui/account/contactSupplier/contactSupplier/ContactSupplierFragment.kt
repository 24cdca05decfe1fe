/*
 * Shows a supplier's contact details and lets the user email, call, open a chat link or file a
 * ticket. The view model is asked for the distributor once the view exists, and the result flows
 * back through a collector into updateUI. updateUI fills the texts, hides empty cards and keeps
 * the distributor for the click handlers. Titles depend on the theme's contact style, and the
 * actual call, email and link actions are forwarded to a ContactHandlerImpl delegate.
 */
package vn.pelrevex.android.ui.account.contactSupplier.contactSupplier

import android.content.Context
import vn.pelrevex.common.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.ContactStyle
import vn.pelrevex.common.base.delegate.ContactFieldKey
import vn.pelrevex.common.base.delegate.ContactHandler
import vn.pelrevex.common.base.delegate.ContactHandlerImpl
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.domain.models.ticket.TicketType
import vn.pelrevex.domain.models.user.Distributor
import vn.pelrevex.feature.account.databinding.FragmentContactSupplierBinding
import vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd.TicketAddBottomSheetFragment
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.formattedPhoneNumber

/**
 * Implements ContactHandler by forwarding every method to contactHandlerDelegate, and listens to
 * the ticket sheet so it can report a successful ticket creation.
 */
@AndroidEntryPoint(BaseFragment::class)
class ContactSupplierFragment :
    Hilt_ContactSupplierFragment<FragmentContactSupplierBinding>(),
    TicketAddBottomSheetFragment.EventListener, ContactHandler {
    /**
     * One delegate instance per fragment, used by all the ContactHandler overrides at the end of
     * the class.
     */
    private val contactHandlerDelegate = ContactHandlerImpl()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactSupplierBinding
        get() = FragmentContactSupplierBinding::inflate

    /**
     * Null until the first distributor reaches updateUI, so every contact button does nothing
     * before data has loaded.
     */
    private var distributorInfo: Distributor? = null

    // View model scoped to this fragment, wrapped so that it can be overridden
    private val viewModel: ContactSupplierViewModel by run {
        // The owner is the fragment itself, so the view model lives as long as this fragment and
        // not the activity.
        val ownerProducer: () -> Fragment = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // Wrapped in OverridableLazy, but the creation lambdas only read owner when the view model
        // is first accessed.
        OverridableLazy(
            createViewModelLazy(
                ContactSupplierViewModel::class,
                { owner.value.viewModelStore },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        )
    }

    override fun setupView() {
        super.setupView()
        hideBottomNavigation()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)

        // Each label resource comes from the delegate, keyed by the theme's contact style and the
        // field, so one layout serves several wordings.
        val contactStyle = ThemeHelper.getContactStyle()
        binding.textHotline.text =
            resources.getString(getContactTitle(contactStyle, ContactFieldKey.HOTLINE))
        binding.textTechnical.text =
            resources.getString(getContactTitle(contactStyle, ContactFieldKey.TECHNICAL_SUPPORT))
        binding.textCustomerCare.text =
            resources.getString(getContactTitle(contactStyle, ContactFieldKey.CUSTOMER_SUPPORT))
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.btnEmail.setOnClickListener {
            // Each handler checks for a loaded distributor, a non-null value and a non-empty value
            // before acting, so a tap with missing data is silently ignored.
            distributorInfo?.let {
                it.email?.let { email ->
                    if (email.isNotEmpty()) {
                        sendEmail(requireContext(), email)
                    }
                }
            }
        }

        // The phone checks test formattedPhoneNumber rather than the raw string, but the raw
        // number is what gets passed on to be called.
        binding.btnHotline.setOnClickListener {
            distributorInfo?.let {
                it.hotlineNumber?.let { phone ->
                    if (phone.formattedPhoneNumber.isNotEmpty()) {
                        // Uses requireActivity here, which throws if the fragment is detached. The
                        // other two call buttons pass the nullable activity through to the
                        // delegate.
                        callSupplierHotline(requireActivity(), phone)
                    }
                }
            }
        }

        binding.btnTechnical.setOnClickListener {
            distributorInfo?.let {
                it.technicalNumber?.let { phone ->
                    if (phone.formattedPhoneNumber.isNotEmpty()) {
                        callSupplierHotline(activity, phone)
                    }
                }
            }
        }

        binding.btnCustomerCare.setOnClickListener {
            distributorInfo?.let {
                it.customerCareNumber?.let { phone ->
                    if (phone.formattedPhoneNumber.isNotEmpty()) {
                        callSupplierHotline(activity, phone)
                    }
                }
            }
        }

        binding.btnTicketContactMe.setOnClickListener {
            openTicketAddModalBottomSheet()
        }

        binding.btnContactZalo.setOnClickListener {
            distributorInfo?.let {
                it.zaloLink?.let { zalo ->
                    if (zalo.isNotEmpty()) {
                        openWebsite(requireContext(), zalo)
                    }
                }
            }
        }
    }

    override fun bindViewModel() {
        // Captured once so the collector keeps using the same toaster for as long as it runs.
        val errorToaster = toaster
        val lifecycleOwner = viewLifecycleOwner

        // Each flow gets its own coroutine because collect suspends forever. repeatOnLifecycle
        // cancels the collection when the view drops below STARTED and restarts it when the view
        // returns, so no UI is touched while it is stopped.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                viewModel.error.collect { errorToaster.showError(it) }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                viewModel.showLoading.collect { showLoading(it) }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                viewModel.snackbarMessageId.collect { showSnackbar(it) }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                // The only path by which loaded data reaches the screen. Every emission replaces
                // distributorInfo and redraws.
                viewModel.distributor.collect { updateUI(it ?: return@collect) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested on every view creation, including when the fragment comes back from the back
        // stack with a new view, so the data is refetched each time.
        viewModel.getDistributor()
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            LogHelper.logDebug(javaClass, "topAppBar Nav click")
            // Routes the toolbar's navigation icon through the activity's back handling.
            activity?.onBackPressed()
        }
    }

    fun showLoading(isShowLoading: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading $isShowLoading")
        // Sets a data binding variable, so the layout decides what loading looks like.
        binding.isLoading = isShowLoading
    }

    fun updateUI(distributor: Distributor) {
        distributorInfo = distributor

        // Name and address fall back to "-" while email, phone numbers and the link fall back to
        // "". Only the empty fallbacks hide their cards below.
        val name = distributor.name ?: "-"
        val address = distributor.config?.address ?: "-"
        val email = distributor.config?.email ?: ""
        val hotline = distributor.config?.hotline ?: ""
        val phoneTechnical = distributor.config?.phoneTechnical ?: ""
        val phoneCustomerCare = distributor.config?.phoneCustomerCare ?: ""
        val zaloLink = distributor.config?.zaloLink ?: ""

        binding.nameTextView.text = name
        binding.addressTextView.text = address
        binding.btnEmail.text = email
        binding.btnHotline.text = hotline
        binding.btnTechnical.text = phoneTechnical
        binding.btnCustomerCare.text = phoneCustomerCare

        // A card is hidden with GONE, so it takes no space. For example, a config with no
        // phoneTechnical yields "" and the technical card disappears.
        binding.emailCardView.visibility = if (email.isNotEmpty()) View.VISIBLE else View.GONE
        binding.hotlineCardView.visibility = if (hotline.isNotEmpty()) View.VISIBLE else View.GONE
        binding.technicalCardView.visibility =
            if (phoneTechnical.isNotEmpty()) View.VISIBLE else View.GONE
        binding.customerCareCardView.visibility =
            if (phoneCustomerCare.isNotEmpty()) View.VISIBLE else View.GONE
        binding.contactOverZalo.visibility = if (zaloLink.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun openTicketAddModalBottomSheet() {
        // Returns without doing anything if the fragment is no longer attached to an activity.
        val activity = activity ?: return
        activity.supportFragmentManager.beginTransaction().apply {
            // Any sheet already shown under this tag is removed in the same transaction, so
            // repeated taps do not stack two sheets.
            val prev = activity.supportFragmentManager.findFragmentByTag(
                "TicketAddBottomSheetFragment"
            )
            if (prev != null) {
                remove(prev)
            }
            // Adds a back-stack entry, so pressing back undoes the whole transaction.
            addToBackStack(null)
            // Passing the transaction to show commits the removal, the back-stack entry and the
            // new sheet together. The STATIC type and this listener travel with the sheet.
            TicketAddBottomSheetFragment(TicketType.STATIC, this@ContactSupplierFragment).show(
                this,
                "TicketAddBottomSheetFragment"
            )
        }
    }

    /**
     * Called by the sheet after a ticket was created. It shows a notice whose confirm action does
     * nothing.
     */
    override fun onDismissedWithSuccessUpdate() {
        LogHelper.logDebug(javaClass, "onDismissedWithSuccessUpdate")
        val message = resources.getString(R.string.ticket_quick_create_notice)
        AlertDialogHelper.showConfirmDialog(requireContext(), message) {}
    }

    override fun getContactTitle(
        contactStyle: ContactStyle,
        fieldKey: ContactFieldKey
    ): Int {
        return contactHandlerDelegate.getContactTitle(contactStyle, fieldKey)
    }

    override fun callSupplierHotline(activity: FragmentActivity?, phoneNumber: String) {
        contactHandlerDelegate.callSupplierHotline(activity, phoneNumber)
    }

    override fun openWebsite(context: Context, websiteAddress: String) {
        contactHandlerDelegate.openWebsite(context, websiteAddress)
    }

    override fun sendEmail(context: Context, emailAddress: String) {
        contactHandlerDelegate.sendEmail(context, emailAddress)
    }

    /**
     * Forwarded like the others, though no button in this screen calls it.
     */
    override fun handleFacebookButtonTapped(context: Context, pageId: String) {
        contactHandlerDelegate.handleFacebookButtonTapped(context, pageId)
    }
}
