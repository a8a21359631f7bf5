/*
 * Bundles search rows into three separate lists: single, contact and group.
 */
package id.jalvevio.domain.models.search

data class SearchData(
    val singleList: List<MainSearch>,
    val contactList: List<MainSearch>,
    val groupList: List<MainSearch>
)
