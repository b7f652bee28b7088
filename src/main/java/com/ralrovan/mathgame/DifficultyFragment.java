/*
 * Stores the chosen level in the static HighScoresFragment.difficulty and then swaps a new
 * GameFragment into frame_container on the back stack. GameFragment and EndGameFragment read that
 * static later, so it must be set before the transaction runs.
 */
package com.ralrovan.mathgame;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

/**
 * Shows the same three buttons as HighScoresFragment, but each one starts a game at its
 * difficulty.
 */
public class DifficultyFragment extends HighScoresFragment {

        @Override
        public void onClick(View view) {
            // A click from any other view leaves difficulty at its previous value and still starts
            // a game.
            switch (view.getId()) {
                case R.id.btnEasy:
                    difficulty = 0;
                    break;
                case R.id.btnMedium:
                    difficulty = 1;
                    break;
                case R.id.btnHard:
                    difficulty = 2;
                    break;
            }
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.setCustomAnimations(
                    R.anim.enter_from_left, R.anim.exit_to_right);
            fragmentTransaction.replace(R.id.frame_container,
                    new GameFragment(), "");
            // Because the game is on the back stack, one pop returns to this screen; the test pops
            // twice to get back to Home.
            fragmentTransaction.addToBackStack("GameFragment");
            fragmentTransaction.commit();
            // Runs the replace at once, so the GameFragment is in frame_container when onClick
            // returns, which the tests' startGame relies on.
            fragmentManager.executePendingTransactions();
        }
    }
