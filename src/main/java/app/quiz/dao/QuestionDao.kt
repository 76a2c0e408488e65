/*
 * Builds an SQLite database from a raw SQL script the first time it is opened, then reads
 * categories and questions from it; each query turns every cursor row into a model object through
 * the rows helper.
 */
package app.quiz.dao

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.quiz.model.Answer
import app.quiz.model.Question
import dev.ayoub.millionarebalaga.R

/** The categories and questions, created from res/raw/questions.sql. */
class QuestionDao(private val context: Context) : SQLiteOpenHelper(context, "questions.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // Statements must be separated by a semicolon directly followed by a newline; the whole
        // script is read into memory and split there, and blank pieces such as the text after the
        // final separator are dropped before each runs.
        context.resources.openRawResource(R.raw.questions).bufferedReader().use { it.readText() }
            .split(";\n").filter { it.isNotBlank() }.forEach(db::execSQL)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Every category row, in order; the first is the list's title. */
    fun getAllAnswers(): List<Answer> =
        readableDatabase.rawQuery("SELECT id, text FROM category ORDER BY id", null).use { cursor ->
            cursor.rows { Answer(it.getLong(0), it.getString(1)) }
        }

    /** The questions whose category is one of [categories]. */
    fun findQuestions(categories: List<String>): List<Question> =
        readableDatabase.rawQuery(
            "SELECT text, choiceA, choiceB, choiceC, choiceD, correctAnswer, category FROM question " +
                "WHERE category IN (${categories.joinToString { "?" }})",
            categories.toTypedArray()
        ).use { cursor ->
            cursor.rows {
                // Columns are read in the order the SELECT lists them, which is Question's
                // parameter order; categories [a, b] give the clause IN (?, ?), bound to a and b.
                Question(it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4),
                    it.getString(5), it.getString(6))
            }
        }

    /**
     * The cursor starts before its first row, so each step moves and then reads; List builds
     * eagerly, so every row is read before the caller's use closes the cursor.
     */
    private fun <T> Cursor.rows(read: (Cursor) -> T): List<T> = List(count) { moveToNext(); read(this) }
}
