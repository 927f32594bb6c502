/*
 * Holds the lyric lines and the index of the current line, and draws each line one line-height
 * apart so the current line sits on the view's centre. updateTime picks the current line from a
 * play time, while updateCurrentLine sets it directly. Each change triggers a redraw.
 */
package com.cybetra.vipsing.widget.lrc.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.widget.lrc.model.LrcLine;

import java.util.List;

/**
 * Lyric view: the lines stacked around the vertical centre, the current line highlighted and
 * centred.
 */
public class LrcView extends View {

    /**
     * updateTime finds the right line only when the lines are in time order.
     */
    public List<LrcLine> lrcLines;
    /** Play position in milliseconds. */
    public long currentTime;
    /** 0 when idle; other values while the user drags the lyrics (no syncing then). */
    public int state = 0;
    /**
     * An index into lrcLines; setLrc resets it to 0.
     */
    public int currentLine;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the text size. 14sp at density 3 is 42px, so lines sit 84px apart.
     */
    private final float lineHeight;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(Color.WHITE);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(Color.parseColor("#FF7E00"));
        currentPaint.setTextAlign(Paint.Align.CENTER);
        lineHeight = textSize * 2;
    }

    public void setLrc(List<LrcLine> lines) {
        lrcLines = lines;
        currentLine = 0;
        invalidate();
    }

    /** Makes line index the current one. */
    public void updateCurrentLine(int index, boolean fromUser) {
        // fromUser is not used here. A redraw happens only when the index changes.
        if (index != currentLine) {
            currentLine = index;
            invalidate();
        }
    }

    /** Moves to the line playing at time (ms). */
    public void updateTime(long time, boolean fromUser) {
        currentTime = time;
        // Stays 0 when the time is before every line, so the first line is shown as current.
        int index = 0;
        if (lrcLines != null) {
            for (int i = 0; i < lrcLines.size(); i++) {
                // Keeps the last line that has started. For lines at 0, 5000 and 9000 ms, a time
                // of 6000 gives index 1.
                if (lrcLines.get(i).time <= time) {
                    index = i;
                }
            }
        }
        currentLine = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lrcLines == null || lrcLines.isEmpty()) {
            return;
        }
        float x = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        for (int i = 0; i < lrcLines.size(); i++) {
            // The current line lands on the centre, and line currentLine + 2 lands two
            // line-heights below it.
            float y = centreY + (i - currentLine) * lineHeight;
            // Lines more than one line-height outside the view are skipped, since they would not
            // be visible.
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            String text = lrcLines.get(i).text;
            // The y value is the text baseline, so it is the current line's baseline that lies on
            // the centre.
            canvas.drawText(text == null ? "" : text, x, y, i == currentLine ? currentPaint : normalPaint);
        }
    }
}
