/*
 * Draws an image span centred on the middle of the text line rather than sitting on the baseline,
 * shifted 5 px to the right.
 */
package app.ui.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Line centre is y plus half of ascent+descent; e.g. y=100, ascent=-40, descent=10 and an
        // image bottom of 30 give 85-15=70.
        int transY = (y + y + fm.descent + fm.ascent) / 2
                - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x + 5, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
