package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the material widget library's white paper button, which no registry serves: a
 * plain button that shows its text, colour and size and takes clicks.
 */
public class PaperButtonWhite extends Button {

    public PaperButtonWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
