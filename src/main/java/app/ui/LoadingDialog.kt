/*
 * Being non-cancelable, it stays up through back and outside taps, so each show needs a matching
 * dismiss.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A progress dialog that holds the screen while a request runs. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
