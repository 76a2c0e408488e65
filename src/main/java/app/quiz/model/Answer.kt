package app.quiz.model

/** A category row; [selected] is 1 when the player has checked it. */
class Answer(@JvmField val id: Long, @JvmField val text: String, @JvmField var selected: Int = 0)
