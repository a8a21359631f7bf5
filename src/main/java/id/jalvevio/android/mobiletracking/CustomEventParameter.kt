/*
 * Holds the fixed label strings used as tracking event names and values. They are grouped by
 * feature: one-to-one chat and its media kinds, groups, channels, official and bot chats, calls,
 * profile edits, tab-menu actions and login steps.
 */
package id.jalvevio.android.mobiletracking

object CustomEventParameter {

    /**
     * These are plain vals rather than const, so every use reads a property of this object.
     */
    val OPEN_CHAT = "Open Chat"
    val CLOSE_CHAT = "Close Chat"
    val ADD_CONTACT = "Add Contact"

    val PERSONAL_CHAT = "Personal Chat"
    val AUDIO = "Audio"
    val DOCUMENTS = "Documents"
    val IMAGE = "Image"

    val GROUP_CHAT = "Group Chat"
    val CREATE_GROUP_CHAT = "Create Group Chat"
    val REMOVE_MEMBER = "Remove Member"
    val ADD_MEMBER = "Add new Member"
    val CHANGE_GROUP_NAME = "Change Group Name"
    val LEAVE_GROUP = "Success Leave Group"

    val CHANNEL_CHAT = "Channel"
    val JOIN_CHANNEL = "Join Channel"
    val LEAVE_CHANNEL = "Leave Channel"

    val OFFICIAL_CHAT = "Official"
    val BOT_CHAT = "Bot"

    val START_CALL = "Start Call"
    val END_CALL_CONNECTED = "End Call was Connected"
    val END_CALL_NOTCONNECTED = "End Call was not Connected"
    val ACCEPT_CALL = "Accept Call"
    val DECLINE_CALL = "Decline Call"
    val VOICE_CALL = "Voice"
    val VIDEO_CALL = "Video"

    val EDIT_PROFILE = "Edit Profile"
    val CHANGE_PICTURE_PROFILE = "Change Picture Profile"

    /**
     * The four labels after the open and close actions name the individual tabs, kept in their own
     * wording.
     */
    val OPEN_TAB_MENU = "Open Tab Menu"
    val CLOSE_TAB_MENU = "Close Tab Menu"
    val PESAN = "Pesan"
    val KONTAK = "Kontak"
    val JELAJAH = "Jelajah"
    val PENGATURAN = "Pengaturan"

    val LOGIN = "Login"
    val CLICK_LOGIN_BUTTON = "Click Login Button"
    val VERIFY_PHONE_SUCCESS = "Success Verify Phone Number"
    val VERIFY_PHONE_FAILED = "Failed Verify Phone Number"
    val RESEND_VERIFICATION = "Resend Verification Code"

    val EMPTY = "-"


}
