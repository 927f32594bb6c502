/*
 * Connects a MusicPlayListAdapter.MusicPlayListHolder to the three views of its row for
 * ButterKnife. The constructor stores the views found by id in the holder's fields, and unbind
 * clears them, once per binding.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class MusicPlayListAdapter$MusicPlayListHolder_ViewBinding implements Unbinder {
  public MusicPlayListAdapter.MusicPlayListHolder target;

  @UiThread
  public MusicPlayListAdapter$MusicPlayListHolder_ViewBinding(
      MusicPlayListAdapter.MusicPlayListHolder target, View source) {
    this.target = target;

    // tv_playing is looked up as an ImageView, which matches the holder's field type. Any other
    // view type under that id throws while the holder is being built.
    target.tv_playing = Utils.findRequiredViewAsType(source, R.id.tv_playing, "field 'tv_playing'", ImageView.class);
    target.tv_musicname = Utils.findRequiredViewAsType(source, R.id.tv_musicname, "field 'tv_musicname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicPlayListAdapter.MusicPlayListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_playing = null;
    target.tv_musicname = null;
    target.tv_time = null;
  }
}
