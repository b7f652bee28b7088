package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' games API, kept under the names the app calls, which no registry
 * serves. Its leaderboards j keep the best score submitted to each one on this device.
 */
public final class c {
    public static final Leaderboards j = new Leaderboards();

    public static class Leaderboards {
        final Map<String, Long> bestScores = new HashMap<>();

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            // Ignores the client and keeps scores in memory, not on Play Games servers.
            bestScores.merge(leaderboardId, score, Math::max);
        }

        /** The intent that shows a leaderboard: its id and the best score submitted to it. */
        public Intent a(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                    .putExtra("leaderboardId", leaderboardId)
                    .putExtra("score", bestScores.get(leaderboardId));
        }
    }
}
