/*
 * Extends HashMap but does all its work in the constructor. It builds the uploaded file's public
 * URL from a fixed host prefix and objectKey, submits that URL as homework, and posts the selected
 * file on RxBus. skipDrawing selects the endpoint. With it set, signOmoWork receives audio and
 * video fields and replies to SelectFileCommitCallback. Without it, submitStudentHomework also
 * receives a drawing field and replies to SelectFileSimpleCallback. The activity's type decides
 * which single field carries the URL, and the other fields stay null.
 */
package app.presenter;

import com.cybetra.vipsing.modle.HomeWorkCommitModle;
import com.cybetra.vipsing.ui.task.SelectFileActivity;

import app.media.AppLog;
import app.media.RxBus;
import app.network.ApiService;
import app.common.core.prefs.PreferenceStore;

import java.util.HashMap;

public class HomeworkSubmitMap extends HashMap<String, String> {

    public final SelectFilePresenter host;
    public final String objectKey;
    public final boolean skipDrawing;

    public HomeworkSubmitMap(SelectFilePresenter selectPresenter, String objectKey, boolean skipDrawing) {
        this.host = selectPresenter;
        this.objectKey = objectKey;
        this.skipDrawing = skipDrawing;

        String prefix = "https://oss.media-host.example/";
        String url = prefix + this.objectKey;
        AppLog.logInfo(url);
        SelectFilePresenter owner = this.host;
        if (this.skipDrawing) {
            if (owner.value != null) {
                HomeWorkCommitModle models = new HomeWorkCommitModle();
                SelectFileActivity owner2 = owner.value;
                // Switching on a null type throws NullPointerException. Any type outside the
                // listed cases, including "Pictures" in this branch, leaves every URL field null.
                switch (owner2.type) {
                    case "Music":
                        models.audioHomework = url;
                        break;
                    case "Movies":
                        models.videoHomework = url;
                        break;
                }
                if (owner.value.commitId != null) {
                    models.id = Integer.valueOf(owner.value.commitId);
                }
                // A commitId of null or "0" sends a null id, and "15" sends 15. Integer.valueOf
                // throws NumberFormatException for a non-numeric commitId.
                owner.subscribe(owner.api.signOmoWork(
                        owner.value.commitId == null || Integer.valueOf(owner.value.commitId).intValue() == 0 ? null : Integer.valueOf(owner.value.commitId),
                        PreferenceStore.getInstance().preferences.getString("loginid", null),
                        owner.value.classId,
                        owner.value.homeworkId,
                        models.audioHomework,
                        models.videoHomework), new SelectFileCommitCallback(owner));
            }
        } else {
            if (owner.value != null) {
                HomeWorkCommitModle models2 = new HomeWorkCommitModle();
                SelectFileActivity owner3 = owner.value;
                // Here "Pictures" is also accepted and fills drawHomework.
                switch (owner3.type) {
                    case "Music":
                        models2.audioHomework = url;
                        break;
                    case "Movies":
                        models2.videoHomework = url;
                        break;
                    case "Pictures":
                        models2.drawHomework = url;
                        break;
                }

                if (owner.value.commitId != null) {
                    models2.id = Integer.valueOf(owner.value.commitId);
                }
                // The id and login id follow the same rules as the OMO call above, with
                // drawHomework added as the last field.
                owner.subscribe(owner.api.submitStudentHomework(
                        owner.value.commitId == null || Integer.valueOf(owner.value.commitId).intValue() == 0 ? null : Integer.valueOf(owner.value.commitId),
                        PreferenceStore.getInstance().preferences.getString("loginid", null),
                        owner.value.classId,
                        owner.value.homeworkId,
                        models2.audioHomework,
                        models2.videoHomework,
                        models2.drawHomework), new SelectFileSimpleCallback(owner));
            }
        }

        // With no activity attached no request was made either, so nothing is published.
        if (owner.value == null) return;
        owner.value.selectedFile.filePath = url;
        owner.value.selectedFile.commitId = owner.value.commitId;
        // Subscribers receive the selected file carrying the uploaded URL and the commit id.
        RxBus.getInstance().subject.onNext(owner.value.selectedFile);

    }


}
