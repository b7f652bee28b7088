/*
 * Shows the score and submits it when its view is created. It reads two statics: its own score,
 * which must already hold the result, and HighScoresFragment.difficulty, which picks the
 * leaderboard.
 */
package com.ralrovan.mathgame;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the final score and submits it to the leaderboard of the difficulty that was played.
 */
public class EndGameFragment extends Fragment {

        /**
         * Read only once, in onCreateView, so a later change does not update a screen that is
         * already showing.
         */
        public static int score = 0;
        public static String easyLeaderboardId = "leaderboard_easy";
        public static String mediumLeaderboardId = "leaderboard_medium";
        public static String hardLeaderboardId = "leaderboard_hard";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_end_game, container,
                    false);
            ((TextView) rootView.findViewById(R.id.txtScore)).setText("Score: " + score);

            // When apiClient.c() is false, the score is shown but never submitted or kept for
            // later.
            if (MainActivity.apiClient.c()) {
                // The order matches difficulty 0, 1, 2, so hard (2) submits to hardLeaderboardId;
                // a difficulty outside 0–2 would throw ArrayIndexOutOfBoundsException.
                String[] leaderboardIds = {easyLeaderboardId, mediumLeaderboardId, hardLeaderboardId};
                com.google.android.gms.games.c.j.submitScore(MainActivity.apiClient,
                        leaderboardIds[HighScoresFragment.difficulty], score);
            }
            return rootView;
        }
    }
