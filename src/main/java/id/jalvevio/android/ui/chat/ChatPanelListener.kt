package id.jalvevio.android.ui.chat

/** Told when the chat room's bottom panel (attachments, stickers) opens or closes. */
interface ChatPanelListener {
    fun panelExpanded()
    fun panelCollapsed()
}
