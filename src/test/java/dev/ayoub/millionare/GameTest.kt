/*
 * Plays the quiz end to end through MainActivity under Robolectric, advancing the main looper's
 * clock with idle(seconds) past sounds, animations and the question timer. Helpers walk the
 * screens in order. A tap leads from the intro to home, a category is ticked through the spinner
 * adapter's view holder, and the start button opens the play screen, where answer() picks a choice
 * by its text. Tests then read the view model's live data and the views.
 */
package dev.ayoub.millionare

import android.os.Looper
import android.view.View
import app.quiz.model.Answer
import app.ui.category.SelectCategoryAdapter
import app.ui.databinding.GameFragment
import dev.ayoub.millionare.ui.MainActivity
import dev.ayoub.millionare.ui.cheque.CheckFragment
import dev.ayoub.millionare.ui.game.PlayFragment
import dev.ayoub.millionare.ui.home.HomeFragment
import dev.ayoub.millionare.ui.intro.IntroFragment
import dev.ayoub.millionarebalaga.R
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The game, driven from MainActivity; every sound lasts a second. */
@RunWith(RobolectricTestRunner::class)
class GameTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * Getters, so each use reads the activity's current view model; the leaving test copies it to
     * a local before destroying.
     */
    private val viewModel get() = activity.viewModel

    @Before
    fun launch() {
        // MediaInfo's second argument is the preparation delay; zero lets each sound start with no
        // extra wait.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * With zero seconds only tasks already due run; a positive count advances the clock and fires
     * what falls due within it.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Screens are framework fragments hosted in the content view, so the activity's
     * fragmentManager finds the current one.
     */
    private fun screen() = activity.fragmentManager.findFragmentById(android.R.id.content)

    private fun home(): HomeFragment {
        // Tapping the current screen's root moves the intro on; home() expects to be called while
        // the intro is showing.
        screen()!!.view!!.performClick()
        idle()
        return screen() as HomeFragment
    }

    private fun row(position: Int, recycled: View? = null): SelectCategoryAdapter.ViewHolder {
        val spinner = (screen() as HomeFragment).binding.categorySpinner
        // Passing a recycled view makes the adapter rebind it to another position; the holder
        // comes from the view's tag.
        return spinner.adapter.getView(position, recycled, spinner).tag as SelectCategoryAdapter.ViewHolder
    }

    /** Checks the row of a category and starts the game. */
    private fun start(category: Int = 2): GameFragment {
        val home = home()
        // Position 0 is the prompt row, whose checkbox is hidden, so the categories sit at 1 and
        // 2.
        row(category).binding.checkBox.isChecked = true
        home.binding.buttonStart.performClick()
        idle()
        return (screen() as PlayFragment).binding
    }

    /** Starts and waits out the sounds: question 1 is open. */
    private fun play() = start().also { idle(6) }

    private fun GameFragment.answer(right: Boolean) {
        val correctAnswer = viewModel!!.currentQuestion.value!!.correctAnswer
        // For a wrong answer the first choice whose text differs is clicked; first() throws when
        // no choice matches.
        choices.first { (it.text == correctAnswer) == right }.performClick()
    }

    private fun chequePrize(): CharSequence = (screen() as CheckFragment).binding.prizeText.text

    @Test
    fun introShowsAboutAndGoesHomeOnTap() {
        val intro = screen() as IntroFragment
        assertEquals(activity.getString(R.string.about), intro.binding.aboutText.text)
        home()
    }

    @Test
    fun homeListsTheCategoriesBesideAboutAndImages() {
        val binding = home().binding
        idle()
        assertEquals(activity.getString(R.string.about), binding.aboutText.text)
        // The spinner holds Answer items: a prompt at position 0, then the two category names.
        assertEquals(listOf("اختر الفئات", "جغرافيا", "علوم"),
            (0 until binding.categorySpinner.count).map { (binding.categorySpinner.getItemAtPosition(it) as Answer).text })
        idle(2)
        assertEquals(1f, binding.imageView3.alpha)
    }

    @Test
    fun checkboxesMarkTheirCategoryAndKeepStateWhenRebound() {
        home()
        assertEquals(View.GONE, row(0).binding.checkBox.visibility)
        val science = row(2)
        science.binding.checkBox.isChecked = true
        assertEquals(1, viewModel.answers.value!![2].selected)
        // Rebinding the same view to position 1 clears its box and back to 2 restores it, so the
        // checked state follows the position, not the view.
        row(1, science.root)
        idle()
        assertFalse(science.binding.checkBox.isChecked)
        row(2, science.root)
        idle()
        assertTrue(science.binding.checkBox.isChecked)
    }

    @Test
    fun startingDrawsShuffledQuestionsOfTheChosenCategoriesAfterTheWelcome() {
        start(category = 1)
        assertEquals(16, viewModel.answerList.size)
        assertTrue(viewModel.answerList.all { it.category == "جغرافيا" })
        // The bundled data holds each right answer as choice A.
        assertTrue(viewModel.answerList.all { it.correctAnswer in listOf(it.choiceA, it.choiceB, it.choiceC, it.choiceD) })
        // Not every right answer is still choice A, so the choices were shuffled after loading.
        assertFalse(viewModel.answerList.all { it.correctAnswer == it.choiceA })
        val blank = viewModel.answerList.single { it.text.startsWith("يفصل مضيق") }
        // A fill-in question keeps its trailing spaces, so question texts are not trimmed.
        assertTrue(blank.text.endsWith("و    "))
        assertNull(viewModel.currentQuestion.value)
        idle(2)
        assertSame(viewModel.answerList[0], viewModel.currentQuestion.value)
    }

    @Test
    fun aQuestionFillsItsChoicesInOrderThenUnlocksAndTheClockTicks() {
        val game = start()
        idle(2)
        val question = viewModel.answerList[0]
        assertEquals(question.text, game.questionText.text)
        assertEquals(listOf(question.choiceA, "", "", ""), game.choices.map { it.text })
        assertFalse(game.choices[0].isEnabled)
        // Choices fill one at a time and all four unlock four seconds later, six after the start,
        // which is what play() waits.
        idle(4)
        assertEquals(listOf(question.choiceA, question.choiceB, question.choiceC, question.choiceD), game.choices.map { it.text })
        assertTrue(game.choices.all { it.isEnabled })
        val seconds = game.timerText.text.toString().toInt()
        idle(10)
        // The timer shows whole seconds counting down, e.g. s becomes s - 10 after ten seconds.
        assertEquals("${seconds - 10}", game.timerText.text)
    }

    @Test
    fun aRightAnswerClimbsALevelAndAWrongOneEndsOnTheCheque() {
        val game = play()
        game.answer(right = true)
        idle()
        assertEquals("100 ريال سعودي  ", game.prizeText.text)
        assertEquals(R.drawable.prize1, shadowOf(game.prizeImage.drawable).createdFromResId)
        idle(11)
        assertSame(viewModel.answerList[1], viewModel.currentQuestion.value)
        game.answer(right = false)
        idle(5)
        // Five seconds after a wrong answer the play screen remains; one more and the cheque holds
        // the prize already won.
        assertTrue(screen() is PlayFragment)
        idle(1)
        assertEquals("100 ريال سعودي  ", chequePrize())
    }

    @Test
    fun theClockRunningOutEndsOnTheCheque() {
        play()
        idle(50)
        // Fifty seconds after the question opens the game still runs; six more and the cheque
        // shows the zero prize.
        assertTrue(screen() is PlayFragment)
        idle(6)
        assertEquals("0 ريال سعودي", chequePrize())
    }

    @Test
    fun fiftyFiftyRemovesTwoWrongChoicesOnce() {
        val game = play()
        game.fiftyFiftyButton.performClick()
        idle(1)
        val correctAnswer = viewModel.currentQuestion.value!!.correctAnswer
        val shown = game.choices.map { it.text.toString() }.filter { it.isNotEmpty() }
        assertEquals(2, shown.size)
        assertTrue(correctAnswer in shown)
        assertFalse(game.fiftyFiftyButton.isEnabled)
    }

    @Test
    fun extraTimeAddsThirtySecondsOnce() {
        val game = play()
        idle(10)
        val seconds = game.timerText.text.toString().toInt()
        game.extraTimeButton.performClick()
        assertEquals(seconds + 30, viewModel.timerSecondsLive.value)
        idle()
        assertFalse(game.extraTimeButton.isEnabled)
        idle(seconds + 20L)
        // Twenty seconds past the old remaining time the game still runs, so the added time is
        // counting down.
        assertTrue(screen() is PlayFragment)
    }

    @Test
    fun skipReplacesTheQuestionWithTheSpareOnce() {
        val game = play()
        game.skipButton.performClick()
        idle(6)
        assertSame(viewModel.answerList.last(), viewModel.currentQuestion.value)
        assertEquals(viewModel.answerList.last().text, game.questionText.text)
        assertFalse(game.skipButton.isEnabled)
    }

    @Test
    fun withdrawingEndsWithThePrizeWonSoFar() {
        val game = play()
        game.answer(right = true)
        idle(11)
        game.withdrawButton.performClick()
        idle()
        assertEquals("100 ريال سعودي  ", chequePrize())
    }

    @Test
    fun fifteenRightAnswersWinTheTopPrize() {
        val game = play()
        repeat(15) {
            game.answer(right = true)
            // Eleven seconds after each right answer carries the game to the next level.
            idle(11)
        }
        assertEquals("مليون ريال سعودي  ", chequePrize())
    }

    @Test
    fun theChequeIsInjectedWithTheViewModel() {
        viewModel.prizeTextData.value = "500 ريال سعودي  "
        activity.show(CheckFragment())
        idle()
        // The cheque shows a prize set before it existed, so it reads the activity's view model
        // rather than a new one.
        assertSame(viewModel, (screen() as CheckFragment).viewModel)
        assertEquals("500 ريال سعودي  ", chequePrize())
    }

    @Test
    fun leavingReleasesThePlayerAndStopsTheTimerAndCoroutines() {
        play()
        val player = viewModel.media.player
        val viewModel = viewModel
        controller.pause().stop().destroy()
        // Leaving releases the player to END, cancels the view model's scope, freezes the timer
        // through a minute and resets selectedIndex to -1.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertFalse(viewModel.scope!!.isActive)
        val seconds = viewModel.timerSecondsLive.value
        idle(60)
        assertEquals(seconds, viewModel.timerSecondsLive.value)
        assertEquals(-1, viewModel.selectedIndex.value)
    }
}
