// Stand-in for the camera recording engine (camera + microphone to MP4; not served by any registry): writes a small MP4 file (a movie header, no samples).
package lib.app.core.record;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Records the camera picture and the microphone into an MP4 file. This stand-in starts a video
 * part and a sound part (telling their listener) and, on stop, writes a small MP4 file at the
 * output path.
 */
public class DancerEngine {
    public final File output;
    public final GlEvent.Listener listener;
    public GlFrameProcessor video;
    public GlEvent audio;
    public boolean recording;
    public long started;

    public DancerEngine(File output, GlEvent.Listener listener) {
        this.output = output;
        this.listener = listener;
    }

    public void start() {
        recording = true;
        started = System.currentTimeMillis();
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
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(output))) {
            // An MP4 with no samples: ftyp, a movie header of the recording's length (ms), and a free box
            // telling how many frames came.
            out.write(new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'});
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(1000);
            out.writeInt((int) (System.currentTimeMillis() - started));
            out.writeInt(0x10000);
            out.writeShort(0x100);
            out.write(new byte[10]);
            for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) {
                out.writeInt(m);
            }
            out.write(new byte[24]);
            out.writeInt(1);
            byte[] note = ("frames " + (video == null ? 0 : video.frames)).getBytes(StandardCharsets.US_ASCII);
            out.writeInt(8 + note.length);
            out.writeBytes("free");
            out.write(note);
        }
        listener.onEnd(video);
        listener.onEnd(audio);
    }
}
