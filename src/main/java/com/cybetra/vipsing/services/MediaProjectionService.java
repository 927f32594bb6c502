/*
 * Runs a foreground service that takes the screen grant passed in its start intent and mirrors the
 * display into an image reader for a screenshot. onStartCommand posts a low-importance
 * notification and calls startForeground first. Then it reads the "code" and "data" extras,
 * measures the default display and builds a timestamped PNG path under the app's Downloads folder.
 * Finally it creates a virtual display that feeds a one-image RGBA ImageReader. ScreenshotListener
 * is handed this service both as the image-available listener and as the projection stop callback,
 * and the public fields hold the capture size, virtual display and target path.
 */
package com.cybetra.vipsing.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.cybetra.vipsing.R;

import app.capture.ScreenshotListener;

import java.io.File;

public class MediaProjectionService extends Service {
    //创建通知栏必备
    public String channelId = "my_channe";
    public String channelName = "channe";
    //声明一个宽、高
    public int screenHeight;
    public int screenWidth;
    //声明屏幕密度
    public int screenDensity;
    public VirtualDisplay virtualDisplay;
    public ImageSavedListener imageSavedListener;
    /**
     * Milliseconds since the epoch as text, reused as the file name in savePath, giving
     * "<millis>.png".
     */
    public String timeStamp;
    public String savePath;

    public MediaProjectionService() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //创建通知栏跳转Intent
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        Intent nfIntent = new Intent();
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass 0; newer Android versions
        // reject a PendingIntent that has no mutability flag.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0)) // 设置PendingIntent
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)) // 设置下拉列表中的图标(大图标)
                .setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
                .setContentText("截图服务") // 设置上下文内容
                .setWhen(System.currentTimeMillis()); // 设置该通知发生的时间

		/*以下是对Android 8.0的适配*/
        //普通notification适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        //前台服务notification适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ a notification whose channel does not exist is not shown, so the channel
            // must exist before startForeground. Creating it again with the same id on a later
            // start does not make a second channel.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        //通知才能正常播放
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;

        // Must come before getMediaProjection, because recent Android versions only hand out a
        // projection to a service that is already in the foreground.
        startForeground(110, notification);// 开始前台服务

        //获取MediaProjectionManager
        int code = 0;
        Intent data = null;
        if (intent != null) {
            // The consent activity's result code; it is -1 when the extra is missing, and stays 0
            // when the service is restarted with a null intent.
            code = intent.getIntExtra("code", -1);
            data = (Intent) intent.getParcelableExtra("data");
        }
        // Without grant data nothing is captured, but the service still stays in the foreground
        // with its notification.
        if (data != null) {//判断Intent是否有效
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            if (windowManager != null) {

                DisplayMetrics outMetrics = new DisplayMetrics();

                windowManager.getDefaultDisplay().getMetrics(outMetrics);

                screenWidth = outMetrics.widthPixels;
                screenHeight = outMetrics.heightPixels;
                screenDensity = outMetrics.densityDpi;

            }
            timeStamp = System.currentTimeMillis() + "";
            savePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + timeStamp + ".png";
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);

            MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(code, data);

            // maxImages 1 means the reader holds a single frame, so each image must be closed
            // before the next one can be acquired.
            ImageReader imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 1);
            // Android 14+ refuses to capture until a callback is registered.
            mediaProjection.registerCallback(new ScreenshotListener.StopCallback(this), null);
            //创建virtualDisplay必须要用到的资源（宽，高，像素密度等）
            virtualDisplay = mediaProjection.createVirtualDisplay("screen_shot", screenWidth, screenHeight, screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
            // A null handler delivers callbacks on the calling thread's looper, which for
            // onStartCommand is the main thread.
            imageReader.setOnImageAvailableListener(new ScreenshotListener(this), null);
        }

        // The default Service result restarts the service with a null intent after it is killed,
        // and that case is handled by the intent null check above.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh binder that exposes no methods, so bound clients get nothing
        // beyond the connection.
        return new LocalBinder();
    }

    /**
     * Callback that receives the saved image path; instances are kept in the imageSavedListener
     * field.
     */
    public interface ImageSavedListener {
        void onImageSaved(String path);
    }

    public class LocalBinder extends Binder {

    }


}
