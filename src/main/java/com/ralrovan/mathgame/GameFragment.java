/*
 * Runs one timed round. onCreateView finds the four answer buttons, sets the shared gameRunning
 * flag, shows the first question and starts a one-second countdown on timer. A click scores,
 * colours and locks the buttons, then schedules NextQuestionTask on the same timer; that task
 * reaches the UI thread through NextQuestionUpdater, which loads the next question and unlocks the
 * buttons. onDestroyView cancels the timer, and a cancelled Timer takes no more tasks, so every
 * game needs a new fragment.
 */
package com.ralrovan.mathgame;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.material.widget.PaperButtonWhite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;

/**
 * One game against the clock: a question at the chosen difficulty and four answers, one right.
 */
public class GameFragment extends Fragment implements View.OnClickListener {

        /**
         * Each character's index is the operation number used in loadNextQuestion: plus, minus,
         * then the multiplication and division signs.
         */
        static final String OPERATIONS = "+-\u00d7\u00f7";

        /**
         * Static, so MainActivity's pause dialog can clear it; the test shows the countdown stands
         * still while it is false.
         */
        static boolean gameRunning = false;

        /**
         * Seconds left; the tests show each CountdownTask run lowers it by one, and that reaching
         * 0 ends the game.
         */
        int timeLimit = 60;
        int score = 0;
        int rightAnswer;
        TextView timeText;
        TextView questionText;
        PaperButtonWhite[] answerButtons = new PaperButtonWhite[4];
        Context appContext;
        final Timer timer = new Timer();
        final Random random = new Random();

        @Override
        public void onClick(View view) {
            PaperButtonWhite answerButton = (PaperButtonWhite) view;
            // The match is made on the text, so it relies on the button showing exactly the
            // integer string, for example "-4".
            boolean right = answerButton.getText().toString().equals(rightAnswer + "");
            if (right) {
                score++;
            }
            // Locking all four buttons stops a second click from scoring again before the next
            // question loads.
            for (PaperButtonWhite button : answerButtons) {
                button.setEnabled(false);
            }
            answerButton.setTextColor(getResources().getColor(
                    right ? R.color.md_green_500 : R.color.md_red_500));
            // The colour stays on show for a moment before the next question.
            timer.schedule(new NextQuestionTask(this), 500);
        }

        void loadNextQuestion(Context context) {
            // Harder levels add operations and take larger numbers.
            int level = HighScoresFragment.difficulty;
            // Level 0 picks from + and -, level 1 adds ×, and level 2 adds ÷, since nextInt(level
            // + 2) returns 0 to level + 1.
            int operation = random.nextInt(level + 2);
            // Operands run from 1 to 10 × (level + 1), so on hard both are between 1 and 30.
            int a = 1 + random.nextInt(10 * (level + 1));
            int b = 1 + random.nextInt(10 * (level + 1));
            // The index matches OPERATIONS. Subtraction can give zero or a negative answer, for
            // example 3 - 7 = -4.
            int[] results = {a + b, a - b, a * b, a};
            rightAnswer = results[operation];
            // A division is asked as a product over one of its factors, so it comes out whole.
            questionText.setText((operation == 3 ? a * b : a) + " "
                    + OPERATIONS.charAt(operation) + " " + b);

            List<Integer> answers = new ArrayList<>();
            answers.add(rightAnswer);
            // Wrong answers lie within ten of the right one, and contains() rejects repeats, so
            // the four values are distinct. The loop always ends because 20 other values are
            // possible; a right answer of 12 draws from 2 to 22, skipping 12.
            while (answers.size() < answerButtons.length) {
                int wrongAnswer = rightAnswer + random.nextInt(21) - 10;
                if (!answers.contains(wrongAnswer)) {
                    answers.add(wrongAnswer);
                }
            }
            // Without the shuffle, the right answer would always be on the first button.
            Collections.shuffle(answers, random);
            for (int i = 0; i < answerButtons.length; i++) {
                answerButtons[i].setText(answers.get(i) + "");
                // Turns the green or red colour left by the last click back to blue.
                answerButtons[i].setTextColor(context.getResources().getColor(R.color.md_blue_500));
            }
        }

        /**
         * NextQuestionUpdater calls this only after loadNextQuestion, so a click can never land on
         * the previous question's answers.
         */
        void enableAnswers() {
            for (PaperButtonWhite button : answerButtons) {
                button.setEnabled(true);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_game, container,
                    false);
            // Kept so that NextQuestionUpdater can later pass the same context to
            // loadNextQuestion.
            appContext = getActivity().getApplicationContext();

            timeText = rootView.findViewById(R.id.txtTime);
            questionText = rootView.findViewById(R.id.txtQuestion);
            int[] answerIds = {R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3, R.id.btnAnswer4};
            for (int i = 0; i < answerButtons.length; i++) {
                answerButtons[i] = rootView.findViewById(answerIds[i]);
                answerButtons[i].setTextSize(getResources().getDimensionPixelSize(R.dimen.txt_answer));
                answerButtons[i].setOnClickListener(this);
            }

            // Set before the countdown is scheduled, so the first tick is counted.
            gameRunning = true;
            loadNextQuestion(appContext);
            // The first tick runs at once and then every 1000 ms. NextQuestionTask shares this
            // timer's single thread, so the two kinds of task never run at the same time.
            timer.schedule(new CountdownTask(this), 0, 1000);
            return rootView;
        }

        @Override
        public void onDestroyView() {
            // The tasks call getActivity(), which is null once the fragment is gone.
            timer.cancel();
            super.onDestroyView();
        }
    }
