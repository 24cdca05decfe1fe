/*
 * Lists event types with a switch for app notifications. A switch the user flips reports its
 * position and new state to the listener; the list itself is left to the listener to update.
 */
package vn.pelrevex.feature.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.NotificationHelper
import vn.pelrevex.domain.models.notification.NotificationDetail
import vn.pelrevex.domain.models.notification.NotificationEvent
import vn.pelrevex.feature.notification.databinding.ViewItemNotificationEventListBinding

class NotificationEventListAdapter : RecyclerView.Adapter<NotificationEventListAdapter.ViewHolder>() {

    interface EventListener {
        fun onAppOptionClicked(position: Int, isChecked: Boolean)
    }

    private var items: List<NotificationEvent> = emptyList()
    private var listener: EventListener? = null

    fun submitList(list: List<NotificationEvent>) {
        items = list
        notifyDataSetChanged()
    }

    fun setClickListener(listener: EventListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewItemNotificationEventListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = items[position]
        holder.binding.apply {
            // The event's name is the label the app gives its key.
            tvEventName.setText(NotificationHelper.getEventTypeStringResourceId(NotificationDetail(eventKey = event.type)))
            switchApp.setOnCheckedChangeListener(null)
            switchApp.isChecked = event.app == true
            switchApp.setOnCheckedChangeListener { _, isChecked ->
                listener?.onAppOptionClicked(holder.bindingAdapterPosition, isChecked)
            }
        }
    }

    class ViewHolder(val binding: ViewItemNotificationEventListBinding) : RecyclerView.ViewHolder(binding.root)
}
