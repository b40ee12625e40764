/*
 * Dialog button listener that, for any button, finishes the main activity together with the
 * same-affinity activities below it.
 */
package app.ui.callbacks

import android.content.DialogInterface
import com.quamevan.earn_money_online.activities.MainActivity

class ExitClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finishAffinity()
    }
}
