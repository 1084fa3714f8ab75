/*
 * Immutable pairing of a Source with a count, usable wherever an ItemListener is expected.
 */
package app.main;

import listeners.ItemListener;

import sources.Source;

public final class SourceCount implements ItemListener {
    public final int count;
    public final Source source;


    public SourceCount(Source source, int count) {
        this.count = count;
        this.source = source;
    }
}
