/*
 * Scrolls a row of note blocks leftward over time inside a horizontal scroll view that ignores
 * touch. setBarrages copies the barrages and posts message 1, which builds one ScoreSymbolView per
 * barrage in the inner RelativeLayout and derives the offsets and durations of the movement
 * segments. Message 0 starts the first segment, and each finished animator starts the next. While
 * the row moves, an update listener turns the container's translation into a position and reports
 * each barrage under it to NowNotesListener, which must be set first because it is called without
 * a null check.
 */
package com.cybetra.vipsing.widget.midi.sheetview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.cybetra.vipsing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 随时间水平滚动显示音符的视图
 */
public class MusicScoringView extends HorizontalScrollView {
    public RelativeLayout container;//容器

    public Context context;

    public List<ScoreBarrage> barrages = new ArrayList<>();
    /**
     * Pixel distance of each movement segment; stays null until message 1 first runs.
     */
    public ArrayList<Integer> offsets;
    public List<ScoreSymbolView> noteViews = new ArrayList<>();
    public List<ObjectAnimator> animators = new ArrayList<>();
    /**
     * Length of each movement segment in seconds, built alongside offsets.
     */
    public ArrayList<Integer> durations;
    public long totalTime;
    /**
     * Index of the segment now playing in offsets and durations.
     */
    public int currentIndex = 0;
    public NowNotesListener listener;
    public int noteHeight = 0;

    public MusicScoringView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        this.context = context;
        container = new RelativeLayout(this.context);
        addView(container);
    }

    /**
     * 重置资源
     */
    public void reset() {
        // offsets and durations are only created by message 1, so a reset before any layout does
        // nothing.
        if (null == noteViews || null == barrages || null == animators || durations == null || offsets == null || container == null) {
            return;
        }

        for (int i = 0; i < noteViews.size(); i++) {
            ViewGroup parent = (ViewGroup) noteViews.get(i).getParent();
            // Each note view is detached from the container it was added to.
            parent.removeView(noteViews.get(i));
        }
        noteViews.clear();
        barrages.clear();
        animators.clear();
        durations.clear();
        currentIndex = 0;

        offsets.clear();

        // Drops a pending start so the cleared layout is not animated.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        barrages.clear();
        totalTime = 0;
        //拖回开始,要用一个动画,持续100ms
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(container, "translationX", 0);
        animator1.setDuration(100);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.start();
        invalidate();
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Only update listeners are removed; the end listeners still chain the next segment, so
     * movement continues without note callbacks.
     */
    public void cancelUpdates() {
        for (ObjectAnimator animator : animators) {
            if (animator != null && animator.isStarted()) {
                animator.removeAllUpdateListeners();
            }
        }
    }

    public void setBarrages(List<ScoreBarrage> barrages) {
        //数据发送handler,让handler处理
        if (barrages.isEmpty()) {
            return;
        }
        this.barrages.clear();
        this.barrages.addAll(barrages);


        // Layout runs through the handler as message 1, so it happens after this call returns;
        // setNoteHeight and setTotalTime must be called before it runs.
        handler.sendEmptyMessageDelayed(1, 0);
    }


    /**
     * Animates translationX linearly from startX to endX and records the animator so it can be
     * paused or have its updates cancelled.
     */
    public void animateTranslation(final int duration, final int startX, final int endX) {
        //让整个容器按照持续的时间移动
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(container, "translationX", startX, endX);
        animator2.setDuration(duration * 1000L);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.start();
        animators.add(animator2);
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //继续下一段移动
                if (currentIndex < durations.size() - 1) {
                    // Each next segment starts where this one ended and moves a further
                    // offsets[currentIndex] pixels left; for example, ending at -300 with an
                    // offset of 120, the next segment runs from -300 to -420. Chaining stops after
                    // the last index of durations.
                    currentIndex++;
                    int duration = durations.get(currentIndex);
                    int startX = endX;
                    int endX = startX - offsets.get(currentIndex);
                    animateTranslation(duration, startX, endX);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Position along the row, measured from the dimen_119dp start; a translation of
                // -400 with that dimension at 300px gives |-400 - 300| = 700.
                int nowValue = (int) Math.abs((Float) animation.getAnimatedValue() - getResources().getDimensionPixelSize(R.dimen.dimen_119dp));
                for (int i = 0; i < barrages.size(); i++) {
                    ScoreBarrage barrage = barrages.get(i);
                    int startPortion = barrage.startX;
                    // Only barrages whose startX to endX range strictly contains the position are
                    // reported.
                    if (startPortion < nowValue && barrage.endX > nowValue) {
                        int noteWidth = barrage.width / barrage.noteCount;//单个音符的长度
                        // Which note inside the block is under the position: a 200px block of 4
                        // notes has 50px notes, so 130px into it gives index 2. Integer division
                        // needs width at least noteCount, else it divides by zero.
                        int index = (nowValue - startPortion) / noteWidth;
                        listener.onNoteChanged(barrage.level * noteHeight / 2, barrage, noteViews.get(i), index);
                    }
                }
            }
        });

    }

    /** Stops the movement where it is; no further segment starts. */
    public void stopScroll() {
        handler.removeMessages(0);
        for (ObjectAnimator animator : animators) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    /** Removes the note blocks and their segments. */
    public void clearNotes() {
        stopScroll();
        handler.removeMessages(1);
        reset();
    }

    /** Puts the row back at its start. */
    public void resetPosition() {
        container.setTranslationX(0);
        currentIndex = 0;
    }

    public void pauseAnimations() {
        for (ObjectAnimator animator : animators) {
            if (animator != null && animator.isStarted()) {
                animator.pause();
            }
        }
    }

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that constructs the
     * view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //开始第一段移动
                    int nowDuration = durations.get(currentIndex);
                    // The first segment runs from 0 to the dimen_119dp inset minus offsets[0].
                    int nowOffset = -offsets.get(currentIndex);
                    animateTranslation(nowDuration, 0, nowOffset + getResources().getDimensionPixelSize(R.dimen.dimen_119dp));
                    break;
                case 1:
                    // Running x cursor for laying out blocks, starting at the dimen_119dp inset;
                    // each block advances it by its gap, its width and 1dp.
                    int topViewHeight = MusicScoringView.this.getResources().getDimensionPixelSize(R.dimen.dimen_119dp);
                    offsets = new ArrayList<>();
                    durations = new ArrayList<>();
                    long time = 0;
                    int lastSecond = 0;
                    int offset = 0;

                    for (int i = 0; i < barrages.size(); i++) {
                        ScoreBarrage scoreBarrage = barrages.get(i);
                        long startTime = scoreBarrage.time;
                        // A segment is recorded only when a barrage starts at a new time, so
                        // barrages sharing a start time fold into one segment, and a first barrage
                        // at time 0 records nothing. Durations are differences of rounded-up
                        // seconds: starts at 1500 and 3200 ms give ceilings 2 and 4, so the
                        // durations are 2 and 2.
                        if (startTime != time) {
                            offsets.add(scoreBarrage.offset + topViewHeight + scoreBarrage.width - offset);
                            double seconds = startTime * 1.0 / 1000.0;
                            durations.add((int) Math.ceil(seconds) - lastSecond);
                            lastSecond = (int) Math.ceil(seconds);
                            offset = scoreBarrage.offset + topViewHeight + scoreBarrage.width;
                        } else {
                            lastSecond = (int) Math.ceil(startTime * 1.0 / 1000.0);
                        }
                        // startX is written back onto the barrage for the update listener; the
                        // block's left edge is the cursor plus its gap.
                        int leftMargin = scoreBarrage.startX = scoreBarrage.gap + topViewHeight;
                        int count = scoreBarrage.noteCount;
                        ScoreSymbolView symbolView = new ScoreSymbolView(context, count);
                        // Vertical position comes from the barrage level, at half a note height
                        // per level; the listener receives the same value as its distance.
                        int topMargin = scoreBarrage.level * noteHeight / 2;
                        //容器内一个个的音符
                        symbolView.setTag(i);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.width = scoreBarrage.width;
                        layoutParams.height = noteHeight;
                        layoutParams.topMargin = topMargin;
                        layoutParams.leftMargin = leftMargin;
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        symbolView.setLayoutParams(layoutParams);
                        noteViews.add(symbolView);

                        container.addView(symbolView);
                        topViewHeight += MusicScoringView.this.getResources().getDimensionPixelSize(R.dimen.dimen_1dp) + scoreBarrage.width + scoreBarrage.gap;
                        // endX is the cursor after this block, so the reported range runs from
                        // startX to startX + width + 1dp.
                        scoreBarrage.endX = topViewHeight;

                        // After the last barrage, a final segment covers the rest of the row,
                        // timed up to totalTime; if setTotalTime was not called, this duration is
                        // computed from 0.
                        if (i == barrages.size() - 1) {
                            offsets.add(topViewHeight - offset);
                            durations.add((int) Math.ceil(totalTime * 1.0 / 1000) - lastSecond);
                        }
                        time = startTime;
                    }
                    break;
            }
        }
    };


    public void setNowNotesListener(NowNotesListener listener) {
        this.listener = listener;
    }

    public interface NowNotesListener {
        void onNoteChanged(int distance, ScoreBarrage scoreBarrage, ScoreSymbolView noteView, int index);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false ignores touch, so the user cannot scroll the view by hand.
        return false;
    }

    public int getNoteHeight() {
        return noteHeight;
    }

    public void setNoteHeight(int noteHeight) {
        this.noteHeight = noteHeight;
    }
}
