/*
 * Names the two ways a downloaded file is kept and maps a stored typeName back to its constant.
 */
package id.jalvevio.data.services.downloader.core

/** How FileBox keeps a downloaded file; stored in a record by typeName. */
enum class CryptoType(val typeName: String) {
    NONE("none"),
    CONCEAL("conceal");

    companion object {
        /** An unknown name reads as NONE. */
        fun fromTypeName(typeName: String): CryptoType = values().firstOrNull { it.typeName == typeName } ?: NONE
    }
}
