package b.k.a

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A progress dialog that holds the screen while a request runs. */
class f(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
