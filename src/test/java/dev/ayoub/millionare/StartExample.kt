/*
 * Launches MainActivity under Robolectric and runs the tasks already due on the main looper. It
 * then walks the window's view tree depth first and prints each non-empty TextView text on
 * standard output.
 */
package dev.ayoub.millionare

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dev.ayoub.millionare.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The start example: the host's part. Starts MainActivity and prints the texts on screen. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        // The device's part: each sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        // Buttons and other TextView subclasses count too, so their labels print in tree order.
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
