package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the app's file work (e.g. getting a recording ready to upload).
 */
public class TaskExecutor {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "app-tasks");
        thread.setDaemon(true);
        return thread;
    });

    public static class Holder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();
        /** The same instance, under the other name callers use. */
        public static final TaskExecutor instance = INSTANCE;
    }
}
