/*
 * Screen of three buttons that each open a leaderboard for one difficulty level. It inflates the
 * fragment_difficulty layout and takes its Easy, Medium and Hard buttons, styles them alike and
 * makes itself their click handler. A click picks the matching leaderboard id from
 * EndGameFragment, builds an Intent from the shared MainActivity.apiClient and starts it for a
 * result. Nothing is launched while MainActivity.apiClient.c() returns false.
 */
package com.ralrovan.mathgame;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.material.widget.PaperButtonWhite;

public class HighScoresFragment extends Fragment implements View.OnClickListener {

        public static int difficulty = 0;

        PaperButtonWhite easyButton;
        PaperButtonWhite mediumButton;
        PaperButtonWhite hardButton;

        @Override
        public void onClick(View view) {
            // Buttons are told apart by view id, and an id other than the three falls through and
            // does nothing. All three launches use request code 100, so a result cannot be traced
            // back to its level by that code.
            switch (view.getId()) {
                case R.id.btnEasy:
                    if (MainActivity.apiClient.c()) {
                        Intent showEasyScoresIntent = com.google.android.gms.games.c.j
                                .a(MainActivity.apiClient,
                                        EndGameFragment.easyLeaderboardId);
                        startActivityForResult(showEasyScoresIntent, 100);
                    }
                    break;
                case R.id.btnMedium:
                    if (MainActivity.apiClient.c()) {
                        Intent showMediumScoresIntent = com.google.android.gms.games.c.j
                                .a(MainActivity.apiClient,
                                        EndGameFragment.mediumLeaderboardId);
                        startActivityForResult(showMediumScoresIntent, 100);
                    }
                    break;
                case R.id.btnHard:
                    if (MainActivity.apiClient.c()) {
                        Intent showHardScoresIntent = com.google.android.gms.games.c.j
                                .a(MainActivity.apiClient,
                                        EndGameFragment.hardLeaderboardId);
                        startActivityForResult(showHardScoresIntent, 100);
                    }
                    break;
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the fragment returns the view and lets its container
            // host it, instead of having the inflater add it.
            View rootView = inflater.inflate(R.layout.fragment_difficulty, container,
                    false);

            easyButton = rootView.findViewById(R.id.btnEasy);
            mediumButton = rootView.findViewById(R.id.btnMedium);
            hardButton = rootView.findViewById(R.id.btnHard);

            // All three buttons get the same txt_answer size, read as a pixel dimension, and the
            // same md_blue_500 text colour.
            easyButton.setTextSize(getResources().getDimensionPixelSize(R.dimen.txt_answer));
            mediumButton.setTextSize(getResources().getDimensionPixelSize(R.dimen.txt_answer));
            hardButton.setTextSize(getResources().getDimensionPixelSize(R.dimen.txt_answer));

            easyButton.setTextColor(getResources().getColor(R.color.md_blue_500));
            mediumButton.setTextColor(getResources().getColor(R.color.md_blue_500));
            hardButton.setTextColor(getResources().getColor(R.color.md_blue_500));

            // One handler serves all three buttons; onClick tells them apart by view id.
            easyButton.setOnClickListener(this);
            mediumButton.setOnClickListener(this);
            hardButton.setOnClickListener(this);

            return rootView;
        }
    }
