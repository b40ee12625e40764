/*
 * Dialog button listener that, for any button pressed, finishes the quiz activity.
 */
package app.ui.callbacks

import android.content.DialogInterface
import com.quamevan.earn_money_online.activities.MathQuizActivity

class MathQuizCloseListener(private val activity: MathQuizActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = activity.finish()
}
