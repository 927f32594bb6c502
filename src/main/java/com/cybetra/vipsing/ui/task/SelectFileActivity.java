/*
 * Lists the files saved under the app's external files directory for one type (Movies, Music or
 * Pictures). The user can select a row or preview it in a type-specific dialog, and the chosen
 * file is uploaded in parts to object storage on a background thread. initData reads the intent
 * extras and builds the list, decoding each stored file name from hex and decrypting it for
 * display. The upload button and each preview dialog's upload callback all lead to startUpload.
 * startUpload reports progress through updateUploadProgress, which moves to the UI thread before
 * touching the progress dialog.
 */
package com.cybetra.vipsing.ui.task;

import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FileUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;
import com.blankj.utilcode.util.CloseUtils;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.RecyclerAdapter;
import com.cybetra.vipsing.adapter.SelectFileAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.SelectFile;

import app.rx.ApiRequester;
import app.presenter.HomeworkSubmitMap;
import app.presenter.SelectFilePresenter;
import app.media.FileNameUtils;
import app.media.FileTimeComparator;
import app.ui.dialog.SelectMusicDialog;
import app.ui.dialog.SelectPictureDialog;
import app.ui.dialog.UploadProgressDialog;
import app.ui.dialog.VideoDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Acts as the listener for the adapter's row and preview clicks and for the upload button of each
 * of the three preview dialogs.
 */
public class SelectFileActivity extends BaseActivity implements
    RecyclerAdapter.OnItemClickListener,
    VideoDialog.UploadListener,
    SelectPictureDialog.PictureUploadListener,
    SelectMusicDialog.MusicUploadListener,
    SelectFileAdapter.OnPreviewListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fl_upload)
    public Button fl_upload;

    public SelectFileAdapter adapter;
    public UploadProgressDialog uploadProgressView;
    /**
     * The preview dialogs are created on first preview and then reused for later files of the same
     * kind.
     */
    public VideoDialog movieHelper;
    public SelectMusicDialog musicHelper;
    public SelectPictureDialog pictureHelper;
    /**
     * Position of the row currently marked selected. It starts at 0, so the first click on another
     * row clears row 0's flag.
     */
    public int selectedIndex;
    public SelectFile selectedFile;
    /**
     * Comes from the intent and is expected to be "Movies", "Music" or "Pictures". It picks the
     * storage directory, the preview dialog and the upload key prefix.
     */
    public String type;
    public String commitId;
    public String classId;
    public String homeworkId;
    /**
     * Read from the isOMO extra and passed along when the homework is submitted after the upload.
     */
    public boolean isOmo;

    /**
     * With no network, only a toast is shown and nothing starts. Otherwise the progress dialog is
     * created on the calling thread before the worker starts, so updateUploadProgress always finds
     * it non-null. The worker casts the presenter to SelectFilePresenter, which createPresenter
     * guarantees.
     */
    public final void startUpload() {
        NetworkInfo ni = FileUtils.getNetworkInfo();
        boolean isConnected = ni != null && ni.isConnected();
        if (!isConnected) {
            showToastById(R.string.network_not_connected);
        } else {
            uploadProgressView = new UploadProgressDialog(this);
            uploadProgressView.showDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SelectFilePresenter filePresenter = (SelectFilePresenter) SelectFileActivity.this.presenter;
                    String fileType = SelectFileActivity.this.type;
                    boolean omo = SelectFileActivity.this.isOmo;
                    // object key in the bucket, chosen by file type
                    switch (fileType) {
                        case "Movies":
                            // The key is a prefix, the current milliseconds and an extension, e.g.
                            // video/123456.mp4. The extension is fixed per type whatever the
                            // source file's own extension is.
                            filePresenter.objectKey = "video/" + System.currentTimeMillis() + ".mp4";
                            break;
                        case "Music":
                            filePresenter.objectKey = "audio/" + System.currentTimeMillis() + ".wav";
                            break;
                        case "Pictures":
                            filePresenter.objectKey = "image/" + System.currentTimeMillis() + ".png";
                            break;
                        default:
                            break;
                    }
                    // A type outside the three cases leaves objectKey as it was. If that is empty,
                    // the worker returns without sending any request and without a failure
                    // callback.
                    if (TextUtils.isEmpty(filePresenter.objectKey)) {
                        return;
                    }
                    // The shared client lives on the application. Without it, the upload is
                    // reported failed before any request is made.
                    OSS oss = MyApplication.ossClient;
                    if (oss == null) {
                        filePresenter.onUploadFailed();
                        return;
                    }
                    // multipart upload in parts of up to 200 KB
                    InitiateMultipartUploadRequest initRequest =
                            new InitiateMultipartUploadRequest("vsing-oss", filePresenter.objectKey);
                    FileInputStream stream = null;
                    try {
                        // The upload id returned here ties every part and the final completion
                        // request together, and it is stored on the presenter.
                        InitiateMultipartUploadResult initResult = oss.initMultipartUpload(initRequest);
                        // The file path is read from the presenter's value.selectedFile. A row
                        // must therefore have been clicked or previewed before uploading.
                        File file = new File(filePresenter.value.selectedFile.filePath);
                        stream = new FileInputStream(file);
                        filePresenter.uploadId = initResult.getUploadId();
                        long length = file.length();
                        List<PartETag> partETags = new ArrayList<>();
                        long position = 0L;
                        // Part numbers start at 1 and rise by one per accepted part. Each PartETag
                        // pairs that number with the ETag the server returned, and the completion
                        // request needs the full list.
                        int partNumber = 1;
                        while (true) {
                            // The loop ends once position reaches length. An empty file goes
                            // straight to completion with no parts.
                            if (position >= length) {
                                CompleteMultipartUploadRequest completeRequest = new CompleteMultipartUploadRequest(
                                        "vsing-oss", filePresenter.objectKey, filePresenter.uploadId, partETags);
                                oss.completeMultipartUpload(completeRequest);
                                // The loop ends here, so the parts' reports below never see the
                                // whole file; its 100 is shown once the parts are joined.
                                filePresenter.value.updateUploadProgress(100);
                                // HomeworkSubmitMap does its work in its constructor, so this line
                                // submits the homework only after the merge has succeeded.
                                completeRequest.setCallbackParam(new HomeworkSubmitMap(filePresenter, filePresenter.objectKey, omo));
                                return;
                            }
                            // Every part is 204800 bytes except the last one. For example, a
                            // 500000-byte file gives parts of 204800, 204800 and 90400 bytes.
                            int partSize = (int) Math.min(204800, length - position);
                            byte[] bytes = new byte[0];
                            try {
                                // If a read fails, the upload stops as failed instead of sending
                                // the part.
                                bytes = FileUtils.readBytes(stream, partSize);
                            } catch (IOException e) {
                                e.printStackTrace();
                                filePresenter.value.dismissLoadingDialog();
                                filePresenter.onUploadFailed();
                                return;
                            }
                            // larger files report progress more often
                            if (length < 1050000L) {
                                if (position == length) {
                                    filePresenter.value.updateUploadProgress(100);
                                }
                            } else if (length > 1050000L && length < 3150000L) {
                                long scaled = 100L * position;
                                if (scaled / length % 20L == 0L) {
                                    filePresenter.value.updateUploadProgress((int) (scaled / length));
                                }
                            } else if (length > 3150000L && length < 5250000L) {
                                long scaled = 100L * position;
                                if (scaled / length % 10L == 0L) {
                                    filePresenter.value.updateUploadProgress((int) (scaled / length));
                                }
                            } else if (length > 5250000L) {
                                // Above 5250000 bytes, every part reports. For a 10485760-byte
                                // file, after one part 20480000/10485760 truncates to 1.
                                filePresenter.value.updateUploadProgress((int) (100L * position / length));
                            }
                            UploadPartRequest partRequest = new UploadPartRequest(
                                    "vsing-oss", filePresenter.objectKey, filePresenter.uploadId, partNumber);
                            partRequest.setPartContent(bytes);
                            UploadPartResult partResult = oss.uploadPart(partRequest);
                            // A part counts only when the status is 200 and a request id is
                            // present. Then its ETag is recorded and position advances. Otherwise
                            // the loading dialog is dismissed and the upload is reported failed.
                            if (partResult.getStatusCode() == 200 && partResult.getRequestId() != null) {
                                partETags.add(new PartETag(partNumber, partResult.getETag()));
                                position += (long) partSize;
                                partNumber++;
                                continue;
                            }
                            filePresenter.value.dismissLoadingDialog();
                            filePresenter.onUploadFailed();
                            return;
                        }
                    } catch (ClientException | ServiceException | FileNotFoundException e) {
                        filePresenter.onUploadFailed();
                    } finally {
                        // Runs on every exit, including the early returns, so the file stream is
                        // closed whatever the outcome. stream is still null if initiation threw.
                        CloseUtils.closeIO(stream);
                    }
                }
            }).start();
        }
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // Any row click makes that row the upload target and enables the upload button with the
        // pressed background.
        selectedFile = (SelectFile) data;
        fl_upload.setBackground(ContextCompat.getDrawable(this, R.mipmap.btn_login_press));
        fl_upload.setEnabled(true);
        // change selected state of selected items
        List<SelectFile> items = adapter.data;
        int lastIdx = selectedIndex;
        // The previous row is cleared and redrawn only when it differs from the clicked one. For
        // example, with selectedIndex 0, a click on row 3 sets row 0 false and redraws it, sets
        // row 3 true and makes selectedIndex 3.
        if (lastIdx != position) {
            SelectFile lastItem = items.get(lastIdx);
            lastItem.select = false;
            adapter.notifyItemChanged(selectedIndex);
        }
        SelectFile clickedItem = items.get(position);
        clickedItem.select = true;
        selectedIndex = position;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onPreviewClick(int position) {
        // Previewing also makes this row's file the upload target. It does not move the selection
        // highlight or enable the upload button.
        selectedFile = (SelectFile) adapter.data.get(position);

        if (selectedFile != null) {
            // On first use, each dialog is built with the path and its upload listener is set to
            // this activity. Later previews pass the new path through its load or play method, and
            // then the dialog is shown.
            switch (type) {
                case "Pictures": {
                    if (pictureHelper == null) {
                        pictureHelper = new SelectPictureDialog(this, selectedFile.filePath);
                        pictureHelper.uploadListener = this;
                    } else {
                        pictureHelper.loadPicture(selectedFile.filePath);
                    }
                    pictureHelper.showDialog();
                    break;
                }
                case "Music": {
                    if (musicHelper == null) {
                        musicHelper = new SelectMusicDialog(this, selectedFile.filePath);
                        musicHelper.uploadListener = this;
                    } else {
                        musicHelper.playMusic(selectedFile.filePath);
                    }
                    musicHelper.showDialog();
                    break;
                }
                case "Movies": {
                    if (movieHelper == null) {
                        movieHelper = new VideoDialog(this, selectedFile.filePath);
                        movieHelper.callback = this;
                    } else {
                        movieHelper.loadVideo(selectedFile.filePath);
                    }
                    movieHelper.showDialog();
                    break;
                }

            }

        }
    }

    @OnClick({R.id.fl_upload})

    public void onClick(View view) {
        // Only the upload button is bound to this handler.
        switch (view.getId()) {
            case R.id.fl_upload://上传
                startUpload();
                break;

            default:
                break;
        }
    }

    @Override
    public ApiRequester createPresenter() {
        // startUpload casts the presenter to this type, so returning another type here breaks
        // uploads.
        return new SelectFilePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectfile;
    }

    @Override
    public void initData() {
        // Extras come from the starting intent. Missing strings stay null, and isOMO defaults to
        // false.
        commitId = getIntent().getStringExtra("homeworkcommitid");
        classId = getIntent().getStringExtra("homeworkcommitclassId");

        isOmo = getIntent().getBooleanExtra("isOMO", false);

        homeworkId = getIntent().getStringExtra("homeworkcommithomeworkId");
        type = getIntent().getStringExtra("type");

        RecyclerView rv = recyclerView;
        List<SelectFile> data = new ArrayList<>();

        // Lists the app-specific external directory named after type. Only regular files become
        // rows, and a missing or empty directory yields an empty list.
        String filePath = getExternalFilesDir(type).getPath();
        File file = new File(filePath);

        if (file.exists() && file.isDirectory()) {
            File[] files1 = file.listFiles();
            if (files1 != null && files1.length != 0) {
                for (File value : files1) {
                    if (value.isFile()) {

                        SelectFile info = new SelectFile();
                        // The last four characters, such as .mp4, are taken as the extension and
                        // cut off. The rest is treated as the hex-encoded name.
                        String name = value.getName().substring(0, value.getName().length() - 4);
                        // the stored name is the hex form of the AES-encrypted display name
                        String displayName = "";
                        byte[] encrypted = null;
                        if (name != null && !name.equals("")) {
                            try {
                                String hex = name.toUpperCase();
                                // Every two hex digits form one byte, high digit first: "4A" gives
                                // 4 << 4 | 10 = 74. An odd trailing digit is ignored.
                                int byteCount = hex.length() / 2;
                                char[] chars = hex.toCharArray();
                                encrypted = new byte[byteCount];
                                for (int index = 0; index < byteCount; index++) {
                                    int pos = index * 2;
                                    encrypted[index] = (byte) ((byte) "0123456789ABCDEF".indexOf(chars[pos]) << 4
                                            | (byte) "0123456789ABCDEF".indexOf(chars[pos + 1]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                encrypted = null;
                            }
                        }
                        // Decrypts with the AES key and IV held in FileNameUtils. The decrypted
                        // text is the name shown to the user.
                        if (encrypted != null && encrypted.length != 0) {
                            try {
                                IvParameterSpec ivSpec = new IvParameterSpec(FileNameUtils.IV);
                                SecretKeySpec keySpec = new SecretKeySpec(FileNameUtils.KEY, "AES");
                                // If decryption fails, displayName stays empty and the row shows
                                // only the extension.
                                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                                displayName = new String(cipher.doFinal(encrypted));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The shown name is the decrypted name followed by the stored
                        // four-character extension.
                        String fileName = "";
                        fileName += displayName;
                        fileName += value.getName().substring(value.getName().length() - 4, value.getName().length());
                        info.fileName = fileName;
                        info.fileSize = value.length();
                        info.filePath = value.getPath();
                        info.fileCreateTime = value.lastModified();
                        // Music rows are flagged and start with an empty duration text.
                        if (type.equals("Music")) {
                            info.isMusic = true;
                            info.musicTime = "";
                        }
                        data.add(info);
                    }
                }
                // The list is sorted with FileTimeComparator only when the directory had entries.
                Collections.sort(data, new FileTimeComparator());
            }
        }

        // The adapter gets this activity as both its preview listener and its row-click listener.
        // This is how onPreviewClick and onItemClick are reached.
        SelectFileAdapter adapter = new SelectFileAdapter(rv, data);
        this.adapter = adapter;
        adapter.listener = this;
        adapter.itemClickListener = this;
        rv.setAdapter(adapter);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Upload stays disabled until a row is clicked, since only onItemClick enables it.
        fl_upload.setEnabled(false);
    }

    /**
     * All three dialog upload callbacks run the same startUpload flow, using the type set at
     * startup.
     */
    public void onPictureUpload() {
        startUpload();
    }

    public void onMusicUpload() {
        startUpload();
    }

    @Override
    public void onUpload() {
        startUpload();
    }

    /**
     * Called from the upload thread, so the dialog is updated on the UI thread. uploadProgressView
     * must already exist, which startUpload ensures before the thread starts.
     */
    public void updateUploadProgress(final int percent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadProgressDialog dialog = uploadProgressView;
                // only ever move the shown progress forward (-1, a failure, always shows)
                if (percent > dialog.state || percent == -1) {
                    dialog.state = percent;
                    dialog.progressText.setText(percent + "%");
                    dialog.audioSeekBar.setProgress(percent);
                    // -1 swaps the text and bar for the failure icon and enables the explanation
                    // text, and 100 shows the success icon. For example, with state at 40, a late
                    // 20 is ignored while 100 still applies.
                    if (percent == -1) {
                        dialog.explainText.setText(dialog.context3.getString(R.string.selectfile_upload_fail));
                        dialog.progressText.setVisibility(View.GONE);
                        dialog.audioSeekBar.setVisibility(View.GONE);
                        dialog.stateIcon.setVisibility(View.VISIBLE);
                        dialog.explainText.setEnabled(true);
                        dialog.stateIcon.setImageDrawable(
                                ContextCompat.getDrawable(dialog.context3, R.mipmap.ic_upload_fail));
                    } else if (percent == 100) {
                        dialog.explainText.setText(dialog.context3.getString(R.string.selectfile_upload_success));
                        dialog.progressText.setVisibility(View.GONE);
                        dialog.audioSeekBar.setVisibility(View.GONE);
                        dialog.stateIcon.setVisibility(View.VISIBLE);
                        dialog.stateIcon.setImageDrawable(
                                ContextCompat.getDrawable(dialog.context3, R.mipmap.ic_upload_success));
                    }
                }
            }
        });

    }
}
