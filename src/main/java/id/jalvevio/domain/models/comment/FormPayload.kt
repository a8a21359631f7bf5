/*
 * Models the form message as nested data classes in which every property has a default, which
 * gives each class a no-argument constructor; Gson uses it, so a key missing from the JSON keeps
 * its default rather than becoming null.
 */
package id.jalvevio.domain.models.comment

/**
 * The payload of a bot form message (comment type "form"), read with Gson from the comment's
 * extraPayload: a title and the questions, one pager page each. Written from its callers
 * (HolderForm, FormAdapter, ChatRoomActivity.formEvent and the form bindings).
 */
data class FormPayload(
    var content: Content = Content()
) {
    data class Content(
        var title: String = "",
        var forms: List<Form> = arrayListOf()
    ) {
        /** One question: its key, text, type ("text", "radio" or "checkbox") and the options. */
        data class Form(
            var key: String = "",
            var question: String = "",
            var type: String = "",
            var options: List<String> = arrayListOf()
        )
    }
}
