/*
 * Holds a comment's form data and writes it by hand into an Android Parcel so it can pass between
 * components. FormExtras writes its scalar fields, then the number of SubmitedForm entries, then
 * each entry's own fields. Its CREATOR reads them back in the same order and hands each nested
 * entry to SubmitedForm.CREATOR. Parcel reads go by position, so the write and read sequences must
 * stay matched field for field.
 */
package id.jalvevio.domain.models.comment

import android.os.Parcel
import android.os.Parcelable

data class FormExtras(
    var uniqueCommentId: String = "",
    var isSubmited: Boolean = false,
    var timestamp: Long = 0,
    var totalQuestion: Int = 0,
    var submitedForm: ArrayList<SubmitedForm> = arrayListOf()
) : Parcelable{

    data class SubmitedForm(
        var key: String = "",
        var options: List<String> = arrayListOf(),
        var question: String = "",
        var answer: String = "",
        var multipleAnswer: ArrayList<String> = arrayListOf(),
        var type: String = ""
    ) : Parcelable {
        /**
         * Six values are written in a fixed order of key, options, question, answer,
         * multipleAnswer and type, and createFromParcel reads them back in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeStringList(options)
            parcel.writeString(question)
            parcel.writeString(answer)
            parcel.writeStringList(multipleAnswer)
            parcel.writeString(type)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubmitedForm> = object : Parcelable.Creator<SubmitedForm> {
                override fun createFromParcel(parcel: Parcel): SubmitedForm {
                    val key = parcel.readString()
                    val options = parcel.createStringArrayList()
                    val question = parcel.readString()
                    val answer = parcel.readString()
                    val multipleAnswer = parcel.createStringArrayList()
                    val type = parcel.readString()

                    // Each `!!` throws if a value came back null. Values written from these
                    // non-null fields read back non-null. The cast works because
                    // createStringArrayList returns an ArrayList.
                    return SubmitedForm(
                        key = key!!,
                        options = options!!,
                        question = question!!,
                        answer = answer!!,
                        multipleAnswer = multipleAnswer as ArrayList<String>,
                        type = type!!
                    )
                }

                override fun newArray(size: Int): Array<SubmitedForm?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0 because neither class writes file descriptors into the Parcel.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueCommentId)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0, and the reader treats
        // any non-zero value as true.
        parcel.writeInt(if (isSubmited) 1 else 0)
        parcel.writeLong(timestamp)
        parcel.writeInt(totalQuestion)
        // The count goes first so the reader knows how many entries follow. For example, 2 is
        // followed by two blocks of six fields each.
        parcel.writeInt(submitedForm.size)
        submitedForm.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormExtras> {
        override fun createFromParcel(parcel: Parcel): FormExtras {
            val uniqueCommentId = parcel.readString()
            val isSubmited = parcel.readInt() != 0
            val timestamp = parcel.readLong()
            val totalQuestion = parcel.readInt()
            val submitedFormSize = parcel.readInt()
            // The list's capacity is set to the count read from the Parcel, and repeat then
            // decodes exactly that many entries.
            val submitedForm = ArrayList<SubmitedForm>(submitedFormSize)
            repeat(submitedFormSize) {
                submitedForm.add(SubmitedForm.CREATOR.createFromParcel(parcel))
            }

            return FormExtras(uniqueCommentId!!, isSubmited, timestamp, totalQuestion, submitedForm)
        }

        override fun newArray(size: Int): Array<FormExtras?> {
            return arrayOfNulls(size)
        }
    }
}
