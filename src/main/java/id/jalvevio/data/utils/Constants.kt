/*
 * Holds the string constants for the SIP server endpoints and credential keys, the local database
 * file and table names, user field keys and mute options.
 */
package id.jalvevio.data.utils

object Constants {
    const val BASE_URL_SIP_ASTERISK = "http://203.0.113.1:3000"
    const val HEADER_ASTERISK = "X-Requested-With:XMLHttpRequest"
    /**
     * The {phone_number} segment is a path placeholder that the caller fills for each request.
     */
    const val URL_PEER_ASTERISK = "/peer/{phone_number}"
    const val URL_CHECK_PEER_ASTERISK = "/isvalid/{phone_number}"
    const val URL_ADD_USER_ASTERISK = "/add"
    const val IP_ASTERISK_NEW = "203.0.113.1"
    const val IP_ASTERISK_PROD_NEW = "203.0.113.2"
    const val IP_FREESWITCH = "203.0.113.3"
    const val SIP_PORT = "3478"

    const val SIP_SERVER_PORT = "5060"
    /**
     * These are key names, not credentials; the "asterik" spelling is part of the key and must
     * match wherever the values are stored.
     */
    const val ASTERISK_USERNAME = "asterik_username"
    const val ASTERISK_PASSWORD = "asterik_password"
    const val ASTERISK_DISPLAYNAME = "asterik_displayname"
    const val ASTERISK_HOST = "asterik_host"

    const val USER_TABLE = "user_table"
    const val COMMENTS_TABLE = "comments"
    const val ROOM_TABLE = "rooms"
    const val WALLPAPER_TABLE = "wallpaper_table"
    const val PIN_ROOM_TABLE = "pin_room_table"
    const val CONTACT_STORY_TABLE = "contact_story_table"
    const val MUTED_ROOM_TABLE = "muted_room_table"
    const val OTHER_USER_TABLE = "other_user_table"
    const val DISCOVER_HISTORY_TABLE = "discover_history_table"
    /**
     * Changing this file name makes the app open a new, empty database rather than the existing
     * one.
     */
    const val JALVEVIO_DB = "jalvevio-v2.db"

    const val DEFAULT_WALLPAPER = "default"

    const val PHONE_NUMBER = "phone_number"
    const val EMAIL = "email"
    const val SECRET = "secret"
    const val USER = "user"
    const val NAME = "name"
    const val AVATAR = "avatar"
    const val WALLPAPER = "user_wallpaper"

    /**
     * Possible values stored under OPT_MUTE_TYPE, with OPT_MUTE_TIME as the companion key.
     */
    const val MUTE_NO = "no"
    const val MUTE_8_HOURS = "8_hours"
    const val MUTE_1_WEEK = "1_week"
    const val MUTE_1_YEAR = "1_year"
    const val OPT_MUTE_TYPE = "mute_type"
    const val OPT_MUTE_TIME = "mute_time"
}
