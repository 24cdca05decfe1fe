/*
 * Shows a device's command history, lets the user type or pick a template command, sends it and
 * polls until the device answers. onViewCreated reads the selected device from AppState and asks
 * the view model for its detail. Each detail emission is stored in deviceDetail and reloads the
 * list, and list emissions go to the adapter. Sending runs createNewCommand, then the
 * commandCreate flow, which stores currentCommand, then getCommandDetail, then
 * handleCommandDetailResult, which retries once a second until a response arrives or the attempts
 * run out.
 */
package vn.pelrevex.feature.device.device_command

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.OtherUtils
import vn.pelrevex.domain.models.command.Command
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentCommandSendBinding
import vn.pelrevex.feature.device.device_command.view.CommandListAdapter
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseFragment::class)
class CommandSendFragment :
    Hilt_CommandSendFragment<FragmentCommandSendBinding>(),
    CommandListAdapter.ItemCommandClickListener {

    private val viewModel: CommandSendViewModel by OverridableLazy(viewModels<CommandSendViewModel>())

    /**
     * Counts retries after the first fetch. One fetch plus five retries makes six fetches, with
     * about five seconds of waiting between them.
     */
    private val maxGetDetailAttempt: Int = 5
    private var currentGetDetailAttempt: Int = 0
    private val sendCommandInterval: Long = 1000
    private var retryTimer: Timer? = null

    /**
     * The command being polled. getCommandDetail fetches nothing while this is null, so clearing
     * it stops further polling.
     */
    private var currentCommand: Command? = null

    /**
     * Null until the detail flow emits. List loading does nothing without it, and command ids and
     * user ids built from it become the string "null".
     */
    private var deviceDetail: DeviceDetail? = null
    private var deviceSelected: Device? = null

    private var onScrollListener: RecyclerView.OnScrollListener? = null
    private val adapter = CommandListAdapter()

    override fun setupView() {
        super.setupView()
        hideBottomNavigation()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)

        binding.hasItems = true
        binding.isLoading = true

        val layoutManager = LinearLayoutManager(requireContext())
        // Position 0 is drawn at the bottom of the view, so the last adapter position sits at the
        // top edge.
        layoutManager.reverseLayout = true
        binding.itemList.layoutManager = layoutManager
        binding.itemList.adapter = adapter
        adapter.setClickListener(this)

        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val currentLength = viewModel.commandList.value.size
                // Example: with 20 items, load more fires once position 19 is fully visible. It
                // fires on every scroll event while that holds. With an empty list both sides are
                // -1 (RecyclerView.NO_POSITION), so a scroll also triggers it.
                if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == currentLength - 1)   // case : load more when scroll to last item
                {
                    loadCommandListMore()
                }
            }
        }
        // Safe to assert because the listener was assigned just above.
        binding.itemList.addOnScrollListener(onScrollListener!!)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimming keeps the send button disabled for input that is only whitespace.
                val command = s?.trim() ?: ""
                enableSendCommand(command.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnSend.setOnClickListener {
            createNewCommand()
        }

        binding.btnTemplate.setOnClickListener { view ->
            val action = CommandSendFragmentDirections.showCommandTemplateScreen(deviceDetail?.id.toString(), deviceDetail?.name ?: "")
            navController()?.navigate(action)
        }
    }

    override fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED
        val error = viewModel.error
        val errorToaster = toaster
        with(viewLifecycleOwner) {
            // Flows are copied into locals first, so each launched block reads a fixed reference.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { errorToaster.showError(it) }
                }
            }
        }

        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { showLoading(it) }
                }
            }
        }

        val snackbarMessageId = viewModel.snackbarMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    snackbarMessageId.collect { displaySnackbarMessage(getString(it)) }
                }
            }
        }

        val detail = viewModel.detail
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every new detail replaces the stored one and reloads the list from the
                    // start.
                    detail.collect {
                        deviceDetail = it
                        loadCommandList()
                    }
                }
            }
        }

        val commandList = viewModel.commandList
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    commandList.collect { updateUI(it) }
                }
            }
        }

        val commandCreate = viewModel.commandCreate
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A created command starts the polling cycle for its response.
                    commandCreate.collect {
                        currentCommand = it
                        handleCreateCommandResult()
                    }
                }
            }
        }

        val commandDetail = viewModel.commandDetail
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null detail is ignored, so the polling loop advances only on real results.
                    commandDetail.collect { command ->
                        command?.let { handleCommandDetailResult(it) }
                    }
                }
            }
        }

        // A template picked on another screen arrives through the activity-scoped view model.
        // Setting the text fires the watcher, which enables the send button.
        activitySharedViewModel.selectedCommand.observe(viewLifecycleOwner) { selectedCommand ->
            if (selectedCommand !== null) {
                binding.etContent.setText(selectedCommand.commandStr ?: "")
            }
        }
    }

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCommandSendBinding>
        get() {
        return FragmentCommandSendBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The device comes from the global selection, not from fragment arguments. With no device
        // selected, nothing loads and the list stays in its loading state.
        this.deviceSelected = AppState.getInstance().selectedDevice
        this.getDeviceId()?.let { deviceId ->
            viewModel.loadDeviceDetail(deviceId)
        }
    }

    override fun onDestroyView() {
        retryTimer?.cancel()
        retryTimer = null
        super.onDestroyView()
    }

    private fun setupTopAppBarMenu() {
        // Back
        binding.topAppBar.setNavigationOnClickListener {
            val backStack = navController()?.visibleEntries?.value
            // When there is no controller or no entry list, size falls back to 1, so the activity
            // handles back.
            val size = if (this.navController() != null && backStack != null) backStack.size else 1
            LogHelper.logDebug(javaClass, "..handleOnBackPressed $size")
            if (size > 1) {
                navController()?.popBackStack()
            } else {
                this.activity?.onBackPressed()
            }
        }

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_refresh -> {
                    // Clearing currentCommand first means any retry still pending fetches nothing
                    // once it fires.
                    currentCommand = null
                    viewModel.clearCommandList()
                    loadCommandList()
                    true
                }
                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")
                    false
                }
            }
        }
    }

    private fun getDeviceId(): String? = deviceSelected?.id?.toString()

    internal fun updateUI(list: List<Command>) {
        binding.hasItems = list.isNotEmpty()
        adapter.submitList(list)
        // The flag lives in the view model, so only the first list emission per view model scrolls
        // to position 0.
        if (viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false
            if (list.isNotEmpty()) {
                binding.itemList.scrollToPosition(0)
            }
        }
    }

    internal fun loadCommandList() {
        if (deviceDetail == null) return
        // A missing IMEI is sent as an empty string.
        viewModel.loadCommandList(deviceDetail!!.userId.toString(), deviceDetail?.imei ?: "")
    }

    private fun loadCommandListMore() {
        if (deviceDetail == null) return
        viewModel.loadCommandListMore(deviceDetail!!.userId.toString(), deviceDetail?.imei ?: "")
    }

    internal fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    //region #Interface ItemCommandClickListener
    override fun onSendContentClick(command: Command) {
        val content = command.commandText ?: ""
        if (content.isNotEmpty()) {
            OtherUtils.copyToClipboard(requireContext(), content)
        }
    }

    override fun onResponseContentClick(command: Command) {
        val content = command.responseText ?: ""
        if (content.isNotEmpty()) {
            OtherUtils.copyToClipboard(requireContext(), content)
        }
    }

    //endregion

    private fun enableSendCommand(isEnable: Boolean) {
        val stateColor = if (isEnable) R.color.colorPrimary else R.color.colorDarkGrey
        binding.btnSend.isEnabled = isEnable
        binding.btnSend.setIconTintResource(stateColor)
    }

    private fun createNewCommand() {
        val content = binding.etContent.text.toString().trim()
        if (content.isEmpty()) {
            val message = resources.getString(R.string.command_detail_params_notice)
            displaySnackbarMessage(message)
        } else {
            // Resets the retry count for the new command. Send stays disabled until a response
            // arrives or the retries are exhausted.
            this.currentGetDetailAttempt = 0
            hideKeyBoard()
            enableSendCommand(false)
            // Clearing the field also fires the text watcher, which disables send again.
            binding.etContent.text.clear()
            val deviceId = deviceDetail?.id.toString()
            viewModel.createCommand(deviceId, content)
        }
    }

    internal fun handleCreateCommandResult() {
        this.currentGetDetailAttempt = 0
        getCommandDetail()
    }

    internal fun handleCommandDetailResult(detail: Command) {
        // A response ends polling: the row is replaced, send is re-enabled, and the view scrolls
        // to position 0.
        if (detail.hasResponse()) {
            LogHelper.logDebug(javaClass, "found command detail has Response")
            updateCommandList(detail)
            enableSendCommand(true)
            binding.itemList.scrollToPosition(0)  // auto scroll list to top when new command received
        } else {
            // Example: after the fifth retry the counter is 5, so 5 < 5 fails. Send is re-enabled
            // without a response, and the row keeps its last fetched state.
            if (currentGetDetailAttempt < maxGetDetailAttempt) {
                currentGetDetailAttempt++
                val timer = Timer()
                retryTimer?.cancel()
                retryTimer = timer
                // The retry is a one-shot Timer task that calls getCommandDetail after
                // sendCommandInterval milliseconds.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        getCommandDetail()
                    }
                }, sendCommandInterval)
            } else {
                enableSendCommand(true)
                binding.itemList.scrollToPosition(0)
            }

            // A command the device has received but not answered still refreshes its row, so its
            // sent state shows while polling goes on.
            if (detail.hasSent()) {
                updateCommandList(detail)
            }
        }
    }

    private fun updateCommandList(cmd: Command) {
        // Works on a copy of the view model's current list and replaces the entry with the same
        // id. If no id matches, the unchanged copy is still pushed back.
        var list = viewModel.commandList.value.toMutableList()
        var index = list.indexOfFirst { command ->
            command.id == cmd.id
        }
        if (index >= 0) {
            list[index] = cmd
        }
        viewModel.updateCommandList(list)
    }

    private fun getCommandDetail() {
        LogHelper.logDebug("attempt getting detail for attempt #${currentGetDetailAttempt} , for cmd: ${currentCommand}")
        // The command id comes from the create result, and the user id comes from the loaded
        // device detail.
        currentCommand?.let { command ->
            val commandId = command.id.toString()
            val userId = deviceDetail?.userId.toString()
            viewModel.getCommandDetail(commandId, userId)
        }
    }
}
