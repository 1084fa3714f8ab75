/*
 * Immutable record of a candidate group: an id, its edge index array and two ResultPoints built
 * from the constructor's numbers. Equality and hashing rest on groupId alone.
 */
package app.barcode;

import com.google.zxing.ResultPoint;

public final class CandidateGroup {
    public final int groupId;
    public final int[] edgeIndices;
    public final ResultPoint[] segments;

    public CandidateGroup(int id, int m, int n, int pair, int[] indices) {
        this.groupId = id;
        this.edgeIndices = indices;
        // Both points share this y, and m and n become their x values, so m=3, n=9, pair=4 gives
        // segments (3,4) and (9,4).
        float weight = pair;
        this.segments = new ResultPoint[]{new ResultPoint(m, weight), new ResultPoint(n, weight)};
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof CandidateGroup)) {
            return false;
        }
        CandidateGroup other = (CandidateGroup) o;
        return this.groupId == other.groupId;
    }

    @Override
    public final int hashCode() {
        return this.groupId;
    }
}
