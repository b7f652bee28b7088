package com.ralrovan.mathgame;

/**
 * Shows the next question, then re-enables the answer buttons, in that order.
 */
class GameTickRunnable implements Runnable {
    final NextQuestionTask host;

    GameTickRunnable(NextQuestionTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.gameFragment.loadNextQuestion(host.gameFragment.appContext);
        host.gameFragment.enableAnswers();
    }
}
