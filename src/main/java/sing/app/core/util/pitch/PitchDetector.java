package sing.app.core.util.pitch;

/**
 * Finds the pitch of a stretch of microphone samples with the YIN method (de Cheveigné and
 * Kawahara, 2002): the lag where the cumulative mean normalised difference first dips below a
 * threshold is the period; a parabola through its neighbours refines it.
 */
public class PitchDetector {
    /** Dips deeper than this count as periodic. */
    public static final float THRESHOLD = 0.15f;
    /** Quieter stretches (RMS of samples in -1..1) count as silence. */
    public static final float SILENCE = 0.01f;

    public final int sampleRate;
    public final int bufferSize;
    private final float[] yin;

    public PitchDetector(int sampleRate, int bufferSize) {
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
        this.yin = new float[Math.max(2, bufferSize / 2)];
    }

    /** The pitch in Hz of the first length samples, or -1 for silence or noise. */
    public float getPitch(float[] samples, int length) {
        length = Math.min(length, bufferSize);
        int half = Math.min(yin.length, length / 2);
        if (half < 2) {
            return -1;
        }
        double energy = 0;
        for (int i = 0; i < length; i++) {
            energy += samples[i] * samples[i];
        }
        if (Math.sqrt(energy / length) < SILENCE) {
            return -1;
        }
        // Difference function.
        for (int tau = 0; tau < half; tau++) {
            float sum = 0;
            for (int i = 0; i < half; i++) {
                float delta = samples[i] - samples[i + tau];
                sum += delta * delta;
            }
            yin[tau] = sum;
        }
        // Cumulative mean normalised difference.
        yin[0] = 1;
        float running = 0;
        for (int tau = 1; tau < half; tau++) {
            running += yin[tau];
            yin[tau] = running == 0 ? 1 : yin[tau] * tau / running;
        }
        // First dip under the threshold, followed down to its bottom.
        int tau = 2;
        for (; tau < half; tau++) {
            if (yin[tau] < THRESHOLD) {
                while (tau + 1 < half && yin[tau + 1] < yin[tau]) {
                    tau++;
                }
                break;
            }
        }
        if (tau >= half || yin[tau] >= THRESHOLD) {
            return -1;
        }
        float betterTau = tau;
        if (tau + 1 < half) {
            float s0 = yin[tau - 1];
            float s1 = yin[tau];
            float s2 = yin[tau + 1];
            float denominator = 2 * (2 * s1 - s2 - s0);
            if (denominator != 0) {
                betterTau = tau + (s2 - s0) / denominator;
            }
        }
        return sampleRate / betterTau;
    }

    public float getPitch(float[] samples) {
        return getPitch(samples, samples.length);
    }
}
