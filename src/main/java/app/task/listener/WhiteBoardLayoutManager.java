/*
 * LinearLayoutManager for the whiteboard list that reports horizontal scrolling as always
 * possible, whatever orientation it was built with.
 */
package app.task.listener;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetra.vipsing.ui.task.TaskWhiteBoardActivity;

public class WhiteBoardLayoutManager extends LinearLayoutManager {
	
	public final TaskWhiteBoardActivity activity;
	
	public WhiteBoardLayoutManager(TaskWhiteBoardActivity whiteBoardActivity, Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
		activity = whiteBoardActivity;
	}
	
	@Override
	public boolean canScrollHorizontally() {
		// RecyclerView checks this before routing horizontal drags and scrolls to the manager.
		return true;
	}
	
	
}
