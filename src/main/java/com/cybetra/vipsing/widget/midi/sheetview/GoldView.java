/*
 * Draws a slanted progress meter of 40 parallelogram notes on a dark base strip: 32 short notes on
 * the left, then 8 taller ones on the right. The constructor fixes every size, path object, paint
 * and gradient. onMeasure derives an exact size from those sizes, and onDraw rebuilds the three
 * paths each frame and translates the canvas to stamp them one by one. setCorrectNum is the only
 * input: notes whose index is below correctNum get the bright strip gradients. A count above 40
 * switches to a mode where every note gets its own color from perfectColors.
 */
package com.cybetra.vipsing.widget.midi.sheetview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cybetra.vipsing.R;

public class GoldView extends View {

    public Context context;
    //------------------------------参数设置区start----------------------

    public int correctNum = 0;//识别正确的音符个数
    public int paddingX;//x轴边距
    public int paddingY;//y轴边距
    /**
     * Also fixes the padding: onDraw uses half of it on each axis, and onMeasure adds the whole of
     * it to both width and height.
     */
    public final float shadowRadius;//投影范围
    /**
     * Passed straight to Math.tan, whose result (about 0.32 for 60) times a shape's height gives
     * how far its top edge sits right of its bottom edge.
     */
    public final float slantAngle;//长条角度
    public int contentWidth;//内容宽度
    public int contentHeight;//内容高度

    public final int leftNoteCount;   //左侧音符个数
    public final Path leftNotePath;    //左侧音符图形path
    public final int leftNoteWidth;    //左侧音符宽度
    /**
     * Left notes are this tall; onDraw places them at y = barHeight - noteHeight so their bottoms
     * line up with the taller right notes.
     */
    public final int noteHeight;         //左侧音符高度
    /**
     * Subtracted from leftNoteWidth to get the horizontal step between successive left-note
     * origins.
     */
    public final int leftNoteSpacing;     //音符间隙

    public final int rightNoteCount;  //右侧音符个数
    public final Path rightNotePath;   //右侧音符图形path
    public final int rightNoteWidth;   //右侧音符宽度
    /**
     * Height of the right notes and of the whole content; onMeasure uses it as contentHeight.
     */
    public final int barHeight;          //右侧音符高度
    public final int rightNoteSpacing;     //音符间隙
    /**
     * Dark base shape behind all notes, rebuilt on every onDraw.
     */
    public final Path barPath;         //音符底部长条

    public final int shadowColor;  //底部长条颜色
    public final Paint outlinePaint; //描边画笔
    public final Paint notePaint; //音符填充画笔
    /**
     * The base strip is made this much larger on every side and shifted up-left by it, so it shows
     * as a rim around the notes.
     */
    public final int strokeOffset;//描边偏移距离
    /**
     * Extra width reserved in the measured size, which also lengthens the base strip to the right
     * of the notes.
     */
    public final int headWidth;//头部预留宽度

    /**
     * These shaders are reused across draws; each gradient runs vertically from y 0 to a note's
     * height, matching the local coordinates of a translated note path.
     */
    public final LinearGradient defaultStripShader;//左侧音符正确时渐变
    public final LinearGradient defaultNoteShader;//默认左侧音符渐变
    public final LinearGradient defaultBarShader;//默认右侧音符渐变
    public final LinearGradient barStripShader;//右侧音符正确时渐变

    //------------------------------参数设置区end------------------------

    /**
     * 设置正确的音符个数，超过40个时进入完美模式
     */
    public void setCorrectNum(int num) {
        this.correctNum = num;
        // A count above 40 is not kept: correctNum drops to 0 so no note uses the strip shaders,
        // and each of the 40 notes takes perfectColors[i] instead. For example, 41 gives perfect
        // mode with every note in its own color, while 40 gives all 40 notes the strip shaders.
        if (num > 40) {
            correctNum = 0;
            perfectMode = true;
            // Exactly 40 entries, one per note index that onDraw uses; the array is rebuilt from
            // resources on every call above 40.
            perfectColors = new int[]{
                    ContextCompat.getColor(context, R.color.color_perfect1), ContextCompat.getColor(context, R.color.color_perfect2), ContextCompat.getColor(context, R.color.color_perfect3), ContextCompat.getColor(context, R.color.color_perfect4), ContextCompat.getColor(context, R.color.color_perfect5),
                    ContextCompat.getColor(context, R.color.color_perfect6), ContextCompat.getColor(context, R.color.color_perfect7), ContextCompat.getColor(context, R.color.color_perfect8), ContextCompat.getColor(context, R.color.color_perfect9), ContextCompat.getColor(context, R.color.color_perfect10),
                    ContextCompat.getColor(context, R.color.color_perfect11), ContextCompat.getColor(context, R.color.color_perfect12), ContextCompat.getColor(context, R.color.color_perfect13), ContextCompat.getColor(context, R.color.color_perfect14), ContextCompat.getColor(context, R.color.color_perfect15),
                    ContextCompat.getColor(context, R.color.color_perfect16), ContextCompat.getColor(context, R.color.color_perfect17), ContextCompat.getColor(context, R.color.color_perfect18), ContextCompat.getColor(context, R.color.color_perfect19), ContextCompat.getColor(context, R.color.color_perfect20),
                    ContextCompat.getColor(context, R.color.color_perfect21), ContextCompat.getColor(context, R.color.color_perfect22), ContextCompat.getColor(context, R.color.color_perfect23), ContextCompat.getColor(context, R.color.color_perfect24), ContextCompat.getColor(context, R.color.color_perfect25),
                    ContextCompat.getColor(context, R.color.color_perfect26), ContextCompat.getColor(context, R.color.color_perfect27), ContextCompat.getColor(context, R.color.color_perfect28), ContextCompat.getColor(context, R.color.color_perfect29), ContextCompat.getColor(context, R.color.color_perfect30),
                    ContextCompat.getColor(context, R.color.color_perfect31), ContextCompat.getColor(context, R.color.color_perfect32), ContextCompat.getColor(context, R.color.color_perfect33), ContextCompat.getColor(context, R.color.color_perfect34), ContextCompat.getColor(context, R.color.color_perfect35),
                    ContextCompat.getColor(context, R.color.color_perfect36), ContextCompat.getColor(context, R.color.color_perfect37), ContextCompat.getColor(context, R.color.color_perfect38), ContextCompat.getColor(context, R.color.color_perfect39), ContextCompat.getColor(context, R.color.color_perfect40)
            };
        }else{
            perfectMode=false;
        }
        // Requests a redraw so the new coloring appears.
        invalidate();
    }

    public GoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        correctNum = 0;
        this.context = context;
        headWidth = context.getResources().getDimensionPixelOffset(R.dimen.dimen_62dp);
        shadowRadius = context.getResources().getDimensionPixelOffset(R.dimen.dimen_8dp);
        int shadowY = context.getResources().getDimensionPixelOffset(R.dimen.dimen_1dp);
        // Used as-is as the argument to Math.tan.
        slantAngle = 60;

        //左侧音符
        leftNoteCount = 32;
        leftNotePath = new Path();
        leftNoteWidth = context.getResources().getDimensionPixelOffset(R.dimen.dimen_7dp);
        noteHeight = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        leftNoteSpacing = context.getResources().getDimensionPixelOffset(R.dimen.dimen_2dp);

        //右侧音符
        rightNoteCount = 8;
        rightNotePath = new Path();
        rightNoteWidth = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        barHeight = context.getResources().getDimensionPixelOffset(R.dimen.dimen_18dp);
        rightNoteSpacing = context.getResources().getDimensionPixelOffset(R.dimen.dimen_4dp);
        barPath = new Path();

        shadowColor = Color.parseColor("#FF010201");
        strokeOffset = context.getResources().getDimensionPixelOffset(R.dimen.dimen_2dp);

        //左侧音符渐变
        int startColor = Color.parseColor("#FF003C3F");
        int endColor = Color.parseColor("#FF003C3F");
        int[] noteColors = new int[]{startColor, endColor};
        int[] stripColors = new int[]{
                ContextCompat.getColor(context, R.color.color_strip1), ContextCompat.getColor(context, R.color.color_strip2),
                ContextCompat.getColor(context, R.color.color_strip3), ContextCompat.getColor(context, R.color.color_strip4)};
        defaultNoteShader = new LinearGradient(0, 0, 0, noteHeight, noteColors, null,
                Shader.TileMode.MIRROR);
        defaultStripShader = new LinearGradient(0, 0, 0, noteHeight, stripColors, null, Shader.TileMode.MIRROR);

        //右侧音符渐变
        int startColor2 = Color.parseColor("#FF3D1600");
        int endColor2 = Color.parseColor("#FF3D1600");
        int[] barColors = new int[]{startColor2, endColor2};
        int[] barStripColors = new int[]{
                ContextCompat.getColor(context, R.color.color_strip5), ContextCompat.getColor(context, R.color.color_strip6),
                ContextCompat.getColor(context, R.color.color_strip7), ContextCompat.getColor(context, R.color.color_strip8)};
        defaultBarShader = new LinearGradient(0, 0, 0, barHeight, barColors, null,
                Shader.TileMode.MIRROR);
        barStripShader = new LinearGradient(0, 0, 0, barHeight, barStripColors, null,
                Shader.TileMode.MIRROR);

        //描边类型
        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.FILL);
        // Corner rounding softens the sharp slanted corners of the base strip.
        outlinePaint.setPathEffect(new CornerPathEffect(context.getResources().getDimensionPixelOffset(R.dimen.dimen_4dp)));
        outlinePaint.setColor(shadowColor);
        outlinePaint.setShadowLayer(shadowRadius, 0, shadowY, 0);

        //内容类型
        notePaint = new Paint();
        notePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        notePaint.setPathEffect(new CornerPathEffect(context.getResources().getDimensionPixelOffset(R.dimen.dimen_2dp)));
    }
    /**
     * Filled only by setCorrectNum in perfect mode; onDraw reads it only when perfectMode is true,
     * so it may stay null otherwise.
     */
    public int[] perfectColors;
    public boolean perfectMode = false;
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The incoming measure specs are ignored, and the view always reports its own exact size;
        // the tallest shape, a right note, sets the content height.
        contentHeight = barHeight;
        //内容宽度
        contentWidth = rightNoteWidth * rightNoteCount + leftNoteWidth * leftNoteCount
                + (int) (Math.tan(slantAngle) * contentHeight) - leftNoteSpacing * leftNoteCount - rightNoteSpacing * rightNoteCount;
        // contentWidth equals 32 * (leftNoteWidth - leftNoteSpacing) + 8 * (rightNoteWidth -
        // rightNoteSpacing) plus the lean of one bar height. That is the sum of the steps onDraw
        // advances by, plus the slant of the last shape.
        int width = (int) (contentWidth + shadowRadius + headWidth);
        int height = (int) (contentHeight + shadowRadius);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the shadow radius on each side leaves room for the outline's shadow.
        paddingX = (int) shadowRadius / 2;//x轴边距
        paddingY = (int) shadowRadius / 2;//y轴边距

        //底部长条path
        int barTotalWidth = contentWidth + headWidth + strokeOffset * 2 + 5;
        // The strip spans the content plus the head area, grown by strokeOffset on each side and
        // by 5px more in width.
        int barTotalHeight = barHeight + strokeOffset * 2;
        // Horizontal lean of the strip's slanted edges; with a barTotalHeight of 30px this is
        // (int)(0.32 * 30) = 9px.
        int plusBarX = (int) (Math.tan(slantAngle) * barTotalHeight);//底部长条path上底往右边多出的距离
        barPath.reset();
        // Starting bottom-left, the path runs along the bottom edge and up the slanted right edge.
        // Its top edge then goes left over the head area and the right notes only. It then drops
        // on a slant to y = barHeight - noteHeight and runs a lower top edge over the left notes,
        // so the strip hugs both note heights.
        barPath.moveTo(0, barTotalHeight);
        barPath.lineTo(barTotalWidth - plusBarX, barTotalHeight);
        barPath.lineTo(barTotalWidth, 0);
        barPath.lineTo(barTotalWidth - headWidth - (rightNoteWidth - rightNoteSpacing) * rightNoteCount - 10, 0);
        barPath.lineTo(barTotalWidth - headWidth - (rightNoteWidth - rightNoteSpacing) * rightNoteCount - plusBarX, barHeight - noteHeight);
        barPath.lineTo(plusBarX - 10, barHeight - noteHeight);
        barPath.close();

        //左侧音符path
        int plusLeftNoteX = (int) (Math.tan(slantAngle) * noteHeight);
        // A parallelogram leftNoteWidth wide: the bottom edge runs from 0 to width - lean and the
        // top edge from lean to width, so both sides slant by the same amount.
        leftNotePath.reset();
        leftNotePath.moveTo(0, noteHeight);
        leftNotePath.lineTo(leftNoteWidth - plusLeftNoteX, noteHeight);//水平线
        leftNotePath.lineTo(leftNoteWidth, 0);
        leftNotePath.lineTo(plusLeftNoteX, 0);//水平线
        leftNotePath.close();

        //右侧音符path
        int plusRightNoteX = (int) (Math.tan(slantAngle) * barHeight);
        // Same parallelogram as the left note, but with the right-note width and the full bar
        // height.
        rightNotePath.reset();
        rightNotePath.moveTo(0, barHeight);
        rightNotePath.lineTo(rightNoteWidth - plusRightNoteX, barHeight);//水平线
        rightNotePath.lineTo(rightNoteWidth, 0);
        rightNotePath.lineTo(plusRightNoteX, 0);//水平线
        rightNotePath.close();

        // The strip is shifted up-left by strokeOffset so its enlarged outline surrounds the
        // notes; the translation is undone before the notes are drawn, since each note applies its
        // own.
        canvas.translate(paddingX - strokeOffset, paddingY - strokeOffset);//先平移画布
        canvas.drawPath(barPath, outlinePaint);//绘制底部长条
        canvas.translate(-(paddingX - strokeOffset), -(paddingY - strokeOffset));   //移动回去

        // Running origin of the next note; placing left notes at barHeight - noteHeight below
        // paddingY aligns their bottoms with the bottom of the right notes.
        int offsetX = paddingX + leftNoteSpacing;
        int offsetY = paddingY + barHeight - noteHeight;

        // i is shared by both loops: the second continues from 32, so correctNum and perfectColors
        // are indexed across all 40 notes as one sequence.
        int i;
        //绘制左侧音符
        for (i = 0; i < leftNoteCount; i++) {
            //设置音符着色
            if (correctNum > i) {
                notePaint.setShader(defaultStripShader);
            } else {
                if (perfectMode) {
                    // In perfect mode, a new one-color gradient is built for each note on every
                    // draw.
                    notePaint.setShader(new LinearGradient(0, 0, 0, noteHeight, new int[]{perfectColors[i],perfectColors[i]}, null, Shader.TileMode.MIRROR));
                } else {
                    notePaint.setShader(defaultNoteShader);
                }
            }
            canvas.translate(offsetX, offsetY);//先平移画布
            canvas.drawPath(leftNotePath, notePaint);//绘制音符
            canvas.translate(-offsetX, -offsetY);   //移动回去
            // Advances by width minus spacing, the same step that contentWidth is built from.
            offsetX += (leftNoteWidth - leftNoteSpacing);
        }

        //绘制右侧音符
        offsetY -= (barHeight - noteHeight);
        // offsetY has dropped back to paddingY so the taller right notes start at the top; i runs
        // from 32 to 39 here.
        for (; i < leftNoteCount + rightNoteCount; i++) {
            //设置音符着色
            if (correctNum > i) {
                notePaint.setShader(barStripShader);
            } else {
                if (perfectMode) {
                    notePaint.setShader(new LinearGradient(0, 0, 0, barHeight, new int[]{perfectColors[i],perfectColors[i]}, null, Shader.TileMode.MIRROR));
                } else {
                    notePaint.setShader(defaultBarShader);
                }
            }
            canvas.translate(offsetX, offsetY);//先平移画布
            canvas.drawPath(rightNotePath, notePaint);//绘制音符
            canvas.translate(-offsetX, -offsetY);   //移动回去
            offsetX += (rightNoteWidth - rightNoteSpacing);
        }
    }
}
