/*
 * Dialog button handler that leaves the current screen for home: it empties the back stack, shows
 * a new HomeFragment as its only entry, and then dismisses the dialog.
 */
package com.ralrovan.mathgame;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

class GoHomeClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    GoHomeClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        // A null name with the inclusive flag pops every back-stack entry, so Back from home
        // cannot return to the screens it replaced.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        Fragment homeFragment = new HomeFragment();
        if (homeFragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.replace(R.id.frame_container,
                    homeFragment, "");
            fragmentTransaction.addToBackStack("HomeFragment");
            fragmentTransaction
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            fragmentTransaction.commit();
            // Runs the queued pop and replace now rather than on a later loop, so both take effect
            // before the dialog is dismissed.
            fragmentManager.executePendingTransactions();
        }
        dialog.dismiss();
    }
}
