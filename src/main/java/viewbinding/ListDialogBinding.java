/*
 * Holds the views of a list dialog: a title, a recycler view for the rows and a nested button bar
 * binding, with the ConstraintLayout root returned by getRoot. The views arrive through the
 * constructor already found, and the class does no lookup of its own.
 */
package viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.simpledialog.widget.SimpleRecyclerView;

import binding.ViewBinding;

public final class ListDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ButtonBarBinding buttonBar;

    public final SimpleRecyclerView recyclerView;

    public final AppCompatTextView titleView;

    public ListDialogBinding(ConstraintLayout root, ButtonBarBinding buttonBar,
                             SimpleRecyclerView recyclerView, AppCompatTextView titleView) {
        this.root = root;
        this.buttonBar = buttonBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
