/*
 * Turns a radio-button choice in the mute dialog into a mute label and a duration in milliseconds.
 * Both values are written into Ref holders that the creator of this listener also holds, so that
 * code can read the latest selection once the dialog is confirmed.
 */
package id.jalvevio.android.ui.group_info

import android.widget.RadioGroup
import id.jalvevio.android.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

private class GroupInfoMuteTypeCheckedListener(
    private val muteType: Ref.ObjectRef<String>,
    private val muteTime: Ref.LongRef
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other checked id leaves both holders with their previous values.
        when (checkedId) {
            R.id.rb_mute_8h -> {
                muteType.element = "8_hours"
                // 8 hours is 28,800,000 ms.
                muteTime.element = TimeUnit.HOURS.toMillis(8)
            }
            R.id.rb_mute_1w -> {
                muteType.element = "1_week"
                muteTime.element = TimeUnit.DAYS.toMillis(7)
            }
            R.id.rb_mute_1y -> {
                muteType.element = "1_year"
                // 365 days is 31,536,000,000 ms, which is beyond the Int range, so the duration is
                // kept in a LongRef.
                muteTime.element = TimeUnit.DAYS.toMillis(365)
            }
        }
    }

}
