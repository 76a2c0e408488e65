/*
 * Loads the questions for the correct answers into answerList. It then plays the welcome sound
 * with a callback that selects the current question's answer.
 */
package app.quiz.repository

import app.logging.Logger
import dev.ayoub.millionare.data.repository.AppViewModel
import dev.ayoub.millionarebalaga.R

//Init questions
public suspend fun AppViewModel.initGameCoroutine() {

    // If either lookup returns null, nothing is added.
    getCorrectAnswers()?.let { answers->
        repository.getQuestions(answers)?.let {
                answerList.addAll(it)
        }
    }

    media.play(R.raw.welcome2){
           selectAnswer(questionIndex)
    }

    Logger.log("checkAnswer: $questionIndex ${answerList[questionIndex].correctAnswer}")

}
