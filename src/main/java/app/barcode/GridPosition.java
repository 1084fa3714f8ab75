/*
 * Immutable row and column pair with value equality, a hash and a text form.
 */
package app.barcode;

import text.StringUtils;

public class GridPosition {
    public final int row;
    public final int column;


    public GridPosition(int x, int y) {
        this.row = x;
        this.column = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GridPosition)) {
            return false;
        }
        GridPosition other = (GridPosition) o;
        return this.row == other.row && this.column == other.column;
    }

    @Override
    public final int hashCode() {
        // XOR hash: (2,3) and (3,2) both give 1, so such keys share a bucket while equals still
        // tells them apart.
        return this.row ^ this.column;
    }

    @Override
    public final String toString() {
        // Starts with the row and '(' and lets StringUtils.appendTail add the column and ')'.
        return StringUtils.appendTail(new StringBuilder().append(row).append("("), column, ')');
    }
}
