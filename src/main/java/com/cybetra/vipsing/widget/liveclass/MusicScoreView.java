/*
 * Shows a music score one page at a time in a ViewPager2, with a page counter and a DrawPenView
 * overlay of the same size that holds pen notes. Notes are kept per page index in two maps:
 * drawPointList holds live drawing and savePointList holds points to show or persist. Changing
 * page stashes the overlay's points under the old index, clears the canvas, and restores the new
 * page from memory or from a JSON file named classId-page under coursePath. Strokes from
 * class-room signals are replayed as synthetic touch events scaled to the overlay. initScoreView
 * has to run first, because it sets the adapter, path and id used elsewhere.
 */
package com.cybetra.vipsing.widget.liveclass;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import class_room.ClassRoom;

import com.google.gson.Gson;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.MusicScoreAdapter;
import com.cybetra.vipsing.modle.ClassCourseResource;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;
import com.cybetra.vipsing.widget.whiteboard.DrawPoint;

import com.cybetra.vipsing.utils.ScreenUtils;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MusicScoreView extends FrameLayout {


    /**
     * 页码文字
     */
    public TextView textPage;

    /**
     * 绘制布局
     */
    public DrawPenView drawPenView;

    /**
     * 乐谱
     */
    public ViewPager2 viewPager;

    public DrawPenView getDrawPenView() {
        return drawPenView;
    }

    public void setDrawPenView(DrawPenView drawPenView) {
        this.drawPenView = drawPenView;
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    public TextView getTextPage() {
        return textPage;
    }

    public void setTextPage(TextView textPage) {
        this.textPage = textPage;
    }

    /**
     * 实时绘制笔记
     */
    public HashMap<Integer, List<DrawPoint>> drawPointList;

    public HashMap<Integer, List<DrawPoint>> getDrawPointList() {
        return drawPointList;
    }

    public void setDrawPointList(HashMap<Integer, List<DrawPoint>> drawPointList) {
        this.drawPointList = drawPointList;
    }

    /**
     * 本地缓存笔记
     */
    public HashMap<Integer, List<DrawPoint>> savePointList;

    public HashMap<Integer, List<DrawPoint>> getSavePointList() {
        return savePointList;
    }

    public void setSavePointList(HashMap<Integer, List<DrawPoint>> savePointList) {
        this.savePointList = savePointList;
    }

    public static final int  DEFAULT_INDEX= 0;
    /**
     * The content height is viewHeight minus the top and bottom padding. The pager and the drawing
     * overlay are sized to it, and replayed y coordinates are scaled by it.
     */
    public int tempdbViewHeight;
    public int tempdbViewWidth;

    public int getTempdbViewHeight() {
        return tempdbViewHeight;
    }

    public void setTempdbViewHeight(int tempdbViewHeight) {
        this.tempdbViewHeight = tempdbViewHeight;
    }

    public int getTempdbViewWidth() {
        return tempdbViewWidth;
    }

    public void setTempdbViewWidth(int tempdbViewWidth) {
        this.tempdbViewWidth = tempdbViewWidth;
    }

    public  int dataSize;

    public  int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    /**
     * The page to show. Zero is treated as "nothing to restore" by scrollToInitPosition and
     * onVisibilityChanged.
     */
    public int initPosition;

    public int getInitPosition() {
        return initPosition;
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
    }

    /**
     * If the adapter is not set yet, it retries through viewDelayedRunnable after 800 ms.
     * Otherwise it jumps without animation, and only when the target is not the first page.
     */
    public void scrollToInitPosition(){
        if (getViewPager().getAdapter() == null){
            getViewPager().postDelayed(viewDelayedRunnable,800);
        }else {
            if (initPosition!= 0){
                getViewPager().setCurrentItem(initPosition,false);
            }
        }
    }

    public String coursePath;

    public String getCoursePath() {
        return coursePath;
    }

    public void setCoursePath(String coursePath) {
        this.coursePath = coursePath;
    }

    public String classId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Field initializers run after the FrameLayout super constructor and before the constructor
     * body, so the context and resources are already available here.
     */
    public int viewHeight = ScreenUtils.getScreenHeight() - getResources().getDimensionPixelSize(R.dimen.dimen_20dp);

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    /**
     * This initializer runs after viewHeight's because of declaration order, so the width is 1.154
     * times the height; a height of 1000 gives 1154.
     */
    public int viewWidth = (int) (viewHeight * 1.154);

    public int getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The fixed size replaces whatever the parent asked for.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * 适配器未就绪时延迟执行
     */
    public Runnable viewDelayedRunnable = new ScrollToPositionTask(this);

    public Runnable getViewDelayedRunnable() {
        return viewDelayedRunnable;
    }

    public void setViewDelayedRunnable(Runnable viewDelayedRunnable) {
        this.viewDelayedRunnable = viewDelayedRunnable;
    }

    /**
     * The padding is set first, and the children's sizes are derived from the fixed view size
     * minus that padding, so a later change to viewWidth or viewHeight does not resize them.
     */
    public MusicScoreView(Context context ,AttributeSet attrs) {
        super(context, attrs);

        setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_attendclass_music));
        int padding = getResources().getDimensionPixelSize(R.dimen.dimen_17dp);
        setPadding(padding,padding,padding,padding);
        ViewGroup.LayoutParams lp_1;

        // For example, a width of 1154 with 34 pixels of padding on each side gives a content
        // width of 1086.
        tempdbViewWidth = viewWidth -2*padding;
        tempdbViewHeight = viewHeight -2*padding;

        lp_1 = new ViewGroup.LayoutParams(tempdbViewWidth,tempdbViewHeight);

        setViewPager(new ViewPager2(getContext()));
        // Swiping is disabled, so pages change only through setCurrentItem calls made by this
        // class.
        getViewPager().setUserInputEnabled(false);
        getViewPager().setLayoutParams(lp_1);

        setTextPage(new TextView(getContext()));
        getTextPage().setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_attendclass_music_page));
        FrameLayout.LayoutParams lay_1 = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dimen_38dp),getResources().getDimensionPixelSize(R.dimen.dimen_16dp));
        getTextPage().setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        getTextPage().setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dimen_9sp));
        lay_1.gravity= Gravity.BOTTOM| Gravity.CENTER;
        lay_1.setMargins(0,0,0,getResources().getDimensionPixelSize(R.dimen.dimen_8dp));
        getTextPage().setGravity(Gravity.CENTER);
        getTextPage().setLayoutParams(lay_1);

        setDrawPenView(new DrawPenView(getContext()));
        getDrawPenView().setTag("musicScore");
        // Local touch drawing is off; strokes reach the overlay only through handleDrawEvent,
        // drawPoints and setMusicPointList.
        getDrawPenView().setTouchDraw(false);
        getDrawPenView().setMusicPointList(new ArrayList<>());
        getDrawPenView().setLayoutParams(lp_1);
        // The canvas matches the pager's content area, so notes line up with the score page
        // beneath.
        getDrawPenView().setCanvasSize(tempdbViewWidth,tempdbViewHeight);

        addView(getViewPager());
        addView(getTextPage());
        // The overlay is added last, so it draws above both the score and the page counter.
        addView(getDrawPenView());

        drawPointList = new HashMap<>();
        savePointList = new HashMap<>();

    }

    /**
     * The path and id are updated on every call. Only the first call, when there is no adapter
     * yet, builds the pages; later calls only move to flipPager and save and restore notes.
     */
    public void initScoreView(List<? extends ClassCourseResource.LessonScoreResults> fileList, String coursePath,String classId,int flipPager){
        setCoursePath(coursePath);
        setClassId(classId);
        dataSize = fileList.size();
        initPosition = flipPager;

        if (getViewPager().getAdapter() == null){
            getViewPager().setAdapter(new MusicScoreAdapter(getContext(),fileList,coursePath));
            // The offscreen limit equals the page count (at least one), so every score page stays attached.
            getViewPager().setOffscreenPageLimit(Math.max(dataSize, 1));

            // The counter is 1-based: a flipPager of 2 with 5 pages shows "3/5".
            getTextPage().setText((flipPager+1)+"/"+dataSize);
            loadSavedDraw(classId,flipPager);

            scrollToInitPosition();
        }else {
            setViewPagerPosition(flipPager);
        }
    }

    /**
     * A negative position is ignored. The overlay's lists are copied into the maps under the page
     * being left, before the pager moves.
     */
    public final synchronized void setViewPagerPosition(int position) {
        if (position<0)return;

        initPosition = position;
        //保存当前绘制
        int currentPosition = getViewPager().getCurrentItem();
        // Empty lists are not stored, so a page without new strokes keeps its earlier map entries.
        if (getDrawPenView().getDrawPointList().size()>0){
            drawPointList.put(currentPosition, new ArrayList<>(getDrawPenView().getDrawPointList()));
        }
        if (getDrawPenView().getMusicPointList().size()>0){
            savePointList.put(currentPosition, new ArrayList<>(getDrawPenView().getMusicPointList()));
        }
        getViewPager().setCurrentItem(position);

        // The total comes from the adapter's item count, so the adapter has to be set before this
        // runs.
        String pageText = (position+1)+"/"+getViewPager().getAdapter().getItemCount();
        getTextPage().setText(pageText);

        getDrawPenView().clearCanvas();
        // A page with a live-drawing entry is redrawn from its entry in savePointList. A page
        // without one is loaded from its file, if the file exists.
        if (drawPointList.get(position) == null){
            //加载本地数据
            loadSavedDraw(getClassId(),position);
        }else {
            //加载保存的笔记
            getDrawPenView().setMusicPointList(savePointList.get(position));
            getDrawPenView().drawPoints(savePointList.get(position));
        }

    }


    /**
     * The file classId-currentPage under coursePath is read in 1024-byte chunks. If the file is
     * missing or unreadable, the JSON stays empty and nothing is drawn. Parsed points are stored
     * in savePointList, drawn on the overlay, and set as the overlay's music point list.
     */
    public final void loadSavedDraw(String classId,int currentPage) {
        // The TypeToken subclass gives Gson the element type of the list, which erasure would
        // otherwise lose.
        Type arrayListType = new DrawPointListType().getType();
        String drawFileName = classId + "-" + currentPage;
        String json = "";
        StringBuilder builder = new StringBuilder();
        File file = new File(getCoursePath() + File.separator + drawFileName);
        if (file.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) > 0) {
                    builder.append(new String(buffer, 0, read, StandardCharsets.UTF_8));
                }
                inputStream.close();
                json = builder.toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(json)){
            List<DrawPoint> drawPointList = new Gson().fromJson(json, arrayListType);
            savePointList.put(currentPage,drawPointList);
            getDrawPenView().setMusicPointList(drawPointList);
            //加载本地画笔数据
            getDrawPenView().drawPoints(drawPointList);
        }

    }

    public final void saveCurrentDraw() {
        //同步缓存目录
        if (getDrawPenView().getMusicPointList().size() > 0){
            // When the cached list and the overlay list differ in size, they are concatenated: 5
            // cached and 3 new give 8. With equal sizes, or no cached entry, the overlay's own
            // list is stored without a copy.
            if (savePointList.containsKey(getViewPager().getCurrentItem()) && savePointList.get(getViewPager().getCurrentItem()).size() != getDrawPenView().getMusicPointList().size()){
                List<DrawPoint> mergedList = new ArrayList<>(savePointList.get(getViewPager().getCurrentItem()));
                mergedList.addAll(getDrawPenView().getMusicPointList());
                savePointList.put(getViewPager().getCurrentItem(),mergedList);
            }else {
                savePointList.put(getViewPager().getCurrentItem(),getDrawPenView().getMusicPointList());
            }
        }

        //后台执行保存
        new Thread(new DrawSaveTask(this)).start();

    }

    /**
     * 重放收到的绘制信号
     * @param drawSignal 绘制信号
     */
    public final void replayDrawSignal(ClassRoom.draw_data_signal drawSignal) {
        // The colour changes only when the signal carries one. A zero line width keeps the current
        // pen size; any other width is divided by 3 before it is applied.
        if (!drawSignal.name.isEmpty()) {
            getDrawPenView().setPenColor(drawSignal.name);
        }
        if (drawSignal.layer != 0) {
            getDrawPenView().setMessagePenSize(drawSignal.layer/3);
        }
        int size = drawSignal.points.size();
        for (int i = 0; i < size; i++) {
            ClassRoom.draw_data_signal.draw_point drawPoint = drawSignal.points.get(i);
            long downTime = SystemClock.uptimeMillis();
            long eventTime = SystemClock.uptimeMillis() + 100;
            int metaState = 0;
            int action = 2;//MotionEvent.ACTION_MOVE;
            // Step 1 becomes ACTION_DOWN (0), step 3 becomes ACTION_UP (1), and any other step
            // becomes ACTION_MOVE (2).
            if (drawPoint.getStep().getNumber() == 1) {
                action = 0;//MotionEvent.ACTION_DOWN;
            } else if (drawPoint.getStep().getNumber() == 3) {
                action = 1;//MotionEvent.ACTION_UP;
            }
            //坐标按比例换算为视图坐标
            MotionEvent motionEvent = MotionEvent.obtain(
                    downTime,
                    eventTime,
                    action,
                    ((float) (tempdbViewWidth * Double.parseDouble(drawPoint.x))),
                    ((float) (tempdbViewHeight * Double.parseDouble(drawPoint.y))),
                    metaState
            );
            // Points are fed in order through the same handler a touch would use. Coordinates are
            // scaled by the content size, so an x of 0.5 on a 1086-pixel width lands at 543.
            getDrawPenView().handleDrawEvent(motionEvent);
        }

    }

    /**
     * 保存分页笔记数据
     */
    public final void savePageDrawing(){
        //保存当前页绘制
        int recordCurrentPage = getViewPager().getCurrentItem();
        // Unlike setViewPagerPosition, this stores copies even when they are empty, so a cleared
        // page replaces its earlier notes in both maps.
        getDrawPointList().put(recordCurrentPage, new ArrayList<>(getDrawPenView().getDrawPointList()));
        getSavePointList().put(recordCurrentPage, new ArrayList<>(getDrawPenView().getMusicPointList()));

        // With no live drawing left on the current page, that page's saved file is deleted too.
        if (getDrawPenView().getDrawPointList().size() == 0){
            //删除本地绘制文件
            File file = new File(getCoursePath() + File.separator+getClassId() + "-" + getViewPager().getCurrentItem());
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A visibility of 0 is View.VISIBLE. When the view is shown again and a non-first page was
        // requested, the pager snaps back to that page without animation.
        if (initPosition != 0 && visibility == 0){
            if (getViewPager().getCurrentItem() != initPosition){
                getViewPager().setCurrentItem(initPosition,false);
            }
        }
    }
}
