/*
 * Runnable that shows the non-cancellable win dialog for the activity's current prize. It inflates
 * the custom layout, plays the falling-money animation and shows the points. It then wires the
 * button to ScratchClickListener, which handles the ad, the timer and the crediting.
 */
package app.ui.callbacks

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.quamevan.earn_money_online.R
import com.quamevan.earn_money_online.activities.ScratchActivity

class ScratchWinDialog(private val activity: ScratchActivity) : Runnable {

    override fun run() {

        // Read once per run, so the title and the click listener use the same value even if
        // prizePoints changes later.
        val pointsToAdd = activity.prizePoints

        val dialogBuilder = AlertDialog.Builder(activity, R.style.RoundCornersDialog)
        // The root is null because the view is handed to the dialog through setView.
        val dialogView = activity.layoutInflater.inflate(
            R.layout.layout_custom_scratch_dialog,
            null, false
        )
        val animator = dialogView
            .findViewById<LottieAnimationView>(R.id.layoutCustomScratchDialogAnimator)
        val txtTitle = dialogView
            .findViewById<AppCompatTextView>(R.id.layoutCustomScratchDialogTxt)
        val btnOk = dialogView
            .findViewById<MaterialButton>(R.id.layoutCustomScratchDialogOkBtn)

        btnOk.setTextColor(Color.WHITE)
        btnOk.text = "GREAT"

        animator.setAnimation(R.raw.falling_money_anim)
        animator.playAnimation()

        txtTitle.text = "You Have Received $pointsToAdd Points!!"
        btnOk.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#02D10B"))

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)

        val dialog = dialogBuilder.create()
        dialog.setCanceledOnTouchOutside(false)

        // Attached after create(), since the listener needs the dialog instance to dismiss it.
        btnOk.setOnClickListener(ScratchClickListener(activity, dialog, pointsToAdd))

        dialog.show()
    }
}
