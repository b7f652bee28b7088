/*
 * Dialog key handler that resumes the game by setting the shared running flag and closes the
 * dialog when Back is released.
 */
package com.ralrovan.mathgame;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final MainActivity activity;

    BackKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean keyResult = false;
        // Only the release of a Back press that was not cancelled counts; the press itself and
        // every other key return false, so the dialog's default handling still applies to them.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_UP)
                && !event.isCanceled()) {
            keyResult = true;
            GameFragment.gameRunning = true;
            dialog.dismiss();
        }
        return keyResult;
    }
}
