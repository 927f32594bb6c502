/*
 * Static wrappers over android.util.Log that write only while the shared enabled flag is true;
 * with it false every call does nothing.
 */
package app.media;

import android.util.Log;

public class AppLog {
    /**
     * Defaults to false, so nothing is logged until a caller sets this to true.
     */
    public static  boolean enabled;
    public static void logInfo(String s) {

        if(enabled){
            Log.i("vipsing", s);
        }

    }

    public static void logDebug(String text, String log) {
        if(enabled){
            Log.d(text, log);
        }

    }

    /**
     * Logs under the tag httplog in chunks of at most 2000 characters, recursing on the rest; e.g.
     * 4500 characters logs 2000, then recurses on 2500, which logs 2000 and then the last 500.
     */
    public static void logLong(String log){
        if(enabled){
            if(log.length()>2000){
                Log.i("httplog", log.substring(0,2000));
                if(log.length()-2000>2000){
                    String reset = log.substring(2000, log.length());
                    logLong(reset);
                }else{
                    String reset = log.substring(2000, log.length());
                    Log.i("httplog", reset);
                }
            }else{
                Log.i("httplog", log);
            }
        }
    }

    public static void logInfo(String text, String log) {
        if(enabled){
            Log.i(text, log);
        }
    }
}
