package id.jalvevio.android.ui.chat.bottomsheet

/** The items of the chat room's attachment sheet (fragment_chat_attachment's listener). */
interface Listener {
    fun onBotAnonimClick()
    fun onGalleryClick()
    fun onDocumentClick()
    fun onContactClick()
    fun onVoiceNoteClick()
    fun onLocationClick()
    fun onSftClick()
}
