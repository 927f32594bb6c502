/*
 * Finds the five views of the PDF screen by resource id in the given root and assigns them,
 * type-checked, to the activity's public fields. unbind nulls those fields and its own target
 * reference. Each id must be present in the layout or construction fails, and unbind can run only
 * once, since a second call sees a null target and throws.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.cybetra.vipsing.R;

public class OpenPDFActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the target's fields.
   */
  public OpenPDFActivity target;

  @UiThread
  public OpenPDFActivity_ViewBinding(OpenPDFActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.pb_load = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pb_load'", ProgressBar.class);
    target.iv_web_back = Utils.findRequiredViewAsType(source, R.id.iv_web_back, "field 'iv_web_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tv_page = null;
    target.tv_progress = null;
    target.pb_load = null;
    target.iv_web_back = null;
  }
}
