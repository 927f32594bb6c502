/*
 * Turns the review items for a course review into the activity's media. Picture items fill a
 * pager, the first lyric item starts a lyric and voice download, and the first video item sets the
 * player's source and thumbnail. The visible panel and the next button follow the first item's
 * type. Then the guide voice is played for the step whose index is the id of the checked radio
 * button, and the page counter is reset. Failures are ignored.
 */
package app.presenter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.ReviewPicAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ReviewDetails;
import com.cybetra.vipsing.ui.homepage.CourseReviewActivity;

import app.network.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

public class CourseReviewDetailsCallback extends ApiSubscriber<BaseMoudle<List<ReviewDetails>>> {
  public final CourseReviewPlayer presenter;
  
  public CourseReviewDetailsCallback(CourseReviewPlayer presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public void onFailure(String message) {}
  
  @Override
  public void onFinish() {}
  
  @Override
  public void onSuccess(BaseMoudle<List<ReviewDetails>> moudle) {
    CourseReviewActivity courseReviewActivity = this.presenter.value;
    List list = moudle.data;
    courseReviewActivity.reviewDetails = list;
    ArrayList<String> pictureUrls = new ArrayList<>();
    // only the first audio and the first video resource are loaded
    boolean lrcLoaded = false;
    boolean videoLoaded = false;
    // Types 1 and 2 both count as pictures, 3 as lyric audio and 4 as video, and any other type is
    // skipped. For types [3, 1, 3, 4], item 0 starts the download, item 2 is ignored, item 1 adds
    // a picture and item 3 loads the video.
    for (int i = 0; i < list.size(); i++) {
      int type = ((ReviewDetails)list.get(i)).resourceType;
      if (type != 1 && type != 2) {
        if (type != 3) {
          if (type == 4 && !videoLoaded) {
            courseReviewActivity.mVideoView.setUrl(((ReviewDetails)list.get(i)).videoUrl);
            courseReviewActivity.loadFileImage(courseReviewActivity.iv_video_pic, ((ReviewDetails)list.get(i)).videoUrl, true);
            videoLoaded = true;
          } 
        } else if (!lrcLoaded) {
          ((CourseReviewPlayer) courseReviewActivity.presenter).downloadLrc(((ReviewDetails)list.get(i)).lrcUrl, 
              String.valueOf(((ReviewDetails)list.get(i)).id), 
              ((ReviewDetails)list.get(i)).voiceUrl, false);
          lrcLoaded = true;
        } 
      } else {
        pictureUrls.add(((ReviewDetails)list.get(i)).pictureUrl);
      } 
    } 
    // With no picture items the pager keeps whatever adapter it had before.
    if (pictureUrls.size() > 0) {
      ReviewPicAdapter adapter = new ReviewPicAdapter(courseReviewActivity, pictureUrls);
      courseReviewActivity.picAdapter = adapter;
      adapter.itemClickListener = courseReviewActivity;
      courseReviewActivity.viewpager.setAdapter(adapter);
      // The off-screen limit equals the picture count, so every picture page stays loaded.
      courseReviewActivity.viewpager.setOffscreenPageLimit(pictureUrls.size());
    } 
    // The panel follows the first item only, so an empty list leaves the panel as it is.
    int i = list.isEmpty() ? 0 : ((ReviewDetails)list.get(0)).resourceType;
    // Type 1 shows pictures without the horn animation and is the only case that enables the next
    // button. Type 2 shows pictures with the horn, 3 shows the music panel, and 4 shows the video
    // panel with its thumbnail and play icon.
    if (i != 1) {
      if (i != 2) {
        if (i == 3) {
          courseReviewActivity.lottie_horn.setVisibility(View.GONE);
          courseReviewActivity.refreshNextButton(false);
          courseReviewActivity.cr_pic.setVisibility(View.GONE);
          courseReviewActivity.cr_video.setVisibility(View.GONE);
          courseReviewActivity.cr_music.setVisibility(View.VISIBLE);
        } else if (i == 4) {
          courseReviewActivity.iv_view_control.setBackground(ContextCompat.getDrawable(courseReviewActivity, R.mipmap.ic_audio_play_omo));
          courseReviewActivity.iv_video_pic.setVisibility(View.VISIBLE);
          courseReviewActivity.lottie_horn.setVisibility(View.GONE);
          courseReviewActivity.refreshNextButton(false);
          courseReviewActivity.cr_pic.setVisibility(View.GONE);
          courseReviewActivity.cr_video.setVisibility(View.VISIBLE);
          courseReviewActivity.cr_music.setVisibility(View.GONE);
        } 
      } else {
        courseReviewActivity.lottie_horn.setVisibility(View.VISIBLE);
        courseReviewActivity.refreshNextButton(false);
        courseReviewActivity.cr_pic.setVisibility(View.VISIBLE);
        courseReviewActivity.cr_video.setVisibility(View.GONE);
        courseReviewActivity.cr_music.setVisibility(View.GONE);
      } 
    } else {
      courseReviewActivity.lottie_horn.setVisibility(View.GONE);
      courseReviewActivity.cr_pic.setVisibility(View.VISIBLE);
      courseReviewActivity.cr_video.setVisibility(View.GONE);
      courseReviewActivity.cr_music.setVisibility(View.GONE);
      courseReviewActivity.refreshNextButton(true);
    } 
    ((CourseReviewPlayer) courseReviewActivity.presenter).playReviewVoice(courseReviewActivity.reviewSteps.get(courseReviewActivity.rg.getCheckedRadioButtonId()).guideVoice, true);
    // The counter uses the full item count, not the picture count, so the four items above give
    // 1/4.
    courseReviewActivity.tv_page_number.setText(new StringBuilder("1/").append(list.size()).toString());
  }
}
