/*
 * A plain AppCompatTextView subclass with only the XML constructor, so it is created by inflating
 * layouts.
 */
package com.braletro.rubikscube.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for long manual titles.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
