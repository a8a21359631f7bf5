package id.jalvevio.library.biz.model

/**
 * One official account, bot or channel of the discover lists, as Gson reads it from the "data"
 * of a search or discover response; callers pass it on without reading its fields.
 */
class OfficialAccount
