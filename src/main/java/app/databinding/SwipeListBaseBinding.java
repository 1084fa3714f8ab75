/*
 * Abstract base that holds final references to an image view, a text view, a RecyclerView, a
 * FlexboxLayout, a root ConstraintLayout and a SwipeRefreshLayout, all supplied by a subclass
 * constructor. It passes 0 observable fields to ViewDataBinding, and each field is final and set
 * only in the constructor.
 */
package app.databinding;

import android.view.View;

public abstract class SwipeListBaseBinding extends androidx.databinding.ViewDataBinding  {

    public SwipeListBaseBinding(Object _bindingComponent, View _root, 
            androidx.appcompat.widget.AppCompatImageView imageView,
            co.valmetro.evlera.widget.BeNXTextView textView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.google.android.flexbox.FlexboxLayout flexboxLayout,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        // rootLayout is kept as its own field, separate from the root view passed to ViewDataBinding.
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.flexboxLayout = flexboxLayout;
        this.rootLayout = rootLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Assigned once in the constructor above and holds whatever the subclass passes, which Java
     * allows to be null.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final co.valmetro.evlera.widget.BeNXTextView textView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.flexbox.FlexboxLayout flexboxLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

}
