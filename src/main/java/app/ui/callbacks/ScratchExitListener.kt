/*
 * Closes the ScratchActivity when the dialog button it is attached to is clicked, whichever button
 * index is passed.
 */
package app.ui.callbacks

import android.content.DialogInterface
import com.quamevan.earn_money_online.activities.ScratchActivity

class ScratchExitListener(private val activity: ScratchActivity): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
