/*
 * GameFragment.onClick schedules this 500 ms after an answer. run() does no work itself: it posts
 * a NextQuestionUpdater to the UI thread, and the updater reaches the fragment through this task's
 * gameFragment field.
 */
package com.ralrovan.mathgame;

import java.util.TimerTask;

/**
 * Fires on the Timer's background thread after an answer, and hands the next question to the UI
 * thread.
 */
public class NextQuestionTask extends TimerTask {
    final GameFragment gameFragment;

    public NextQuestionTask(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public void run() {
        gameFragment.getActivity().runOnUiThread(new NextQuestionUpdater(this));
    }
}
