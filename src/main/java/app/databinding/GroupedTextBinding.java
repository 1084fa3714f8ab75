/*
 * Abstract binding that exposes title, subtitle, price, discount and notice text views plus a
 * ConstraintLayout Group as final fields. Each field is set once from the constructor arguments,
 * in the order given.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class GroupedTextBinding extends ViewDataBinding {
    public final BeNXTextView titleTextView;
    public final BeNXTextView subtitleTextView;
    public final Group group;
    public final BeNXTextView priceTextView;
    public final BeNXTextView discountTextView;
    public final BeNXTextView noticeTextView;

    /**
     * Five arguments are BeNXTextViews, so their position alone decides the field: title,
     * subtitle, then the Group, then price, discount and notice.
     */
    public GroupedTextBinding(Object obj, View view, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, Group group, BeNXTextView beNXTextView3, BeNXTextView beNXTextView4, BeNXTextView beNXTextView5) {
        super(0, view, obj);
        this.titleTextView = beNXTextView;
        this.subtitleTextView = beNXTextView2;
        this.group = group;
        this.priceTextView = beNXTextView3;
        this.discountTextView = beNXTextView4;
        this.noticeTextView = beNXTextView5;
    }
}
