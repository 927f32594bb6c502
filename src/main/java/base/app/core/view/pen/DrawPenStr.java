package base.app.core.view.pen;

import java.io.Serializable;

/**
 * The string form of a pen: the colour as a hex text and the stroke width.
 */
public class DrawPenStr implements Serializable {
    private String color;
    private float width;

    public DrawPenStr(String color, float width) {
        this.color = color;
        this.width = width;
    }

    public String getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "DrawPenStr{color='" + color + "', width=" + width + '}';
    }
}
