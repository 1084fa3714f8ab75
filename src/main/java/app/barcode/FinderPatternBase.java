package app.barcode;

import com.google.zxing.oned.OneDReader;

/**
 * Holds a pattern's four counters with their weights and scores, plus an eight-bucket histogram
 * and two half-size count arrays.
 */
public abstract class FinderPatternBase extends OneDReader {
    public final int[] counts = new int[4];
    public final int[] buckets = new int[8];
    public final float[] weights = new float[4];
    public final float[] scores = new float[4];
    /**
     * Each half array holds buckets.length / 2 entries, so four each here.
     */
    public final int[] leftCounts = new int[this.buckets.length / 2];
    public final int[] rightCounts = new int[this.buckets.length / 2];

    // Lowers the counter whose score is smallest.
    public static void decrementLeastScored(int[] counters, float[] sc) {
        int minIdx = 0;
        float minVal = sc[0];
        for (int i = 1; i < counters.length; ++i) {
            float v = sc[i];
            // A strict comparison keeps the first index on ties, so with equal scores counter 0 is
            // lowered.
            if (!(v < minVal)) continue;
            minIdx = i;
            minVal = v;
        }
        --counters[minIdx];
    }

    // Raises the counter whose score is largest.
    public static void incrementMostScored(int[] counters, float[] sc) {
        int maxIdx = 0;
        float maxVal = sc[0];
        for (int i = 1; i < counters.length; ++i) {
            float v = sc[i];
            // On ties the first index wins, so equal scores always raise counter 0.
            if (!(v > maxVal)) continue;
            maxIdx = i;
            maxVal = v;
        }
        ++counters[maxIdx];
    }

    // The first two counters must hold the expected share of the total,
    // and the largest counter must stay below ten times the smallest.
    public static boolean isFinderRatio(int[] counters) {
        int sum = counters[0] + counters[1];
        // Example: counters {4,4,1,1} give 8/10 = 0.8, inside the range; {3,4,1,1} give 7/9 ≈ 0.78
        // and fail. All zeros give NaN, which fails both bounds.
        float f = sum / (float)(sum + counters[2] + counters[3]);
        if (f >= 0.7916667f && f <= 0.89285713f) {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            for (int i : counters) {
                if (i > max) {
                    max = i;
                }
                if (i >= min) continue;
                min = i;
            }
            // A zero counter makes min 0, so this is false.
            return max < 10 * min;
        }
        return false;
    }
}
