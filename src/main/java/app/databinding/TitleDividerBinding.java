/*
 * Holds a container, title and subtitle text views and a divider view, set once by the constructor
 * and read through public fields or the call-to-action getter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TitleDividerBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;
    public final BeNXTextView subtitleTextView;
    public final BeNXTextView titleTextView;
    public final View dividerView;

    /**
     * Arguments come as title, divider, container, subtitle, not in field declaration order. The
     * two BeNXTextViews can be swapped without a compile error.
     */
    public TitleDividerBinding(Object obj, View view, BeNXTextView beNXTextView, View view2, LinearLayout container, BeNXTextView beNXTextView2) {
        super(0, view, obj);
        this.titleTextView = beNXTextView;
        this.dividerView = view2;
        this.container = container;
        this.subtitleTextView = beNXTextView2;
    }

    /** The call-to-action text of view_card_information_data, which its binding passes as titleTextView. */
    public BeNXTextView getCallToActionTextView() {
        return titleTextView;
    }
}
