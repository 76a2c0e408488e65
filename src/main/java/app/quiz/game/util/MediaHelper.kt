/*
 * Keeps a single MediaPlayer that each play call releases and replaces, so starting a sound ends
 * whatever was playing.
 */
package app.quiz.game.util

import android.content.Context
import android.media.MediaPlayer

/** Plays one sound at a time through [player]. */
class MediaHelper(@JvmField val context: Context) {
    @JvmField
    var player: MediaPlayer = MediaPlayer()

    /** Plays the raw sound [resId] in place of the one before it and runs [callback] when it ends. */
    fun play(resId: Int, callback: () -> Unit) {
        player.release()
        player = MediaPlayer.create(context, resId)
        // The callback only runs the caller's code; the finished player stays held until the next
        // play releases it.
        player.setOnCompletionListener { callback() }
        player.start()
    }
}
