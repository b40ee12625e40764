/*
 * Quiz tests play through the views: answer reads the two addends back from the question text and
 * types their sum plus offset, so an offset of 0 answers right and anything else answers wrong.
 */
package com.quamevan.earn_money_online

import androidx.appcompat.app.AlertDialog
import app.earn.money.Constants
import app.utils.AppUtils
import com.quamevan.earn_money_online.activities.MathQuizActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MathQuizTest {
    private fun open() = fromMain<MathQuizActivity> { it.binding.mainQuizBtn }

    private fun MathQuizActivity.answer(offset: Int) {
        // "7 + 12 = ?" splits into 7, +, 12, = and ?; only 7 and 12 parse, giving 19.
        val sum = binding.mathQuizQuestion.text.split(" ").mapNotNull { it.toIntOrNull() }.sum()
        binding.mathQuizAnswerInput.setText("${sum + offset}")
        binding.mathQuizSubmitBtn.performClick()
    }

    @Test
    fun rightAnswerEarnsPointsOnceAndAsksAgain() {
        val quiz = open()
        quiz.answer(0)
        assertEquals(Constants.quizPoints, AppUtils.getPoints())
        assertEquals(AppUtils.getBalanceText(), quiz.binding.mathQuizTotalBalance.text)
        // An empty input shows that a new question replaced the answered one.
        assertEquals("", quiz.binding.mathQuizAnswerInput.text.toString())
        // Back asks first; Yes then closes the quiz.
        quiz.binding.mathQuizBackBtn.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun wrongAnswerEarnsNothing() {
        val quiz = open()
        quiz.answer(1)
        assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast())
        // A wrong answer leaves the starting balance of 0 untouched.
        assertEquals(0, AppUtils.getPoints())
    }
}
