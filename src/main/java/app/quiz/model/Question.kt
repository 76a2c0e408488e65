/*
 * Holds one question row: its text, the four choice texts, the correct answer and the category.
 */
package app.quiz.model

class Question(
    @JvmField var text: String,
    @JvmField var choiceA: String,
    @JvmField var choiceB: String,
    @JvmField var choiceC: String,
    @JvmField var choiceD: String,
    @JvmField val correctAnswer: String,
    @JvmField val category: String
)
