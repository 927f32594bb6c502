// Stand-in for the camera recording engine (camera + microphone to MP4; not served by any registry): writes a placeholder video file.
package lib.app.core.record;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Records the camera picture and the microphone into an MP4 file. This stand-in starts a video
 * part and a sound part (telling their listener) and, on stop, writes a small placeholder file
 * at the output path.
 */
public class DancerEngine {
    public final File output;
    public final GlEvent.Listener listener;
    public GlFrameProcessor video;
    public GlEvent audio;
    public boolean recording;

    public DancerEngine(File output, GlEvent.Listener listener) {
        this.output = output;
        this.listener = listener;
    }

    public void start() {
        recording = true;
        video = new GlFrameProcessor(listener);
        audio = new GlEvent(listener) {
        };
        listener.onBegin(video);
        listener.onBegin(audio);
    }

    public void stop() throws IOException {
        if (!recording) {
            return;
        }
        recording = false;
        File dir = output.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(output)) {
            // An ftyp box, so players see an MP4; no media follow.
            out.write(new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'});
            out.write(("frames " + (video == null ? 0 : video.frames)).getBytes(StandardCharsets.US_ASCII));
        }
        listener.onEnd(video);
        listener.onEnd(audio);
    }
}
