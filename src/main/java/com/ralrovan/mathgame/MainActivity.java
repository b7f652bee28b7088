/*
 * Holds the one static GoogleApiClient that the fragments use; it is connected in onStart and
 * disconnected in onStop. Back during a game is taken over: gameRunning is cleared and a pause
 * dialog opens, and its resume and home listeners either restart the game or leave it.
 */
package com.ralrovan.mathgame;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The app's only activity. Every screen is a fragment in frame_container.
 */
public class MainActivity extends Activity {

    /**
     * Static and replaced in every onCreate, so the fragments always reach the client of the
     * current activity.
     */
    public static GoogleApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The new client stays disconnected until onStart.
        apiClient = new GoogleApiClient();
        // Home is not on the back stack, so clearing the back stack returns to it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.frame_container, new HomeFragment(), "").commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    protected void onStop() {
        apiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().findFragmentById(R.id.frame_container) instanceof GameFragment) {
            // Back during a game freezes the clock and shows the pause dialog.
            GameFragment.gameRunning = false;
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_pause);
            // Touches outside the dialog cannot close it while the clock is stopped; Back goes to
            // BackKeyListener, which the test shows resumes the game.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.btnResume)
                    .setOnClickListener(new ConfirmClickListener(this, dialog));
            dialog.findViewById(R.id.btnHome)
                    .setOnClickListener(new GoHomeClickListener(this, dialog));
            dialog.setOnKeyListener(new BackKeyListener(this));
            dialog.show();
        } else {
            // On any other screen, Back pops the back stack, or finishes the activity at Home.
            super.onBackPressed();
        }
    }
}
