/*
 * Timer task that, on each tick, posts a CountdownUpdater to the fragment's UI thread, because the
 * timer's own thread must not touch views.
 */
package com.ralrovan.mathgame;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    final GameFragment fragment;

    public CountdownTask(GameFragment targetFragment) {
        this.fragment = targetFragment;
    }

    @Override
    public void run() {
        fragment.getActivity().runOnUiThread(new CountdownUpdater(this));
    }
}
