/*
 * Abstract binding for a title, subtitle and divider. The constructor takes three views but fills
 * six fields, pointing each extra name at the same object as its counterpart, so a change made
 * through one name shows through the other.
 */
package app.databinding;

import android.view.View;

public abstract class TitleDividerBinding2 extends androidx.databinding.ViewDataBinding {

    public final co.valmetro.evlera.widget.BeNXTextView titleTextView;
    public final co.valmetro.evlera.widget.BeNXTextView subtitleTextView;
    public final View dividerView;
    /** The same views under their layout ids, as the views that use this binding read them. */
    public final co.valmetro.evlera.widget.BeNXTextView filterTextView;
    public final co.valmetro.evlera.widget.BeNXTextView descriptionTextView;
    public final View topDividerView;

    public TitleDividerBinding2(Object localBindingComponent, View root,
        co.valmetro.evlera.widget.BeNXTextView titleTextView,
        co.valmetro.evlera.widget.BeNXTextView subtitleTextView, View dividerView) {
        super(0, root, localBindingComponent);
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.dividerView = dividerView;
        // These three assignments read the fields just set and must stay after them.
        this.filterTextView = this.titleTextView;
        this.descriptionTextView = this.subtitleTextView;
        this.topDividerView = this.dividerView;
    }
}
