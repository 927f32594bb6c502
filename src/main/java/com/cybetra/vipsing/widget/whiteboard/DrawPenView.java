/*
 * Every stroke, including the local and the remote one still being drawn, is held in the strokes
 * list in drawing order. localStroke and messageStroke point into that list while their strokes
 * are open. commit paints a finished stroke into the bitmap. onDraw draws the bitmap, then the
 * open strokes on top. repaint rebuilds the bitmap from the list, which is how undo and resizing
 * work. Local touches and replayed points both go through record, which appends the same DrawPoint
 * to both point lists.
 */
package com.cybetra.vipsing.widget.whiteboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import base.app.core.view.pen.DrawPen;

import java.util.ArrayList;
import java.util.List;

/**
 * Whiteboard canvas. Local touches (when touch drawing is on) draw with the local pen and are
 * reported to the {@link OnTouchBoardListener} with the action 0 start, 1 move, 2 end. Remote
 * strokes are replayed from MotionEvents through {@link #handleMessageTouch} with the message pen.
 * Finished strokes are kept in a list and painted into a board-sized bitmap, so the last stroke can
 * be undone and the board cleared. Every drawn point is also recorded as a {@link DrawPoint}.
 */
public class DrawPenView extends View {

    public interface OnTouchBoardListener {
        void onTouch(float x, float y, int action);
    }

    public interface OnClearBoardListener {
        void onClear();
    }

    /**
     * The paint is copied, so later pen changes don't alter strokes already started.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = new Paint(paint);
        }
    }

    /** The local pen. */
    public Paint paint;
    /** The pen of replayed (remote) strokes. */
    public Paint messagePaint;
    /**
     * undo removes from the end of this list, and repaint replays it from the start.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * The open local stroke. It is already in strokes but not yet in the bitmap, and it is null
     * between strokes.
     */
    private Stroke localStroke;
    /**
     * The open replayed stroke. It is shared by handleMessageTouch and drawPoints.
     */
    private Stroke messageStroke;
    /**
     * Holds the committed strokes. It stays null until a positive size arrives, and until then
     * onDraw draws from the list.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private boolean touchDraw = true;
    /**
     * This is the size that is reported. Stroke width is derived from it with penSizeToWidth, so
     * the default of 3 becomes 3 times the display density.
     */
    private int penSize = 3;
    private OnTouchBoardListener touchBoardListener;
    private OnClearBoardListener clearBoardListener;
    /**
     * Both lists receive the same DrawPoint objects. setMusicPointList can replace the second one
     * on its own.
     */
    private List<DrawPoint> drawPointList = new ArrayList<>();
    private List<DrawPoint> musicPointList = new ArrayList<>();

    public DrawPenView(Context context) {
        this(context, null);
    }

    public DrawPenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = newPen();
        messagePaint = newPen();
        paint.setStrokeWidth(penSizeToWidth(penSize));
        messagePaint.setStrokeWidth(penSizeToWidth(penSize));
    }

    private static Paint newPen() {
        Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
        pen.setColor(Color.BLACK);
        pen.setStyle(Paint.Style.STROKE);
        pen.setStrokeCap(Paint.Cap.ROUND);
        pen.setStrokeJoin(Paint.Join.ROUND);
        return pen;
    }

    public float penSizeToWidth(int size) {
        // Sizes below 1 are clamped to 1. For example, size 3 at density 2.0 gives 6 px.
        return Math.max(size, 1) * getResources().getDisplayMetrics().density;
    }

    public void setTouchDraw(boolean touchDraw) {
        this.touchDraw = touchDraw;
    }

    public void setOnTouchBoradListen(OnTouchBoardListener listener) {
        touchBoardListener = listener;
    }

    public void setOnClearBoradListen(OnClearBoardListener listener) {
        clearBoardListener = listener;
    }

    /** Colour of the local pen. */
    public void setPenColor(int color) {
        paint.setColor(color);
    }

    /** Colour of replayed strokes, as hex text with or without '#', e.g. "D7303A". */
    public void setPenColor(String hex) {
        // Null or empty text is ignored, and text parseColor rejects leaves the previous colour in
        // place.
        if (hex == null || hex.isEmpty()) {
            return;
        }
        try {
            messagePaint.setColor(Color.parseColor(hex.startsWith("#") ? hex : "#" + hex));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public int getPenSize() {
        return penSize;
    }

    public void setPenSize(int size) {
        setStrokeSize(size, size);
    }

    /** Sets the pen size that is reported and the stroke width of the local pen. */
    public void setStrokeSize(int size, int width) {
        penSize = size;
        // Only the local pen changes width. Replayed strokes use setMessagePenSize.
        paint.setStrokeWidth(penSizeToWidth(width));
    }

    public void applyPenSizeAndWidth(int size, int width) {
        setStrokeSize(size, width);
    }

    /** Stroke width of replayed strokes. */
    public void setMessagePenSize(int size) {
        messagePaint.setStrokeWidth(penSizeToWidth(size));
    }

    /** Sets the size of the board bitmap; the strokes drawn so far are painted again. */
    public void resizeBitmap(int width, int height) {
        // A non-positive size keeps the old bitmap.
        if (width <= 0 || height <= 0) {
            return;
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        // Stroke coordinates are not scaled, so the strokes land at the same pixel positions on
        // the new bitmap.
        repaint();
    }

    public void setBoardSize(int width, int height) {
        resizeBitmap(width, height);
    }

    public void setCanvasSize(int width, int height) {
        resizeBitmap(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first layout size is used, so a size set earlier through resizeBitmap is not
        // overwritten.
        if (bitmap == null) {
            resizeBitmap(w, h);
        }
    }

    private void repaint() {
        if (bitmapCanvas != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : strokes) {
                // Open strokes are skipped because onDraw draws them over the bitmap, and commit
                // paints them when they finish.
                if (stroke != localStroke && stroke != messageStroke) {
                    bitmapCanvas.drawPath(stroke.path, stroke.paint);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        } else {
            for (Stroke stroke : strokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
            // Without a bitmap the list already includes the open strokes, so the method returns
            // to avoid drawing them twice.
            return;
        }
        if (localStroke != null) {
            canvas.drawPath(localStroke.path, localStroke.paint);
        }
        if (messageStroke != null) {
            canvas.drawPath(messageStroke.path, messageStroke.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views and starts no stroke.
        if (!touchDraw) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This stops a scrolling parent from taking over the gesture in the middle of a
                // stroke.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                localStroke = startStroke(paint, x, y);
                record(x, y, MotionEvent.ACTION_DOWN, paint);
                if (touchBoardListener != null) touchBoardListener.onTouch(x, y, 0);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move with no open stroke is ignored. That happens when undo nulls the stroke
                // mid-gesture, or when drawing was switched on mid-gesture.
                if (localStroke == null) return true;
                localStroke.path.lineTo(x, y);
                record(x, y, MotionEvent.ACTION_MOVE, paint);
                invalidate();
                if (touchBoardListener != null) touchBoardListener.onTouch(x, y, 1);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (localStroke == null) return true;
                localStroke.path.lineTo(x, y);
                Stroke finished = localStroke;
                // The field is cleared before commit. Otherwise onDraw would draw the stroke again
                // over its committed copy.
                localStroke = null;
                commit(finished);
                // A cancel is recorded as ACTION_UP too.
                record(x, y, MotionEvent.ACTION_UP, paint);
                if (touchBoardListener != null) touchBoardListener.onTouch(x, y, 2);
                return true;
            default:
                return true;
        }
    }

    /** Replays one point of a remote stroke (ACTION_DOWN starts, ACTION_MOVE extends, ACTION_UP ends). */
    public void handleMessageTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The masked action drops the pointer index bits.
        int action = event.getActionMasked();
        replay(x, y, action, messagePaint);
        record(x, y, action, messagePaint);
    }

    public void handleDrawEvent(MotionEvent event) {
        handleMessageTouch(event);
    }

    private void replay(float x, float y, int action, Paint pen) {
        // A DOWN commits any open stroke and starts a new one. A MOVE or UP with no open stroke
        // starts one at that point and then extends it, so a lost DOWN still draws. For example,
        // an UP alone leaves a committed dot.
        if (action == MotionEvent.ACTION_DOWN || messageStroke == null) {
            if (messageStroke != null) {
                commit(messageStroke);
            }
            messageStroke = startStroke(pen, x, y);
            if (action == MotionEvent.ACTION_DOWN) {
                invalidate();
                return;
            }
        }
        messageStroke.path.lineTo(x, y);
        // Any action other than UP, including CANCEL, leaves the stroke open.
        if (action == MotionEvent.ACTION_UP) {
            Stroke finished = messageStroke;
            messageStroke = null;
            commit(finished);
        } else {
            invalidate();
        }
    }

    private Stroke startStroke(Paint pen, float x, float y) {
        Stroke stroke = new Stroke(pen);
        stroke.path.moveTo(x, y);
        // This adds a 0.1 px segment, so a single point still shows as a round dot.
        stroke.path.lineTo(x + 0.1f, y + 0.1f);
        strokes.add(stroke);
        return stroke;
    }

    private void commit(Stroke stroke) {
        // Without a bitmap, the stroke stays visible because onDraw draws it from the list.
        if (bitmapCanvas != null) {
            bitmapCanvas.drawPath(stroke.path, stroke.paint);
        }
        invalidate();
    }

    private void record(float x, float y, int action, Paint pen) {
        DrawPoint point = new DrawPoint();
        point.setDrawPoint(x, y, action);
        // The colour is stored as six hex digits with the alpha dropped, so 0xFF000000 gives
        // "000000".
        point.setColor(String.format("%06X", 0xFFFFFF & pen.getColor()));
        // DrawPen keeps the full ARGB colour and the width in pixels.
        point.setDrawPen(new DrawPen(pen.getColor(), pen.getStrokeWidth()));
        drawPointList.add(point);
        musicPointList.add(point);
    }

    /** Draws saved points (without recording them again). */
    public void drawPoints(List<DrawPoint> points) {
        if (points == null) {
            return;
        }
        // A copy is used so messagePaint is untouched. A point without a DrawPen keeps the pen of
        // the point before it.
        Paint pen = new Paint(messagePaint);
        for (DrawPoint point : points) {
            if (point.getDrawPen() != null) {
                pen.setColor(point.getDrawPen().getColor());
                pen.setStrokeWidth(point.getDrawPen().getWidth());
            }
            // replay is called directly, so the points are not recorded again. These points share
            // messageStroke with live remote strokes.
            replay(point.getX(), point.getY(), point.getAction(), pen);
        }
    }

    /** Removes the last stroke. */
    public void undo() {
        if (strokes.isEmpty()) {
            return;
        }
        Stroke last = strokes.remove(strokes.size() - 1);
        if (last == localStroke) localStroke = null;
        // The removed stroke may still be open. Clearing its field makes the next local move be
        // ignored, or makes the next remote point start a new stroke.
        if (last == messageStroke) messageStroke = null;
        // A single stroke can't be erased from the bitmap, so the whole bitmap is rebuilt from the
        // remaining strokes.
        repaint();
    }

    /** Clears the board and tells the clear listener. */
    public void clear() {
        clearCanvas();
        if (clearBoardListener != null) {
            clearBoardListener.onClear();
        }
    }

    /** Clears the board and starts new point lists. */
    public void clearCanvas() {
        strokes.clear();
        localStroke = null;
        messageStroke = null;
        // New lists are made instead of clearing the old ones, so lists already handed out by the
        // getters keep their points.
        drawPointList = new ArrayList<>();
        musicPointList = new ArrayList<>();
        repaint();
    }

    public List<DrawPoint> getDrawPointList() {
        return drawPointList;
    }

    public List<DrawPoint> getMusicPointList() {
        return musicPointList;
    }

    public void setMusicPointList(List<DrawPoint> musicPointList) {
        this.musicPointList = musicPointList != null ? musicPointList : new ArrayList<>();
    }
}
