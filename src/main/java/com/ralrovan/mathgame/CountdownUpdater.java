/*
 * One UI-thread tick of the game countdown: while the shared running flag is set, it shows and
 * then decrements the fragment's timeLimit, and at zero it clears the back stack and opens
 * EndGameFragment with the fragment's score.
 */
package com.ralrovan.mathgame;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

class CountdownUpdater implements Runnable {
    final CountdownTask task;

    CountdownUpdater(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // While the flag is false nothing changes, so the countdown pauses with timeLimit held.
        if (GameFragment.gameRunning) {
            if (task.fragment.timeLimit == 0) {
                // Time is up, end the game
                FragmentManager fragmentManager = task.fragment.getFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                // The score goes through a static field, set before the end screen is created.
                EndGameFragment.score = task.fragment.score;

                Fragment endGameFragment = new EndGameFragment();

                if (endGameFragment != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.setCustomAnimations(
                            R.anim.enter_from_left, R.anim.exit_to_right);
                    fragmentTransaction.replace(R.id.frame_container,
                            endGameFragment, "");
                    fragmentTransaction.addToBackStack("EndGameFragment");
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    fragmentTransaction.commit();
                    fragmentManager.executePendingTransactions();
                }
            }

            // Update timer text
            task.fragment.timeText.setText(task.fragment.timeLimit + "");
            // Runs after the zero check: from 3 the text shows 3, 2, 1, 0, the end screen opens on
            // the 0 tick, and timeLimit then drops to -1, which the equality test no longer
            // matches.
            task.fragment.timeLimit--;
        }
    }
}
