/*
 * Draws outlined text. A second TextView, built from the same attributes, paints the text with a
 * 4-pixel black stroke and is drawn under this view's normal fill. Its text is synced during
 * measurement, and its measure specs, layout bounds and layout params follow this view's, so both
 * stay aligned.
 */
package com.cybetra.vipsing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends androidx.appcompat.widget.AppCompatTextView {

    public TextView strokeView = null;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke view is never attached to a parent, so this view has to measure, lay out and
        // draw it by hand.
        strokeView = new TextView(context, attrs);
        TextPaint tp = strokeView.getPaint();
        tp.setStrokeWidth(4);
        tp.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(Color.BLACK);
        strokeView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The outline is drawn first, so the normal fill paints over the inner half of the stroke
        // and only the rim stays visible.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The stroke view gets the same bounds as this view, so its width and height match before
        // it draws.
        strokeView.layout(l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final CharSequence tt = strokeView.getText();
        // The text is copied only when it differs, and the redraw is posted so that the new
        // outline appears.
        if (tt == null || !tt.equals(this.getText())) {
            strokeView.setText(getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // It is measured with the same specs, so line wrapping matches the filled text.
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        this.strokeView.setLayoutParams(params);
    }
}
