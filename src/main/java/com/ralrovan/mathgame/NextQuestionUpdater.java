/*
 * Posted to the UI thread by NextQuestionTask, it reaches the fragment through that task instead
 * of holding its own reference.
 */
package com.ralrovan.mathgame;

/**
 * Shows the next question, then re-enables the answer buttons, in that order.
 */
class NextQuestionUpdater implements Runnable {
    final NextQuestionTask task;

    NextQuestionUpdater(NextQuestionTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.gameFragment.loadNextQuestion(task.gameFragment.appContext);
        task.gameFragment.enableAnswers();
    }
}
