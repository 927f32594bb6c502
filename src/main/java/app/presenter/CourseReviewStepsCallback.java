/*
 * Builds the row of review step buttons from the step list and picks the step to start from. The
 * start index is written to reviewIndex first because the button loop reads it to decide which
 * buttons are enabled and checked. A start index above 0 marks the next button as enabled and, on
 * a first review, opens a preview dialog that names that step. Index 0 shows the start button and
 * plays step 0's guide voice. Failures are ignored.
 */
package app.presenter;

import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ReviewSteps;
import com.cybetra.vipsing.ui.homepage.CourseReviewActivity;
import com.cybetra.vipsing.widget.ReviewRadioButton;

import app.network.ApiSubscriber;

import app.ui.dialog.PreviewReviewDialog;

import java.util.List;

public class CourseReviewStepsCallback extends ApiSubscriber<BaseMoudle<List<ReviewSteps>>> {
  public final CourseReviewPlayer presenter;

  public CourseReviewStepsCallback(CourseReviewPlayer p) {
    this.presenter = p;
  }

  @Override
  public void onSuccess(BaseMoudle<List<ReviewSteps>> moudle) {
    CourseReviewActivity activity = this.presenter.value;
    List list = moudle.data;
    activity.reviewSteps = list;
    // pick the step to start from
    for (int index = 0; index < list.size(); ) {
      if (((ReviewSteps)list.get(index)).currentStep != 1) {
        index++;
        continue;
      } 
      // The first step with currentStep 1 decides the start. Outside a first review the start is
      // 0; otherwise it is the following step unless the found step is the last one. With five
      // steps and currentStep 1 at index 2 the start is 3, and at index 4 it stays 4. If no step
      // has currentStep 1, reviewIndex keeps its earlier value.
      activity.reviewIndex = index;
      if (!activity.firstReview) {
        activity.reviewIndex = 0;
      } else if (index == 0 && list.size() > 1) {
        activity.reviewIndex = 1;
      } else if (index != list.size() - 1) {
        activity.reviewIndex++;
      } 
      break;
    } 
    for (int position = 0; position < list.size(); position++) {
      String str = ((ReviewSteps)list.get(position)).stepName;
      int selected = activity.reviewIndex;
      ReviewRadioButton button = new ReviewRadioButton(activity);
      // Each button is 61dp wide and fills the height, since -1 is MATCH_PARENT. Only the last
      // button also gets a right margin.
      RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(activity.getDimensionSize(R.dimen.dimen_61dp), -1);
      if (position == activity.reviewSteps.size() - 1) {
        layoutParams.setMargins(activity.getDimensionSize(R.dimen.dimen_19dp), 0, activity.getDimensionSize(R.dimen.dimen_19dp), 0);
      } else {
        layoutParams.setMargins(activity.getDimensionSize(R.dimen.dimen_19dp), 0, 0, 0);
      } 
      button.setLayoutParams(layoutParams);
      // On a first review only the steps up to the start index can be pressed, and a button is
      // checked here only when the start is 0.
      if (activity.firstReview) {
        button.setEnabled(position <= selected);
      } 
      if (selected == 0 || !activity.firstReview) {
        button.setChecked(position == selected);
      } 
      button.setButtonDrawable(null);
      button.setGravity(17);
      button.setText(str);
      button.setTextColor(ContextCompat.getColor(activity, R.color.white));
      button.setTextSize(0, activity.getDimensionSize(R.dimen.dimen_10sp));
      button.setRadioButtonEnabled(activity);
      // The id equals the position, so CourseReviewDetailsCallback can use the checked id as an
      // index into reviewSteps.
      button.setId(position);
      // Backgrounds repeat every six steps: position 7 gives (7 - 1) % 6 == 0 and takes the second
      // drawable.
      if (position == 0 || position % 6 == 0) {
        int j = R.drawable.select_learn_ob;
        button.setBackground(ContextCompat.getDrawable(activity, j));
      } else if (position == 1 || (position - 1) % 6 == 0) {
        int j = R.drawable.select_song_review;
        button.setBackground(ContextCompat.getDrawable(activity, j));
      } else if (position == 2 || (position - 2) % 6 == 0) {
        int j = R.drawable.select_recitation_review;
        button.setBackground(ContextCompat.getDrawable(activity, j));
      } else if (position == 3 || (position - 3) % 6 == 0) {
        int j = R.drawable.select_review_vacalise;
        button.setBackground(ContextCompat.getDrawable(activity, j));
      } else if (position == 4 || (position - 4) % 6 == 0) {
        int j = R.drawable.select_review_phrases;
        button.setBackground(ContextCompat.getDrawable(activity, j));
      } else if (position == 5 || (position - 5) % 6 == 0) {
        int j = R.drawable.select_review_dynamic_score;
        button.setBackground(ContextCompat.getDrawable(activity, j));
      } 
      activity.rg.addView(button);
    } 
    if (activity.reviewIndex != 0) {
      activity.iv_review_next.setBackground(ContextCompat.getDrawable(activity, R.mipmap.btn_review_next_enable));
      if (activity.firstReview) {
        // The dialog is created once and reused on later responses.
        if (activity.confirmDialog == null)
          activity.confirmDialog = new PreviewReviewDialog(activity); 
        activity.confirmDialog.setupWindow();
        activity.confirmDialog.setReviewText(((ReviewSteps)list.get(activity.reviewIndex)).stepName);
        PreviewReviewDialog previewDialog = activity.confirmDialog;
        previewDialog.listener = activity.previewListener;
        previewDialog.showDialog();
      } 
    } else {
      activity.iv_review_next.setBackground(ContextCompat.getDrawable(activity, R.mipmap.btn_review_start));
      ((CourseReviewPlayer) activity.presenter).playReviewVoice(activity.reviewSteps.get(0).guideVoice, true);
    } 
  }
  
  @Override
  public void onFailure(String message) {}
  
  @Override
  public void onFinish() {}
}
