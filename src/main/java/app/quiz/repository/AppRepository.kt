/*
 * Looks up questions whose answers match the given answer texts, keeps up to sixteen picked at
 * random, and shuffles each question's four choices in place before returning them.
 */
package app.quiz.repository

import app.quiz.dao.QuestionDao
import app.quiz.model.Answer
import app.quiz.model.Question

public class AppRepository(public val dao: QuestionDao) {

    public suspend fun getQuestions(answers: List<Answer>): List<Question>? {
        // If fewer than sixteen match, all of them are returned in random order.
        val questions : MutableList<Question> = dao.findQuestions (answers.map { it.text } ).shuffled().take(16).toMutableList()

        //Shuffle answers for every question
        questions.forEach { question ->
            val answers = arrayOf(
                question.choiceA,
                question.choiceB,
                question.choiceC,
                question.choiceD)
            answers.shuffle()
            question.choiceA = answers[0]
            // Every ".." in the question text becomes four spaces.
            question.text = question.text.replace("..", "    ")
            question.choiceB = answers[1]
            question.choiceC = answers[2] 
            question.choiceD = answers[3]

        }

        return questions
    }


}
