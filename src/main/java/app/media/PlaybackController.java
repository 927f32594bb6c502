/*
 * Process-wide singleton, reached through InstanceHolder, that counts playback seconds for a
 * video. Callers set handler and listener and post ticker; duration is filled in by
 * ControllerPreparedListener. Each tick adds one to playTime and reports progress while it is
 * within duration. The first tick past duration reports a timeout, resets playTime and stops.
 */
package app.media;

import android.os.Handler;

public class  PlaybackController {


    public interface PlaybackListener{
        void onPrepared(int duration);
        void onCompletion();
        void onProgress(int playTime, int progress);
        void onTimeout();
    }

    public int duration = 0;
    public int playTime = 0;
    public PlaybackListener listener;
    public ToastHelper toast;
    /**
     * Must be set before ticker first runs, since ticker reposts itself through this handler.
     */
    public Handler handler;

    // 每秒计一次播放时间，超过总时长后重置
    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            AppLog.logInfo("playTime="+playTime);
            playTime ++;
            // While within duration, reschedules itself one second later. Progress is reported
            // as a percentage of duration.
            if(playTime <= duration){
                handler.postDelayed(ticker, 1000);
                if(listener != null){
                    // E.g. duration 3 gives progress 33, 66 and 100 on the first three ticks, from
                    // 1*100/3, 2*100/3 and 3*100/3.
                    listener.onProgress(playTime, playTime * 100 / duration);
                }
            }else{
                // Past duration the ticker is not reposted, so counting stops until ticker is
                // posted again; a duration of 0 lands here on the first tick, so no division by
                // zero occurs.
                if(listener != null){
                    listener.onTimeout();
                }
                playTime = 0;
            }
        }
    };

    private PlaybackController() {
        super();
           }

    /**
     * INSTANCE is created when this holder class is first used, as part of Java's class
     * initialization.
     */
    public static class InstanceHolder {
        public static final PlaybackController INSTANCE = new PlaybackController();
    }
}
