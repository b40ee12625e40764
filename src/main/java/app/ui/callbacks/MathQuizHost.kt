/*
 * Since answer changes only after a right submission, each question can be answered correctly only
 * once.
 */
package app.ui.callbacks

import app.utils.AppUtils
import com.quamevan.earn_money_online.activities.MathQuizActivity

/** Holds the quiz's question: a sum of two numbers, checked against the answer field. */
class MathQuizHost(val activity: MathQuizActivity) {
    private var answer = 0

    init {
        nextQuestion()
    }

    private fun nextQuestion() {
        // Both addends are drawn from 1..20 inclusive, so answers run 2..40; e.g. 7 + 12 stores
        // 19.
        val first = (1..20).random()
        val second = (1..20).random()
        answer = first + second
        activity.binding.mathQuizQuestion.text = "$first + $second = ?"
        activity.binding.mathQuizAnswerInput.text.clear()
    }

    fun submit() {
        // Blank or non-numeric text becomes null and never equals answer, so it counts as wrong.
        if (activity.binding.mathQuizAnswerInput.text.toString().trim().toIntOrNull() != answer) {
            return AppUtils.showToast(activity, "Wrong Answer")
        }
        MathQuizRewardAction(this)()
        nextQuestion()
    }
}
