/*
 * Connects the fragment's view fields and click handler to an inflated layout, and later detaches
 * them. The constructor looks up eight views by id and stores them in the fragment's fields. It
 * gives each of six buttons a debouncing click listener that forwards to the fragment's onClick,
 * and keeps those buttons so unbind can reach them. unbind nulls the fragment's fields and removes
 * the listeners. It works once per binding; a second call throws.
 */
package com.cybetra.vipsing.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.SegmentTabLayoutAfterClass;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

public class TestFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  public TestFragment target;

  /**
   * Button references kept only so unbind can remove their click listeners.
   */
  public View bt1View;
  public View bt2View;
  public View bt3View;
  public View bt4View;
  public View bt5View;
  public View bt6View;

  @UiThread
  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The description string names the field in that error.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.ll_test = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'll_test'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.mDbView = Utils.findRequiredViewAsType(source, R.id.db_view, "field 'mDbView'", DrawPenView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'tabLayout'", SegmentTabLayoutAfterClass.class);
    view = Utils.findRequiredView(source, R.id.bt1, "method 'onClick'");
    bt1View = view;
    // The debouncing wrapper filters rapid repeated clicks before passing the view to onClick,
    // which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "method 'onClick'");
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt3, "method 'onClick'");
    bt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt4, "method 'onClick'");
    bt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt5, "method 'onClick'");
    bt5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt6, "method 'onClick'");
    bt6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases its references to the views of this layout.
    target.text = null;
    target.ll_test = null;
    target.ll2 = null;
    target.mDbView = null;
    target.iv = null;
    target.surfaceView = null;
    target.video_view = null;
    target.tabLayout = null;

    // Listeners are removed before the button references are dropped, so the views no longer call
    // back into the fragment.
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
    bt3View.setOnClickListener(null);
    bt3View = null;
    bt4View.setOnClickListener(null);
    bt4View = null;
    bt5View.setOnClickListener(null);
    bt5View = null;
    bt6View.setOnClickListener(null);
    bt6View = null;
  }
}
