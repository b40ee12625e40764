/*
 * Fixed point values awarded by the scratch card and the math quiz.
 */
package app.earn.money

object Constants {
    /** The prizes a scratch card can hide. */
    val scratchPoints = listOf(5, 10, 15, 20, 25)

    /** Points for one right answer in the math quiz. */
    const val quizPoints = 5
}
