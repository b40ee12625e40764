/*
 * Each binding looks up its views with findViewById while it is constructed, so the explicit
 * non-null property types make a layout lacking one of these ids fail at construction rather than
 * at first use. inflate passes a null parent, so the root gets no parent layout params until the
 * activity hands it to setContentView. Activities and the callback objects reach views only
 * through these properties.
 */
package app.earn.money.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.quamevan.earn_money_online.R
import countingtextview.CountingTextView
import wheel.WheelView

// One view binding per activity layout, each with the views that its activity binds.

class ActivitySplashBinding(val root: View) {
    /**
     * The splash layout has no views that anyone looks up; only root is used, as the content view.
     */
    companion object {
        fun inflate(inflater: LayoutInflater) = ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null))
    }
}

/**
 * Register form; RegisterClickAction reads the e-mail and password inputs, the e-mail trimmed and
 * the password as typed.
 */
class ActivityRegisterBinding(val root: View) {
    val registerNameInput: EditText = root.findViewById(R.id.registerNameInput)
    val registerEmailInput: EditText = root.findViewById(R.id.registerEmailInput)
    val registerPasswordInput: EditText = root.findViewById(R.id.registerPasswordInput)
    val registerReferCodeInput: EditText = root.findViewById(R.id.registerReferCodeInput)
    val registerRegisterButton: Button = root.findViewById(R.id.registerRegisterButton)
    val registerLoginButton: Button = root.findViewById(R.id.registerLoginButton)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityRegisterBinding(inflater.inflate(R.layout.activity_register, null))
    }
}

/**
 * Main screen; MainActivity attaches a menu listener to the drawer's NavigationView, a selection
 * listener to the bottom bar and a click action to each of the six buttons.
 */
class ActivityMainBinding(val root: View) {
    val drawerLayout: DrawerLayout = root.findViewById(R.id.drawerLayout)
    val mainNavView: NavigationView = root.findViewById(R.id.mainNavView)
    val mainBottomNav: BottomNavigationView = root.findViewById(R.id.mainBottomNav)
    /**
     * The three game buttons open their screens directly, with no ad in between.
     */
    val mainScratchBtn: Button = root.findViewById(R.id.mainScratchBtn)
    val mainSpinBtn: Button = root.findViewById(R.id.mainSpinBtn)
    val mainQuizBtn: Button = root.findViewById(R.id.mainQuizBtn)
    /**
     * Support, privacy and rate buttons are wired to the ad action classes rather than opening
     * links directly.
     */
    val mainSupportBtn: Button = root.findViewById(R.id.mainSupportBtn)
    val mainPrivacyBtn: Button = root.findViewById(R.id.mainPrivacyBtn)
    val mainRateUsBtn: Button = root.findViewById(R.id.mainRateUsBtn)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}

/**
 * Scratch screen views, including the card frame and the balance, attempt and timer labels.
 */
class ActivityScratchBinding(val root: View) {
    val scratchBackBtn: Button = root.findViewById(R.id.scratchBackBtn)
    val pointsTv: CountingTextView = root.findViewById(R.id.pointsTv)
    val scratchTotalBalance: TextView = root.findViewById(R.id.scratchTotalBalance)
    val scratchAttemptsProgress: ProgressBar = root.findViewById(R.id.scratchAttemptsProgress)
    val scratchAttemptsCount: TextView = root.findViewById(R.id.scratchAttemptsCount)
    val scratchCard: FrameLayout = root.findViewById(R.id.scratchCard)
    val scratchPointsText: TextView = root.findViewById(R.id.scratchPointsText)
    val scratchLayout: View = root.findViewById(R.id.scratchLayout)
    val scratchTimerText: TextView = root.findViewById(R.id.scratchTimerText)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityScratchBinding(inflater.inflate(R.layout.activity_scratch, null))
    }
}

/**
 * Spinner screen; SpinnerSpinAction rotates wheelView and disables spinnerSpinNowBtn while the
 * wheel turns.
 */
class ActivitySpinnerBinding(val root: View) {
    val spinnerBackBtn: Button = root.findViewById(R.id.spinnerBackBtn)
    val pointsBtnTv: CountingTextView = root.findViewById(R.id.pointsBtnTv)
    val spinnerTotalBalance: TextView = root.findViewById(R.id.spinnerTotalBalance)
    val spinnerAttemptsProgress: ProgressBar = root.findViewById(R.id.spinnerAttemptsProgress)
    val spinnerAttemptsCount: TextView = root.findViewById(R.id.spinnerAttemptsCount)
    val wheelView: WheelView = root.findViewById(R.id.wheelView)
    val spinnerTimerText: TextView = root.findViewById(R.id.spinnerTimerText)
    val spinnerSpinNowBtn: Button = root.findViewById(R.id.spinnerSpinNowBtn)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivitySpinnerBinding(inflater.inflate(R.layout.activity_spinner, null))
    }
}

/**
 * Quiz screen; MathQuizHost writes the question and clears the answer input, and MathQuizActivity
 * writes the balance label.
 */
class ActivityMathQuizBinding(val root: View) {
    val mathQuizBackBtn: Button = root.findViewById(R.id.mathQuizBackBtn)
    val mathQuizTotalBalance: TextView = root.findViewById(R.id.mathQuizTotalBalance)
    val mathQuizQuestion: TextView = root.findViewById(R.id.mathQuizQuestion)
    /**
     * Read as trimmed text and parsed to Int when submitted.
     */
    val mathQuizAnswerInput: EditText = root.findViewById(R.id.mathQuizAnswerInput)
    val mathQuizSubmitBtn: Button = root.findViewById(R.id.mathQuizSubmitBtn)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityMathQuizBinding(inflater.inflate(R.layout.activity_math_quiz, null))
    }
}

/**
 * Redeem screen: the balance label, the method picker button with its name label, and the amount
 * input that submit parses as a Float.
 */
class ActivityRedeemBinding(val root: View) {
    val redeemTotalBalance: TextView = root.findViewById(R.id.redeemTotalBalance)
    val redeemSelectPMBtn: Button = root.findViewById(R.id.redeemSelectPMBtn)
    /**
     * Shows the chosen method's name, e.g. "Paytm" after index 1 is picked in RedeemTest.
     */
    val redeemPMName: TextView = root.findViewById(R.id.redeemPMName)
    val redeemAmountInput: EditText = root.findViewById(R.id.redeemAmountInput)
    val redeemSubmitBtn: Button = root.findViewById(R.id.redeemSubmitBtn)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityRedeemBinding(inflater.inflate(R.layout.activity_redeem, null))
    }
}

/**
 * Refer screen; only the share button is looked up.
 */
class ActivityReferAndEarnBinding(val root: View) {
    val referShareBtn: Button = root.findViewById(R.id.referShareBtn)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityReferAndEarnBinding(inflater.inflate(R.layout.activity_refer_and_earn, null))
    }
}
