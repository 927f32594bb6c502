/*
 * Connects the home page fragment to its inflated layout. The constructor looks up each view by id
 * in source, stores it in the matching field of target, and gives clickable views a listener that
 * forwards every click to target.onClick. Thirteen views get listeners. Each is also kept in a
 * view field of this binder so the listener can be removed later, including bt_main_nodata and
 * iv_advertisement, which target holds no field for. The constructor must run once, on the UI
 * thread, before the fragment reads any bound field, and unbind must run once afterwards.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cybetra.vipsing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public HomePageFragment target;

  /**
   * Holds the clicked view only so unbind can call setOnClickListener(null) on it; every view
   * field below follows the same pattern.
   */
  public View viewIvHead;

  public View viewTvName;

  public View viewIvMessage;

  public View viewHomemenu1;

  public View viewHomemenu2;

  public View viewHomemenu3;

  public View viewHomemenu4;

  public View viewClasstypeSystem;

  public View viewClasstypeOmo;

  public View viewFab;

  public View viewHomeAddwx;

  public View viewMainNodata;

  public View viewAdvertisement;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener, because the field and the listener both
    // use the same found view.
    View view;
    // findRequiredView throws with this description string when the id is absent from source, so
    // every id here must exist in the layout the fragment inflates.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    // castView checks the found view against ImageView and throws, naming the field, if the layout
    // declares an incompatible type.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    viewIvHead = view;
    // The ButterKnife debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onClick once. All thirteen listeners call the same
    // onClick, which must tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are fetched and cast in one call. No binder field is kept for
    // them, because unbind only needs to null the fragment's field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.v_homemenu1, "field 'vHomemenu1' and method 'onClick'");
    // The menu entries are stored as plain View with no cast, so any view type in the layout is
    // accepted for v_homemenu1 to v_homemenu4.
    target.vHomemenu1 = view;
    viewHomemenu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_homemenu2, "field 'vHomemenu2' and method 'onClick'");
    target.vHomemenu2 = view;
    viewHomemenu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_homemenu3, "field 'vHomemenu3' and method 'onClick'");
    target.vHomemenu3 = view;
    viewHomemenu3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_homemenu4, "field 'vHomemenu4' and method 'onClick'");
    target.vHomemenu4 = view;
    viewHomemenu4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These lookups throw on a missing id just like the clickable ones. One missing id aborts the
    // whole constructor and leaves the fields assigned before it already set.
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    target.ivImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'ivImg4'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    // The id frame_Layout keeps its capital L, and R.id names are case sensitive, so the layout id
    // must match it exactly.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_Layout, "field 'frameLayout'", RelativeLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rl_home_course = Utils.findRequiredViewAsType(source, R.id.rl_home_course, "field 'rl_home_course'", RelativeLayout.class);
    // The list is found under the id recyclerview but stored in swipeRecyclerView, and the cast
    // requires a SwipeRecyclerView there.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Both class type tabs forward to the same onClick, so the handler must branch on the tab's id
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_classtype_system, "field 'tv_classtype_system' and method 'onClick'");
    target.tv_classtype_system = Utils.castView(view, R.id.tv_classtype_system, "field 'tv_classtype_system'", TextView.class);
    viewClasstypeSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classtype_omo, "field 'tv_classtype_omo' and method 'onClick'");
    target.tv_classtype_omo = Utils.castView(view, R.id.tv_classtype_omo, "field 'tv_classtype_omo'", TextView.class);
    viewClasstypeOmo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.srlayout = Utils.findRequiredViewAsType(source, R.id.srlayout, "field 'srlayout'", SwipeRefreshLayout.class);
    // The id fab is bound to floatingActionButton but checked only against ImageView, so any
    // ImageView subclass in the layout passes.
    view = Utils.findRequiredView(source, R.id.fab, "field 'floatingActionButton' and method 'onClick'");
    target.floatingActionButton = Utils.castView(view, R.id.fab, "field 'floatingActionButton'", ImageView.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_head_omo_mybg = Utils.findRequiredViewAsType(source, R.id.iv_head_omo_mybg, "field 'iv_head_omo_mybg'", ImageView.class);
    // A LinearLayout target: a click anywhere inside it that no child consumes reaches this
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_home_addwx, "field 'll_home_addwx' and method 'onClick'");
    target.ll_home_addwx = Utils.castView(view, R.id.ll_home_addwx, "field 'll_home_addwx'", LinearLayout.class);
    viewHomeAddwx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because target has no field for this view.
    // viewMainNodata is the binder's only reference for removing the listener.
    view = Utils.findRequiredView(source, R.id.bt_main_nodata, "method 'onClick'");
    viewMainNodata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Listener only, with no fragment field. Without viewAdvertisement, unbind could not detach
    // it.
    view = Utils.findRequiredView(source, R.id.iv_advertisement, "method 'onClick'");
    viewAdvertisement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call throws even if detaching a listener
    // below fails partway.
    this.target = null;

    // After this, the fragment no longer references these views. Any later use of these fields
    // throws NullPointerException instead of touching a detached view.
    target.iv_head = null;
    target.tv_name = null;
    target.iv_message = null;
    target.banner = null;
    target.vHomemenu1 = null;
    target.vHomemenu2 = null;
    target.vHomemenu3 = null;
    target.vHomemenu4 = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.ivImg4 = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.frameLayout = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.rl_home_course = null;
    target.swipeRecyclerView = null;
    target.coordinatorLayout = null;
    target.tv_classtype_system = null;
    target.tv_classtype_omo = null;
    target.srlayout = null;
    target.floatingActionButton = null;
    target.iv_head_omo_mybg = null;
    target.ll_home_addwx = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners capture
    // target, so a view that outlives the binding would otherwise keep the fragment reachable.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewHomemenu1.setOnClickListener(null);
    viewHomemenu1 = null;
    viewHomemenu2.setOnClickListener(null);
    viewHomemenu2 = null;
    viewHomemenu3.setOnClickListener(null);
    viewHomemenu3 = null;
    viewHomemenu4.setOnClickListener(null);
    viewHomemenu4 = null;
    viewClasstypeSystem.setOnClickListener(null);
    viewClasstypeSystem = null;
    viewClasstypeOmo.setOnClickListener(null);
    viewClasstypeOmo = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewHomeAddwx.setOnClickListener(null);
    viewHomeAddwx = null;
    viewMainNodata.setOnClickListener(null);
    viewMainNodata = null;
    viewAdvertisement.setOnClickListener(null);
    viewAdvertisement = null;
  }
}
