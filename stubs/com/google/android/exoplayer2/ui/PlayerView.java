// Stands in for ExoPlayer's PlayerView: plain stand-in, a FrameLayout that holds its player and draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import g.h.b.b.o1;

public class PlayerView extends FrameLayout {
    public o1 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(o1 player) {
        this.player = player;
    }
}
