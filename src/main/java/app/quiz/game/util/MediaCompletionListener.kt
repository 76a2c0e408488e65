/*
 * Frees a MediaPlayer once playback completes, acting on the player given at construction rather
 * than on the mp argument.
 */
package app.quiz.game.util

import android.media.MediaPlayer

/** Releases [player] when its sound ends. */
class MediaCompletionListener(private val player: MediaPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        player.release()
    }
}
