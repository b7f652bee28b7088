/*
 * Drives the whole app under Robolectric. Each test builds MainActivity with setup(), finds the
 * fragment in frame_container and clicks views by id, then reads the fragments' package-private
 * fields directly. The tests never wait for timer tasks; they call NextQuestionTask and
 * CountdownTask run() themselves on the test thread, so results do not depend on timing.
 * difficulty, gameRunning, the apiClient and the c.j scores are static and outlive a single test.
 */
package com.ralrovan.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.gms.games.c;
import com.material.widget.PaperButtonWhite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MathGameTest {
    /**
     * The index of each button is the difficulty it sets: 0 easy, 1 medium, 2 hard.
     */
    static final int[] DIFFICULTY_BUTTONS = {R.id.btnEasy, R.id.btnMedium, R.id.btnHard};

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() {
        // setup() runs create, start and resume, so the apiClient is connected and Home is shown
        // before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // onStop disconnects the static apiClient, and destroying the activity also destroys a
        // shown GameFragment's view, which cancels its timer.
        controller.pause().stop().destroy();
    }

    Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    TextView click(int id) {
        // Searches only the view of the fragment shown now, so each click must target the current
        // screen.
        TextView view = shown().getView().findViewById(id);
        view.performClick();
        return view;
    }

    GameFragment startGame(int difficultyButton) {
        // Relies on both clicks changing screens before they return, so shown() is already the new
        // GameFragment.
        click(R.id.btnNewGame);
        click(difficultyButton);
        return (GameFragment) shown();
    }

    /** The answer buttons that show the result of the question on screen. */
    static List<PaperButtonWhite> rightButtons(GameFragment game) {
        // The question reads "a op b" with single spaces. For "12 ÷ 4" the parts are 12, ÷ and 4,
        // and because a division shows the product first, a / b gives 3, the right answer.
        String[] parts = game.questionText.getText().toString().split(" ");
        int a = Integer.parseInt(parts[0]);
        int b = Integer.parseInt(parts[2]);
        int[] results = {a + b, a - b, a * b, a / b};
        String right = results[GameFragment.OPERATIONS.indexOf(parts[1])] + "";
        List<PaperButtonWhite> found = new ArrayList<>();
        // Returns every button that matches, so a test can assert that exactly one does.
        for (PaperButtonWhite button : game.answerButtons) {
            if (button.getText().toString().equals(right)) {
                found.add(button);
            }
        }
        return found;
    }

    @Test
    public void launchShowsHomeAndExitFinishes() {
        assertTrue(shown() instanceof HomeFragment);
        assertEquals("New Game", ((TextView) shown().getView().findViewById(R.id.btnNewGame)).getText());
        // Checks the text on the returned view after the click, which also finishes the activity.
        assertEquals("Exit", click(R.id.btnExit).getText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachDifficultyOpensItsGameWithOneRightAnswer() {
        for (int level = 0; level < 3; level++) {
            GameFragment game = startGame(DIFFICULTY_BUTTONS[level]);
            assertEquals(level, HighScoresFragment.difficulty);
            // Fifty random questions per level give many chances to break a bound.
            for (int n = 0; n < 50; n++) {
                game.loadNextQuestion(game.appContext);
                String[] parts = game.questionText.getText().toString().split(" ");
                // Easy takes + and - up to 10, medium adds x up to 20, hard adds / up to 30.
                assertTrue(GameFragment.OPERATIONS.indexOf(parts[1]) <= level + 1);
                // Only b is checked, because a division shows a × b first, which can reach 900 on
                // hard.
                assertTrue(Integer.parseInt(parts[2]) <= 10 * (level + 1));
                // Exactly one match shows that no wrong answer ever equals the right one.
                assertEquals(1, rightButtons(game).size());
            }
            // The first pop leaves the game and the second leaves the difficulty screen, so the
            // next startGame finds btnNewGame on Home.
            activity.getFragmentManager().popBackStackImmediate();
            activity.getFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void answersScoreOnlyWhenRightAndWaitForTheNextQuestion() {
        GameFragment game = startGame(R.id.btnEasy);
        PaperButtonWhite right = rightButtons(game).get(0);
        right.performClick();
        assertEquals(1, game.score);
        assertEquals(activity.getColor(R.color.md_green_500), right.getCurrentTextColor());
        for (PaperButtonWhite button : game.answerButtons) {
            assertFalse(button.isEnabled());
        }

        // runOnUiThread runs at once when called on the UI thread, so the updater has finished
        // before this returns.
        new NextQuestionTask(game).run();
        for (PaperButtonWhite button : game.answerButtons) {
            assertTrue(button.isEnabled());
            assertEquals(activity.getColor(R.color.md_blue_500), button.getCurrentTextColor());
        }
        // Takes the first button, or the second when the first one is right.
        PaperButtonWhite wrong = game.answerButtons[0] == rightButtons(game).get(0)
                ? game.answerButtons[1] : game.answerButtons[0];
        wrong.performClick();
        // A wrong answer leaves the score at 1.
        assertEquals(1, game.score);
        assertEquals(activity.getColor(R.color.md_red_500), wrong.getCurrentTextColor());
    }

    @Test
    public void countdownStandsStillWhilePausedAndEndsWithTheScoreOnTheLeaderboard() {
        GameFragment game = startGame(R.id.btnHard);
        int before = game.timeLimit;
        new CountdownTask(game).run();
        assertEquals(before - 1, game.timeLimit);
        // After one tick the text shows the value from before the decrement: 60 while timeLimit is
        // 59.
        assertEquals(before + "", game.timeText.getText().toString());
        GameFragment.gameRunning = false;
        new CountdownTask(game).run();
        // With gameRunning false the tick changes nothing.
        assertEquals(before - 1, game.timeLimit);
        // Restored so that the final tick runs and ends the game.
        GameFragment.gameRunning = true;

        rightButtons(game).get(0).performClick();
        // At zero, the next tick ends the game and brings up EndGameFragment, which reads the
        // score of 1.
        game.timeLimit = 0;
        new CountdownTask(game).run();
        // Clicking txtScore only fetches the TextView from the end screen.
        assertEquals("Score: 1", click(R.id.txtScore).getText().toString());
        // c.j.a returns the best score submitted to the hard board as a long extra.
        Intent leaderboard = c.j.a(MainActivity.apiClient, EndGameFragment.hardLeaderboardId);
        assertEquals(1, leaderboard.getLongExtra("score", 0));
        // Robolectric's shadow turns Activity's own Back into finish(); Back pops the stack.
        activity.getFragmentManager().popBackStackImmediate();
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void backPausesTheGameUntilResumedOrLeftForHome() {
        startGame(R.id.btnMedium);
        // Calls the activity's override directly to open the pause dialog.
        activity.onBackPressed();
        assertFalse(GameFragment.gameRunning);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnResume).performClick();
        assertTrue(GameFragment.gameRunning);
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so this Back goes to its key listener, which resumes the
        // game just as btnResume does.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(GameFragment.gameRunning);
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnHome).performClick();
        assertTrue(shown() instanceof HomeFragment);
        // GoHomeClickListener leaves its own HomeFragment entry as the only one.
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void highScoresOpenEachLeaderboardOnlyWhenConnected() {
        // These buttons belong to HighScoresFragment, so they open leaderboards instead of
        // starting a game.
        click(R.id.btnHighScores);
        String[] leaderboardIds = {EndGameFragment.easyLeaderboardId,
                EndGameFragment.mediumLeaderboardId, EndGameFragment.hardLeaderboardId};
        for (int level = 0; level < 3; level++) {
            click(DIFFICULTY_BUTTONS[level]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only its
            // own.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(leaderboardIds[level], started.getStringExtra("leaderboardId"));
        }
        // Disconnects the shared client directly, undoing the connect that setup() made.
        MainActivity.apiClient.disconnect();
        click(R.id.btnEasy);
        // Nothing is started while the client is disconnected.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
