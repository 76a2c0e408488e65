/*
 * Holds tables of drawable and raw resource ids that the game indexes by level or by choice.
 */
package app.quiz.game.util

import dev.ayoub.millionarebalaga.R

/**
 * Indexes must stay within the sizes given: 16 prize images for levels 0 to 15, 15 right-answer
 * sounds, 16 question sounds and 4 choice sounds; every entry of the last three tables is the same
 * resource, so any index in range picks that sound.
 */
object ResourceIds {
    /** The prize image of each level, 0 (no prize) to 15. */
    @JvmField
    val prizeImageIds = intArrayOf(
        R.drawable.prize0, R.drawable.prize1, R.drawable.prize2, R.drawable.prize3, R.drawable.prize4,
        R.drawable.prize5, R.drawable.prize6, R.drawable.prize7, R.drawable.prize8, R.drawable.prize9,
        R.drawable.prize10, R.drawable.prize11, R.drawable.prize12, R.drawable.prize13, R.drawable.prize14,
        R.drawable.prize15
    )

    /** The sound of each right answer, 1 to 15. */
    @JvmField
    val soundRawIds = IntArray(15) { R.raw.correct }

    /** The sound that opens each question, the spare one included. */
    @JvmField
    val selectSoundIds = IntArray(16) { R.raw.select }

    /** The sound of each choice, A to D. */
    @JvmField
    val suggestionSoundIds = IntArray(4) { R.raw.suggestion }
}
