/*
 * Collects feedback text and pictures picked one at a time. In the grid, the first cell opens the
 * image picker and every other cell opens a shared delete dialog. commit resets the presenter's
 * imageUrl and retryCount. It then submits at once when no picture is picked, or compresses each
 * picture off the main thread and passes it to presenter.uploadImage. onActivityResult grows
 * imagePaths and adapter.data together, so a grid position minus one indexes imagePaths.
 */
package com.cybetra.vipsing.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.FeedBackAdapter;
import com.cybetra.vipsing.base.BaseActivity;

import org.beahugs.imagepicker.ImageSelectorActivity;
import org.beahugs.imagepicker.utils.RequestConfig;

import app.presenter.FeedbackPresenter;
import app.ui.dialog.CommitDialog;
import app.ui.dialog.FeedbackOkDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: text plus an image grid whose first cell adds a picture; tapping a picture asks to
 * delete it. Submitting uploads every picture (FeedbackUploadCallback joins their URLs) and then
 * sends the feedback.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> {

    /**
     * The same code opens the picker and is matched in onActivityResult.
     */
    public static final int REQUEST_IMAGE = 18;

    public EditText et_feedback;
    public RecyclerView rv_feedback;
    public FeedBackAdapter adapter;
    public FeedbackOkDialog popupDialog;
    public CommitDialog deleteDialog;
    /**
     * The picked image paths. itemList is the same list: CommitOkListener removes from it by the
     * grid position minus the "add" cell.
     */
    public List<String> imagePaths = new ArrayList<>();
    public List<String> itemList = imagePaths;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        et_feedback = findViewById(R.id.et_feedback);
        rv_feedback = findViewById(R.id.rv_feedback);
        rv_feedback.setLayoutManager(new GridLayoutManager(this, 4));
        // The single empty entry is the add cell at position 0. For example, the second picked
        // picture sits at grid position 2 and at imagePaths index 1.
        List<String> cells = new ArrayList<>();
        cells.add("");
        adapter = new FeedBackAdapter(rv_feedback, cells);
        adapter.itemClickListener = (v, item, position) -> {
            if (position == 0) {
                RequestConfig config = new RequestConfig();
                config.isSingle = true;
                // Each pick returns at most one path, and onActivityResult uses only the first.
                config.maxSelectCount = 1;
                config.requestCode = REQUEST_IMAGE;
                ImageSelectorActivity.openActivity(this, REQUEST_IMAGE, config);
            } else {
                // One dialog serves every picture and is built on first use.
                if (deleteDialog == null) {
                    deleteDialog = new CommitDialog(this);
                    deleteDialog.listener = new DeleteConfirmListener(this);
                    deleteDialog.contentText.setText(R.string.feedback_delete_image);
                }
                // The position is updated on each tap, so the dialog always refers to the picture
                // tapped last.
                deleteDialog.position = position;
                deleteDialog.showDialog();
            }
        };
        rv_feedback.setAdapter(adapter);
        findViewById(R.id.bt_commit).setOnClickListener(v -> commit());
    }

    @Override
    public void initData() {
    }

    public void commit() {
        // Both values are reset on every submit, so a second submit does not carry over URLs or
        // retries from the first.
        presenter.imageUrl = "";
        presenter.retryCount = 0;
        // With no pictures the feedback is sent straight away, behind the loading dialog.
        if (imagePaths.isEmpty()) {
            showLoadingDialog();
            presenter.submitFeedback();
            return;
        }
        // Each path is compressed on an io thread, and the result comes back on the main thread
        // together with its original path. A failure is only printed, so that picture is not
        // uploaded.
        for (String path : new ArrayList<>(imagePaths)) {
            Observable.create(emitter -> FeedbackPresenter.compressImage(path, emitter))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> presenter.uploadImage(path, result), Throwable::printStackTrace);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            // Only the first path in the picker's select_result list is used, and empty results
            // are ignored.
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            if (list != null && !list.isEmpty() && !TextUtils.isEmpty(list.get(0))) {
                // The path is added to both lists so grid positions and imagePaths indexes stay
                // one apart.
                imagePaths.add(list.get(0));
                adapter.data.add(list.get(0));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Confirms deleting a picture; CommitOkListener reads the activity through it.
     */
    public static class DeleteConfirmListener implements CommitDialog.CommitListener {
        public final FeedbackActivity activity;

        public DeleteConfirmListener(FeedbackActivity activity) {
            this.activity = activity;
        }
    }
}
