/*
 * Waits five seconds, then selects the current question's answer.
 */
package app.quiz.repository

import kotlinx.coroutines.delay

public suspend fun CorrectAnswerState.correctAnswerCoroutine() {
    delay(5000)
        viewModel.selectAnswer(viewModel.questionIndex)
}
