/*
 * Shows the doctor's homework list in a fragment. An empty response shows the no-data panel, with
 * a message that depends on whether the fragment lists finished or pending work. Failures show a
 * toast.
 */
package app.presenter;

import android.view.View;

import com.cybetra.vipsing.adapter.DoctorWorkAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.DoctorHomeWork;
import com.cybetra.vipsing.ui.doctor.DoctorWorkingFragment;

import app.network.ApiSubscriber;

import java.util.List;

public class DoctorWorkingCallback extends ApiSubscriber<BaseMoudle<List<DoctorHomeWork>>> {
  public final DoctorWorkingPresenter presenter;
  
  public DoctorWorkingCallback(DoctorWorkingPresenter presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public void onFailure(String message) {
    DoctorWorkingFragment doctorWorkingFragment = this.presenter.value;
    doctorWorkingFragment.toaster.show(doctorWorkingFragment.activity, message);
  }
  
  @Override
  public void onFinish() {}
  
  @Override
  public void onSuccess(BaseMoudle<List<DoctorHomeWork>> moudle) {
    DoctorWorkingFragment fragment = this.presenter.value;
    List list = moudle.data;
    if (list.size() == 0) {
      fragment.rl_nodata.setVisibility(View.VISIBLE);
      fragment.tv_remind.setText(fragment.isFinished ? "还没有已完成课时练习哦～" : "还没有待完成课时练习哦～");
    } else {
      fragment.rl_nodata.setVisibility(View.GONE);
    } 
    // The first response builds the adapter and fixes its click listener by isFinished: the
    // check-work listener for finished items, the do-work listener otherwise.
    if (fragment.adapter == null) {
      fragment.adapter = new DoctorWorkAdapter(fragment.recyclerView, list, fragment.isFinished);
      fragment.adapter.itemClickListener = fragment.isFinished ? fragment.checkWorkListener : fragment.doWorkListener;
      fragment.recyclerView.setAdapter(fragment.adapter);
    } else {
      // Later responses clear and refill the same adapter data, so a reload replaces the items
      // instead of appending them.
      fragment.adapter.data.clear();
      fragment.adapter.data.addAll(list);
      fragment.adapter.notifyDataSetChanged();
    } 
  }
}
