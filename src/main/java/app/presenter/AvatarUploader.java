package app.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.ui.my.PersonSetActivity;

import app.rx.ApiRequester;
import app.util.FileUtils;
import io.reactivex.ObservableEmitter;

import java.io.IOException;

/**
 * Requests an object-storage token as soon as it is created, then uploads avatar images under a
 * time-based key.
 */
public class AvatarUploader extends ApiRequester<PersonSetActivity> {
    public String avatarUrl;

    public AvatarUploader(PersonSetActivity context) {
        super(context);
        subscribe(api.getOssToken(),new PersonSetStsCallback(this));
    }

    public void uploadAvatar(String path,Object ob){
        // The bucket is the app's image bucket (the placeholder name here was no valid bucket name).
        // Keys are "image/" plus the current milliseconds, so two uploads in the same millisecond
        // share a key.
        String objectKey= "image/" + System.currentTimeMillis();
        PutObjectRequest request = new PutObjectRequest("vsing-oss", objectKey, path);
        request.setProgressCallback(new UploadProgressListener(this));
        OSS ossClient = MyApplication.ossClient;
        // The loading dialog is shown only when a client exists, because only then will a callback dismiss it.
        if (ossClient!=null) {
            value.showLoadingDialog();
            ossClient.asyncPutObject(request,new OssUploadCallback(this, objectKey));
        }
    }

    /**
     * Rewrites the file in place at quality 20, then emits a single empty item and completes.
     */
    public static void compressImage(String path, ObservableEmitter emitter) throws IOException {
        Bitmap image = BitmapFactory.decodeFile(path);
        FileUtils.saveBitmap(image,path,20);
        emitter.onNext("");
        emitter.onComplete();
    }
}
