package id.jalvevio.library.biz.model

/**
 * The paging block ("meta") of a discover list response; callers don't read its fields.
 */
class Meta
