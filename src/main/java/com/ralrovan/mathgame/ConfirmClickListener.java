/*
 * Dialog button handler that resumes the game by setting the shared GameFragment.gameRunning flag
 * to true and then dismisses the dialog it was built with.
 */
package com.ralrovan.mathgame;

import android.app.Dialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ConfirmClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        GameFragment.gameRunning = true;
        dialog.dismiss();
    }
}
