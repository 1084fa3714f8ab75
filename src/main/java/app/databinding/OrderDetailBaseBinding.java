/*
 * Abstract binding for an order detail layout made of four title/value rows, each in its own
 * ConstraintLayout, plus two divider views. The constructor stores each of its fifteen view
 * arguments in the public final field of the same name and passes the root view and obj to
 * ViewDataBinding. Field declaration order and parameter order differ, so a subclass must match
 * the parameter list, not the field list.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {
    public final ConstraintLayout firstLayout;
    public final BeNXTextView firstTitleTextView;
    public final BeNXTextView firstValueTextView;
    public final View bottomDivider;
    public final View firstDivider;
    public final ConstraintLayout fourthLayout;
    public final BeNXTextView fourthSubTextView;
    public final BeNXTextView fourthTitleTextView;
    public final BeNXTextView fourthValueTextView;
    public final BeNXTextView secondTitleTextView;
    public final BeNXTextView secondValueTextView;
    public final ConstraintLayout secondLayout;
    public final BeNXTextView thirdTitleTextView;
    public final ConstraintLayout thirdLayout;
    public final BeNXTextView thirdValueTextView;

    /**
     * Many parameters share a type: nine BeNXTextViews, four ConstraintLayouts and two Views. A
     * swapped argument therefore compiles and only shows up as a view in the wrong row. The order
     * within a row is not uniform: the second row passes title, value, layout, while the third
     * passes title, layout, value.
     */
    public OrderDetailBaseBinding(Object obj, View view, ConstraintLayout firstLayout, BeNXTextView firstTitleTextView, BeNXTextView firstValueTextView, View firstDivider, BeNXTextView secondTitleTextView, BeNXTextView secondValueTextView, ConstraintLayout secondLayout, BeNXTextView thirdTitleTextView, ConstraintLayout thirdLayout, BeNXTextView thirdValueTextView, ConstraintLayout fourthLayout, BeNXTextView fourthSubTextView, BeNXTextView fourthTitleTextView, BeNXTextView fourthValueTextView, View bottomDivider) {
        super(0, view, obj);
        this.firstLayout = firstLayout;
        this.firstTitleTextView = firstTitleTextView;
        this.firstValueTextView = firstValueTextView;
        this.firstDivider = firstDivider;
        this.secondTitleTextView = secondTitleTextView;
        this.secondValueTextView = secondValueTextView;
        this.secondLayout = secondLayout;
        this.thirdTitleTextView = thirdTitleTextView;
        this.thirdLayout = thirdLayout;
        this.thirdValueTextView = thirdValueTextView;
        this.fourthLayout = fourthLayout;
        this.fourthSubTextView = fourthSubTextView;
        this.fourthTitleTextView = fourthTitleTextView;
        this.fourthValueTextView = fourthValueTextView;
        this.bottomDivider = bottomDivider;
    }
}
