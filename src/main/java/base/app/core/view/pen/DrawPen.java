package base.app.core.view.pen;

import java.io.Serializable;

/**
 * The pen a whiteboard point was drawn with: its colour and stroke width in pixels.
 */
public class DrawPen implements Serializable {
    private int color;
    private float width;

    public DrawPen(int color, float width) {
        this.color = color;
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "DrawPen{color=" + color + ", width=" + width + '}';
    }
}
