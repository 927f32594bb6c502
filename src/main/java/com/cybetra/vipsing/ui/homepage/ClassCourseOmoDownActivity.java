/*
 * Shows one class's details and handles the actions on its menu. initView reads the
 * HomeCourseDetailed that start put into the Intent, and initData then asks
 * ClassCourseOmoPresenter to load that class's detail for the stored login id, or shows a login
 * prompt if no id is stored. onItemClick reads classType, replayState and classRoomStatus, so
 * these fields need values before a menu tap. openWorkPage chooses between the homework pages. The
 * description text is cut after four lines and ends in a bold, coloured, tappable "更多" that opens
 * the full text in a ClassInfoDialog.
 */
package com.cybetra.vipsing.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.ClassDetailsMenuAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassDetailsMenuModel;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.WebCurrencyActivity;
import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;
import com.cybetra.vipsing.ui.task.DoWorkOmoActivity;
import com.cybetra.vipsing.utils.ScreenUtils;
import com.cybetra.vipsing.widget.TextDrawable;

import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.ClassCourseOmoPresenter;
import app.presenter.ClassCourseWorkCallback;
import app.presenter.ClassCourseOmoCallback;
import app.ui.dialog.ClassInfoDialog;
import app.ui.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.List;

public class ClassCourseOmoDownActivity extends
		BaseActivity implements ClassDetailsMenuAdapter.OnMenuClickListener {

	/**
	 * Filled by initView from the Intent. initData reads its classId, so initView has to run
	 * first.
	 */
	public HomeCourse.HomeCourseDetailed homeCourse;
	public List<ClassDetailsMenuModel> menuItems;
	public ClassRoomStatus classRoomStatus;
	public ToastDialog tipDialog;
	/**
	 * onItemClick sends the homework request only when this equals 2.
	 */
	public int classType;
	/**
	 * Only the value 1 opens the replay page; any other value shows a tip instead.
	 */
	public int replayState;//回放状态  已存在    不存在

	public String courseDescription;
	/**
	 * Holds the most recent ReadMoreRunnable posted to tv_class_info.
	 */
	public Runnable truncateRunnable;
	/**
	 * Created on the first tap on "更多" and reused after that.
	 */
	public ClassInfoDialog descriptionHandler;

	@BindView(R.id.iv_my_top)
	public ImageView iv_my_top;
	@BindView(R.id.iv_back)
	public ImageView iv_back;
	@BindView(R.id.tv_title)
	public TextView tv_title;

	@BindView(R.id.iv_cover)
	public ImageView iv_cover;

	@BindView(R.id.tv_course_omo)
	public TextView tv_course_omo;
	@BindView(R.id.tv_class_type)
	public TextView tv_class_type;
	@BindView(R.id.tv_course_name)
	public TextView tv_course_name;

	@BindView(R.id.tv_coursedetails_time)
	public TextView tv_coursedetails_time;

	@BindView(R.id.tv_teacher_name)
	public TextView tv_teacher_name;
	@BindView(R.id.iv_head)
	public ImageView iv_head;
	@BindView(R.id.tv_class_info)
	public TextView tv_class_info;

	@BindView(R.id.tv_class_location)
	public TextDrawable tv_class_location;
	@BindView(R.id.tv_class_address)
	public TextView tv_class_address;
	@BindView(R.id.rv_menu_view)
	public RecyclerView rv_menu_view;

	@Override
	public int getLayoutId() {
		return R.layout.activity_class_omo_down;
	}

	@Override
	public ApiRequester createPresenter() {
		return new ClassCourseOmoPresenter(this);
	}

	@Override
	public void initView() {
		menuItems = new ArrayList<>();
		// If the activity was started without the "homecourse" extra, this is null and the next
		// line throws a NullPointerException.
		homeCourse = (HomeCourse.HomeCourseDetailed) getIntent().getSerializableExtra("homecourse");
		String classId = homeCourse.classId;
		tipDialog = new ToastDialog(this);
	}

	@Override
	public void onItemClick(ClassDetailsMenuModel menuModel) {
		// Status 1 leads to homework and status 2 leads to the replay. Any other status does
		// nothing.
		switch (menuModel.status){
			case 1:
				if(2 == classType){
					ClassCourseOmoPresenter workPresenter = (ClassCourseOmoPresenter) presenter;
					String classId = classRoomStatus.classId;
					// The login id defaults to null when none is stored, and the result is handled
					// by ClassCourseWorkCallback.
					workPresenter.subscribe(workPresenter.api.getOmoHomework(
							classId,
							PreferenceStore.getInstance().preferences.getString("loginid", null)),
							new ClassCourseWorkCallback(workPresenter));

				}else {
					tipDialog.setContent(getResources().getString(R.string.no_class1));
				}
				break;
			case 2:
				if(1 == replayState){
					// The replay page gets the stored login id as uid and the class id from
					// classRoomStatus as query parameters.
					StringBuilder replayUrl = new StringBuilder("https://e.school.example/omo/showReplay?uid=");
					replayUrl.append(PreferenceStore.getInstance().preferences.getString("loginid", null));
					replayUrl.append("&classId=").append(classRoomStatus.classId);
					WebCurrencyActivity.launch(this,replayUrl.toString());
				}else {
					tipDialog.setContent(getResources().getString(R.string.no_class4));
				}
				break;
		}
	}

	@Override
	public void initData() {
		ClassCourseOmoPresenter momlPresenter = (ClassCourseOmoPresenter)presenter;
		String classId = homeCourse.classId;
		// An empty default is used here, so a missing id and an empty id both count as not logged
		// in, and the request below runs only when the id is non-empty.
		if (TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", ""))) {
			momlPresenter.value.showToastById(R.string.please_login);
		} else {
			momlPresenter.value.showLoadingDialog();
			momlPresenter.subscribe(momlPresenter.api.getOmoDetail(
					PreferenceStore.getInstance().preferences.getString("loginid", null), classId),
					new ClassCourseOmoCallback(momlPresenter));
		}
	}

	/**
	 * Stores the course under "homecourse", the key that initView reads back.
	 */
	public static void start(Context context,HomeCourse.HomeCourseDetailed jsonObject) {
		context.startActivity(new Intent(context, ClassCourseOmoDownActivity.class)
				.putExtra("homecourse", jsonObject));
	}

	/**
	 * A workStatus of 0 shows a tip whatever commitStatus is. Otherwise a non-zero commitStatus
	 * opens the check page and 0 opens the page for doing the work: (1,1) checks, (0,1) does work,
	 * (1,0) shows the tip.
	 */
	public void openWorkPage(int commitStatus, int workStatus) {
		if (0 == workStatus) {
			tipDialog.setContent(getResources().getString(R.string.no_class3));
		} else {
			if (0 != commitStatus) {
				CheckWorkOmoActivity.start(this,classRoomStatus.classId,classRoomStatus.lessonName);
			} else {
				DoWorkOmoActivity.start(this,classRoomStatus.classId,classRoomStatus.lessonName);
			}
		}
	}

	//监听文本布局完成并自定义处理文本
	public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// The listener removes itself after its first run so the text is not cut again on
			// every layout pass. While the activity is finishing it does nothing and stays
			// registered.
			if (!isFinishing()) {
				tv_class_info.setText(courseDescription);
				truncateRunnable = new ReadMoreRunnable(tv_class_info, courseDescription);
				// Posting defers the truncation until after the view has handled the newly set
				// text, so getLineCount reflects that text.
				tv_class_info.post(truncateRunnable);
				tv_class_info.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		}
	};

	/**
	 * Replaces a long description with its ellipsized form, ending in a clickable "更多" when the
	 * ellipsized text ends with those two characters.
	 */
	public class ReadMoreRunnable implements Runnable {
		public TextView textView;
		public String text;

		public ReadMoreRunnable(TextView textView, String text) {
			this.textView = textView;
			this.text = text;
		}

		@Override
		public void run() {
			if (null == textView || TextUtils.isEmpty(text)) {
				return;
			}

			// The text is cut from the activity's courseDescription. The text field is used only
			// for the empty check above.
			String strText = ScreenUtils.getEllipsizedText(textView, courseDescription);
			int lineCount = textView.getLineCount();

			// Both conditions must hold: a 3-line description is left exactly as the layout
			// listener set it.
			if (strText.length() > 2 && lineCount > 4) {
				//1.清除所有的富文本效果和原来的文字
				SpannableStringBuilder ssb = new SpannableStringBuilder();

				String moreStr = "更多";
				// The last 2 characters must be "更多" for the link. If not, the cut text is shown
				// without it.
				ssb.append(strText);
				// The check compares only the last two characters. For a 50-character result, all
				// three spans cover indices 48 to 50.
				if (moreStr.equals(strText.substring(strText.length() - 2, strText.length()))) {
					//设置可点击文字
					ssb.setSpan(moreSpan, strText.length() - 2, strText.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					ssb.setSpan(new StyleSpan(Typeface.BOLD), strText.length() - 2, strText.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					// 修改字体颜色
					ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7E00")), strText.length() - 2,
							strText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				textView.setText(ssb);
				// LinkMovementMethod is what lets the ClickableSpan receive taps.
				textView.setMovementMethod(LinkMovementMethod.getInstance());
			}

		}
	}

	/**
	 * Shows the full courseDescription in a dialog. updateDrawState does not call super, so the
	 * span gets no default link colour or underline, and the ForegroundColorSpan set alongside it
	 * supplies the colour.
	 */
	public ClickableSpan moreSpan = new ClickableSpan() {

		@Override
		public void onClick(View view) {
			if (descriptionHandler == null) {
				descriptionHandler = new ClassInfoDialog(activity);
			}
			descriptionHandler.setContent(courseDescription);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setUnderlineText(false);
		}
	};

	/**
	 * onRestart and onResume only pass through to the superclass.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
