/*
 * Serves several jobs through four shared fields, the constructor choosing which: a string
 * preference read through a PrefsHolder, a KeyValueMap whose changes queue a StorageTask on the
 * DialogBuilder's queue, or an editor for one CacheStore entry. The no-argument constructor leaves
 * the public fields null; the matrix methods read a BitMatrixResult from state and cache the
 * decoded Version and FormatInfo in prefKey and cache, and get builds a Glide registry from state
 * and prefKey. Each method casts the fields to its own job's types, so calling it on an object set
 * up for another job can fail with ClassCastException.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Trace;

import analytics2.StorageTask;

import app.dialog.DialogBuilder;
import app.disk.CacheEntry;
import app.disk.CacheStore;
import app.enums.OrdinalHelper;
import app.keys.KeyValueMap;
import app.matrix.BitMatrixResult;
import app.prefs.PrefsHolder;
import app.product.TaskQueue;
import app.qrcode.FormatInfo;
import app.qrcode.Version;
import app.reactive.Disposable;
import app.util.Lazy;
import app.validation.Validator;

import com.bumptech.glide.manager.p_2;
import com.google.zxing.FormatException;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import root.detect.IoHelper;

import text.StringUtils;

public final class DiskCacheEditor implements Lazy, p_2 {

    /**
     * PrefsHolder, DialogBuilder or CacheStore from the constructor; the format reader stores its
     * FormatInfo here, and release reads it as a Disposable.
     */
    public Object cache;
    /**
     * Cached preference string, AtomicMarkableReference to the KeyValueMap, CacheEntry,
     * BitMatrixResult being read, or registry input, depending on the job.
     */
    public Object state;
    /**
     * Preference key, AtomicReference to the pending StorageTask, per-value written flags, cached
     * Version, or registry List, depending on the job.
     */
    public Object prefKey;
    /**
     * Preference already read, the singleFlight choice, transposed matrix reads, or registry build
     * in progress, depending on the job.
     */
    public boolean loaded;

    public DiskCacheEditor(PrefsHolder prefsHolder, String key) {
        this.cache = prefsHolder;
        Validator.validate(key);
        this.prefKey = key;
    }

    public DiskCacheEditor(DialogBuilder dialogBuilder, boolean singleFlight) {
        this.cache = dialogBuilder;
        this.prefKey = new AtomicReference<>(null);
        this.loaded = singleFlight;
        // singleFlight also sets the map's initial size: 8192 when true, 1024 when false.
        int capacity = singleFlight ? 8192 : 1024;
        KeyValueMap map = new KeyValueMap(capacity);
        AtomicMarkableReference<KeyValueMap> markableRef = new AtomicMarkableReference<>(map, false);
        this.state = markableRef;
    }

    public final File getFile() {
        synchronized ((CacheStore) this.cache) {
            CacheEntry entry = (CacheEntry) this.state;
            // Only the editor currently registered on the entry may hand out its file.
            if (entry.editor != this) {
                throw new IllegalStateException();
            }
            // For an unreadable entry the constructor allocated the written array, one flag per
            // value, and flag 0 records that value 0 was handed out for writing.
            if (!entry.readable) {
                boolean[] written = (boolean[]) this.prefKey;
                written[0] = true;
            }
            File file = entry.files[0];
            CacheStore store = (CacheStore) this.cache;
            // Creating the directory first lets the caller write the returned file directly; only
            // file 0 is returned.
            store.directory.mkdirs();
            return file;
        }
    }

    public final void abort() throws IOException {
        // Hands this edit back to the store, passing false as the final flag.
        CacheStore.completeEdit((CacheStore) this.cache, this, false);
    }

    public final void release() {
        Disposable disposable = (Disposable) this.cache;
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        Disposable inner = (Disposable) this.cache;
        if (inner != null) {
            inner.dispose();
        }
    }

    public final boolean putEntry(String key, String value) {
        synchronized (this) {
            if (!((KeyValueMap) ((AtomicMarkableReference) this.state).getReference()).putIfNew(key, value)) {
                return false;
            }
            AtomicMarkableReference markableRef = (AtomicMarkableReference) this.state;
            KeyValueMap map = (KeyValueMap) markableRef.getReference();
            markableRef.set(map, true);
        }
        StorageTask task = new StorageTask(this, 10);
        AtomicReference ref = (AtomicReference) this.prefKey;
        // At most one StorageTask waits in the reference: if another thread already placed one,
        // this call returns without enqueueing, and the loop retries the swap only if the slot
        // empties between the failed swap and the read.
        while (!ref.compareAndSet(null, task)) {
            if (ref.get() != null) {
                return true;
            }
        }
        DialogBuilder executor = (DialogBuilder) this.cache;
        TaskQueue queue = (TaskQueue) executor.queue;
        queue.enqueue(task);
        return true;
    }

    public final String loadPrefValue() {
        // The first call reads the preference and caches it in state, including null for a missing
        // key, so later calls do not touch SharedPreferences.
        if (!this.loaded) {
            this.loaded = true;
            PrefsHolder holder = (PrefsHolder) this.cache;
            SharedPreferences prefs = holder.preferences();
            String key = (String) this.prefKey;
            String value = prefs.getString(key, null);
            this.state = value;
        }
        return (String) this.state;
    }

    public final void savePrefValue(String value) {
        PrefsHolder holder = (PrefsHolder) this.cache;
        SharedPreferences prefs = holder.preferences();
        SharedPreferences.Editor editor = prefs.edit();
        String key = (String) this.prefKey;
        editor.putString(key, value);
        // apply writes in the background while state updates at once; if loadPrefValue has not run
        // yet, it rereads the preferences, which apply has already updated in memory.
        editor.apply();
        this.state = value;
    }

    public DiskCacheEditor(CacheStore cacheStore, CacheEntry entry) {
        this.cache = cacheStore;
        this.state = entry;
        // Readable entries need no written flags, so the array exists only for unreadable entries.
        this.prefKey = entry.readable ? null : new boolean[cacheStore.valueCount];
    }

    public final Version readVersion() throws FormatException {
        Version provisionalVersion = (Version) this.prefKey;
        if (provisionalVersion != null) {
            return provisionalVersion;
        }
        int numRows = ((BitMatrixResult) this.state).height;

        // Small versions are given by the dimension alone
        int provisionalVersionNumber = (numRows - 17) / 4;
        // Example: 21 rows give (21 - 17) / 4 = 1 and return at once; 45 rows give 7, so the
        // version bits must be read.
        if (provisionalVersionNumber <= 6) {
            provisionalVersion = Version.getByNumber(provisionalVersionNumber);
            return provisionalVersion;
        }

        int bottomLeftVersionBits = 0;
        int factor = numRows - 11;
        // Reads a 6 by 3 block, y from 5 down to 0 and x from numRows - 9 down to numRows - 11,
        // giving 18 bits.
        for (int y = 5; y >= 0; --y) {
            for (int x = numRows - 9; x >= factor; --x) {
                bottomLeftVersionBits = appendBit(x, y, bottomLeftVersionBits);
            }
        }
        Version theParsedVersion = Version.decode(bottomLeftVersionBits);
        // A decoded version is accepted only if 4 * version + 17 equals the row count, and is then
        // cached in prefKey.
        if (theParsedVersion != null && theParsedVersion.versionNumber * 4 + 17 == numRows) {
            this.prefKey = theParsedVersion;
            return theParsedVersion;
        }

        int topRightVersionBits = 0;
        // Falls back to the mirrored block with x and y swapped; if that also fails to match,
        // FormatException is thrown.
        for (int x = 5; x >= 0; --x) {
            for (int y = numRows - 9; y >= factor; --y) {
                topRightVersionBits = appendBit(x, y, topRightVersionBits);
            }
        }
        theParsedVersion = Version.decode(topRightVersionBits);
        if (theParsedVersion != null && theParsedVersion.versionNumber * 4 + 17 == numRows) {
            this.prefKey = theParsedVersion;
            return theParsedVersion;
        }
        throw FormatException.getFormatInstance();
    }

    public final FormatInfo readFormatInformation() throws FormatException {
        FormatInfo formatInfo = (FormatInfo) this.cache;
        if (formatInfo != null) {
            return formatInfo;
        }

        // Read top-left format info bits
        int formatInfoBits1 = 0;
        // Collects 15 bits: 6 along one line, 3 around the corner cell, then 6 along the other
        // line.
        for (int i = 0; i < 6; i++) {
            formatInfoBits1 = appendBit(i, 8, formatInfoBits1);
        }
        // .. and skip a bit in the timing pattern ...
        formatInfoBits1 = appendBit(7, 8, formatInfoBits1);
        formatInfoBits1 = appendBit(8, 8, formatInfoBits1);
        formatInfoBits1 = appendBit(8, 7, formatInfoBits1);
        // .. and skip a bit in the timing pattern ...
        for (int j = 5; j >= 0; j--) {
            formatInfoBits1 = appendBit(8, j, formatInfoBits1);
        }

        // Read the top-right/bottom-left pattern
        int dimension = ((BitMatrixResult) this.state).height;
        int formatInfoBits2 = 0;
        int jMin = dimension - 7;
        // The second copy is also 15 bits: 7 cells (8, j) for j from dimension - 1 down to
        // dimension - 7, then 8 cells (i, 8) from i = dimension - 8 up.
        for (int j = dimension - 1; j >= jMin; j--) {
            formatInfoBits2 = appendBit(8, j, formatInfoBits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            formatInfoBits2 = appendBit(i, 8, formatInfoBits2);
        }

        // Both copies go to FormatInfo.decode together; if that yields null, both are XORed with
        // 0x5412 and decoded once more.
        formatInfo = FormatInfo.decode(formatInfoBits1, formatInfoBits2);
        if (formatInfo == null) {
            // Retry with the alternative mask
            formatInfo = FormatInfo.decode(formatInfoBits1 ^ 0x5412, formatInfoBits2 ^ 0x5412);
        }
        // The result is stored even when null, so a failed read is attempted again on the next
        // call instead of being reused.
        this.cache = formatInfo;
        if (formatInfo == null) {
            throw FormatException.getFormatInstance();
        }
        return formatInfo;
    }

    public final void unmaskData() {
        // Without a FormatInfo from readFormatInformation there is no mask index, so nothing is
        // flipped.
        if (this.cache == null) {
            return;
        }
        int[] maskPatterns = OrdinalHelper.getMaskPattern(8);
        int bitMask = maskPatterns[((FormatInfo) this.cache).maskIndex];
        BitMatrixResult source = (BitMatrixResult) this.state;
        int rows = source.height;
        int cols = rows;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                if (StringUtils.isMasked(bitMask, row, col)) {
                    // Each masked cell is flipped in place with col passed first, so running this
                    // twice restores the matrix.
                    source.flip(col, row);
                }
            }
        }
    }

    public final void makeSymmetric() {
        BitMatrixResult matrix = (BitMatrixResult) this.state;
        int width = matrix.width;
        for (int x = 0; x < width; x++) {
            int matrixHeight = x + 1;
            while (true) {
                if (matrixHeight >= ((BitMatrixResult) this.state).height) {
                    break;
                }
                // Each off-diagonal pair that differs is flipped on both sides, which swaps the
                // two values, and equal pairs already match their swap, so the loop transposes the
                // matrix in place; for example (0,1) true and (1,0) false become false and true.
                if (((BitMatrixResult) this.state).get(x, matrixHeight) != ((BitMatrixResult) this.state).get(matrixHeight, x)) {
                    BitMatrixResult stateMatrix = (BitMatrixResult) this.state;
                    stateMatrix.flip(matrixHeight, x);
                    stateMatrix = (BitMatrixResult) this.state;
                    stateMatrix.flip(x, matrixHeight);
                }
                matrixHeight++;
            }
        }
    }

    @Override
    public final Object get() {
        // loaded guards against re-entry: a nested call during the build throws instead of
        // recursing.
        if (this.loaded) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        this.loaded = true;
        try {
            Object result = IoHelper.buildRegistry(
                    (com.bumptech.glide.b_2) this.state,
                    (List) this.prefKey);
            return result;
        } finally {
            // Clearing the flag in finally lets a later call build again after an exception, and
            // the trace section is always closed.
            this.loaded = false;
            Trace.endSection();
        }
    }

    // Shifts acc left and appends the matrix bit; reads transposed when loaded is set.
    public final int appendBit(int row, int col, int acc) {
        // Example: acc 0b101 becomes 0b1011 for a set cell and 0b1010 for a clear one; bits past
        // the top of the int are shifted out.
        boolean isSet;
        if (this.loaded) {
            isSet = ((BitMatrixResult) this.state).get(col, row);
        } else {
            isSet = ((BitMatrixResult) this.state).get(row, col);
        }
        if (isSet) {
            acc <<= 1;
            acc |= 1;
        } else {
            acc <<= 1;
        }
        return acc;
    }

    public DiskCacheEditor() {
    }
}
