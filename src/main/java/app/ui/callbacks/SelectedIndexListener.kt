/*
 * Records the tapped row index of a choice dialog into a shared IntRef for a later confirm handler
 * to read.
 */
package app.ui.callbacks

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class SelectedIndexListener(private val selection: Ref.IntRef) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        selection.element = which
    }
}
