/*
 * Draws one note block as noteCount equal cells across the view's width, each a full-height
 * rounded rectangle whose corner radius is half the height, so the cells read as pills. Cells
 * whose index is in hitIndexes are painted gold and the others blue.
 */
package com.cybetra.vipsing.widget.midi.sheetview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A note block drawn as noteCount cells; the cells sung in tune (hitIndexes) turn gold.
 */
public class ScoreSymbolView extends View {
    public final int noteCount;
    public final Set<Integer> hitIndexes = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ScoreSymbolView(Context context, int noteCount) {
        super(context);
        // Clamped to at least one so that onDraw always draws a cell and never divides the width
        // by zero.
        this.noteCount = Math.max(1, noteCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) noteCount;
        float radius = getHeight() / 2f;
        for (int i = 0; i < noteCount; i++) {
            // Indexes in hitIndexes that fall outside 0..noteCount-1 are never drawn.
            paint.setColor(hitIndexes.contains(i) ? Color.parseColor("#FFC928") : Color.parseColor("#3F51B5"));
            rect.set(i * cell, 0, (i + 1) * cell, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
