package sing.helper.common;

import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * Image shortcuts of the singing screen, and its audio commands: building them (ffmpeg-style
 * argument lists: -i inputs, then the output last) and running them on 16-bit PCM WAV input.
 * Inputs that are not such WAV files (e.g. an mp3 accompaniment) cannot be decoded here and are
 * left out of the mix; the output is written as WAV data.
 */
public class MediaHelper {

    public static void loadMipmap(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void loadDrawable(ImageView view, int resId) {
        view.setBackgroundResource(resId);
    }

    /** Turns the recording into the output file. */
    public static String[] buildConvertCommand(String input, String output) {
        if (input == null || output == null) {
            return null;
        }
        return new String[]{"-y", "-i", input, "-ac", "1", output};
    }

    /** Mixes the accompaniment and the recording into the output file, as long as the recording. */
    public static String[] buildMixCommand(String accompaniment, String voice, String output) {
        if (accompaniment == null || voice == null || output == null) {
            return null;
        }
        return new String[]{"-y", "-i", accompaniment, "-i", voice,
                "-filter_complex", "amix=inputs=2:duration=longest", output};
    }

    /**
     * Runs a command built above: the decodable inputs are summed sample by sample (clipped) into
     * the output. Progress goes to the listener in percent. False when no input could be read.
     */
    public static boolean run(String[] command, IntConsumer progress) throws IOException {
        List<short[]> inputs = new ArrayList<>();
        int sampleRate = 44100;
        for (int i = 0; i < command.length - 1; i++) {
            if ("-i".equals(command[i])) {
                int[] rate = new int[1];
                short[] samples = readWav(new File(command[i + 1]), rate);
                if (samples != null) {
                    inputs.add(samples);
                    sampleRate = rate[0];
                }
            }
        }
        if (inputs.isEmpty()) {
            return false;
        }
        int length = 0;
        for (short[] input : inputs) {
            length = Math.max(length, input.length);
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream(length * 2);
        int step = Math.max(1, length / 10);
        for (int i = 0; i < length; i++) {
            int sum = 0;
            for (short[] input : inputs) {
                if (i < input.length) {
                    sum += input[i];
                }
            }
            sum = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
            data.write(sum & 0xFF);
            data.write((sum >> 8) & 0xFF);
            if (progress != null && i % step == 0) {
                progress.accept((int) (i * 100L / length));
            }
        }
        File out = new File(command[command.length - 1]);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(wavHeader(data.size(), sampleRate, 1));
            data.writeTo(stream);
        }
        if (progress != null) {
            progress.accept(100);
        }
        return true;
    }

    /** The 44-byte header of a 16-bit PCM WAV file. */
    public static byte[] wavHeader(long dataBytes, int sampleRate, int channels) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        b.put("data".getBytes()).putInt((int) dataBytes);
        return b.array();
    }

    /** Mono samples of a 16-bit PCM WAV file (channels averaged), or null if it is not one. */
    public static short[] readWav(File file, int[] sampleRate) throws IOException {
        if (!file.isFile() || file.length() < 44) {
            return null;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] bytes = new byte[(int) in.length()];
            in.readFully(bytes);
            ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            if (b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) {
                return null;
            }
            int channels = 1;
            int bits = 16;
            int pos = 12;
            while (pos + 8 <= bytes.length) {
                int id = b.getInt(pos);
                int size = b.getInt(pos + 4);
                if (id == 0x20746d66) {
                    if (b.getShort(pos + 8) != 1) {
                        return null;
                    }
                    channels = b.getShort(pos + 10);
                    sampleRate[0] = b.getInt(pos + 12);
                    bits = b.getShort(pos + 22);
                } else if (id == 0x61746164) {
                    if (bits != 16 || channels < 1) {
                        return null;
                    }
                    int end = (int) Math.min(bytes.length, pos + 8L + (size & 0xFFFFFFFFL));
                    int frames = (end - pos - 8) / (2 * channels);
                    short[] samples = new short[frames];
                    for (int f = 0; f < frames; f++) {
                        int sum = 0;
                        for (int c = 0; c < channels; c++) {
                            sum += b.getShort(pos + 8 + (f * channels + c) * 2);
                        }
                        samples[f] = (short) (sum / channels);
                    }
                    return samples;
                }
                pos += 8 + size + (size & 1);
            }
            return null;
        }
    }
}
