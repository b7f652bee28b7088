/*
 * Main menu fragment. New Game and High Scores each replace the frame_container content with a new
 * DifficultyFragment or HighScoresFragment, play a slide animation and push the change on the back
 * stack, so Back returns to this menu. Exit finishes the hosting activity. onCreateView inflates
 * fragment_home, styles the three buttons alike and makes this fragment their shared click
 * handler.
 */
package com.ralrovan.mathgame;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.material.widget.PaperButtonWhite;

public class HomeFragment extends Fragment implements View.OnClickListener {

        PaperButtonWhite newGameButton;
        PaperButtonWhite highScoresButton;
        PaperButtonWhite exitButton;

        @Override
        public void onClick(View view) {
            // Buttons are told apart by view id, and any other id falls through and does nothing.
            switch (view.getId()) {
                case R.id.btnNewGame:
                    Fragment newGameFragment = new DifficultyFragment();

                    if (newGameFragment != null) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager
                                .beginTransaction();
                        // Custom animations apply only to operations added after them, so they
                        // come before replace: enter_from_left plays on the new screen and
                        // exit_to_right on this one.
                        fragmentTransaction.setCustomAnimations(
                                R.anim.enter_from_left, R.anim.exit_to_right);
                        fragmentTransaction.replace(R.id.frame_container,
                                newGameFragment, "");
                        // Each branch names its back-stack entry differently; a pop with a null
                        // name and the inclusive flag, as the go-home handler uses, still clears
                        // it.
                        fragmentTransaction.addToBackStack("DifficultyFragment");
                        fragmentTransaction.commit();
                        // Runs the commit now, so the new fragment is attached before onClick
                        // returns.
                        fragmentManager.executePendingTransactions();
                    }
                    break;
                case R.id.btnHighScores:
                    Fragment highScoresFragment = new HighScoresFragment();

                    if (highScoresFragment != null) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager
                                .beginTransaction();
                        fragmentTransaction.setCustomAnimations(
                                R.anim.enter_from_left, R.anim.exit_to_right);
                        fragmentTransaction.replace(R.id.frame_container,
                                highScoresFragment, "");
                        fragmentTransaction.addToBackStack("HighScoresForDifficultyFragment");
                        fragmentTransaction.commit();
                        fragmentManager.executePendingTransactions();
                    }
                    break;
                case R.id.btnExit:
                    // Finishes the activity directly instead of popping the back stack, so the
                    // whole app screen closes at once.
                    getActivity().finish();
                    break;
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false; the fragment returns the view for its container to host.
            View rootView = inflater.inflate(R.layout.fragment_home, container,
                    false);

            newGameButton = rootView.findViewById(R.id.btnNewGame);
            highScoresButton = rootView.findViewById(R.id.btnHighScores);
            exitButton = rootView.findViewById(R.id.btnExit);

            // Same txt_answer pixel size and md_blue_500 colour as the high-scores buttons,
            // applied to all three.
            newGameButton.setTextSize(getResources().getDimensionPixelSize(R.dimen.txt_answer));
            highScoresButton.setTextSize(getResources().getDimensionPixelSize(R.dimen.txt_answer));
            exitButton.setTextSize(getResources().getDimensionPixelSize(R.dimen.txt_answer));

            newGameButton.setTextColor(getResources().getColor(R.color.md_blue_500));
            highScoresButton.setTextColor(getResources().getColor(R.color.md_blue_500));
            exitButton.setTextColor(getResources().getColor(R.color.md_blue_500));

            newGameButton.setOnClickListener(this);
            highScoresButton.setOnClickListener(this);
            exitButton.setOnClickListener(this);

            return rootView;
        }
    }
