/*
 * Holds references to six text views and a ConstraintLayout Group, set once by the constructor.
 * The Group lets callers change the visibility of the views it references together rather than one
 * by one.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class GroupTextBinding extends androidx.databinding.ViewDataBinding {

    public final BeNXTextView firstTextView;
    public final BeNXTextView secondTextView;
    public final BeNXTextView thirdTextView;
    public final Group group;
    public final BeNXTextView fourthTextView;
    public final BeNXTextView fifthTextView;
    public final BeNXTextView sixthTextView;

    /**
     * The Group is the fourth argument, between the third and fourth text views, so every text
     * view argument after it moves back one position.
     */
    public GroupTextBinding(Object obj, View view, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, BeNXTextView beNXTextView3, Group group, BeNXTextView beNXTextView4, BeNXTextView beNXTextView5, BeNXTextView beNXTextView6) {
        super(0, view, obj);
        this.firstTextView = beNXTextView;
        this.secondTextView = beNXTextView2;
        this.thirdTextView = beNXTextView3;
        this.group = group;
        this.fourthTextView = beNXTextView4;
        this.fifthTextView = beNXTextView5;
        this.sixthTextView = beNXTextView6;
    }
}
