/*
 * Smooth scroller for the whiteboard list that ends a vertical scroll with the target item aligned
 * to the start of the list.
 */
package app.task.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.cybetra.vipsing.ui.task.TaskWhiteBoardActivity;

/**
 * 平滑滚动
 */
public class WhiteBoardSmoothScroller extends LinearSmoothScroller {
	public final TaskWhiteBoardActivity activity;
	
	public WhiteBoardSmoothScroller(TaskWhiteBoardActivity whiteBoardActivity, Context context) {
		super(context);
		activity = whiteBoardActivity;
	}
	
	@Override
	public int getVerticalSnapPreference() {
		// -1 is LinearSmoothScroller.SNAP_TO_START.
		return -1;
	}
	
}
