/*
 * Inflates the default simple dialog layout and binds its title, content text and nested button
 * bar. inflate looks up each required view in turn and throws a NullPointerException naming the
 * first missing ID. The button layout is bound through ButtonBarBinding.bind, which can throw for
 * its own missing views. The scroll view is checked for presence but not kept.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import co.valmetro.weply.R;

import binding.ViewBinding;

import views.ViewFinder;

public final class DialogDefaultBinding implements ViewBinding {
    public final LinearLayout root;

    public final ButtonBarBinding buttonLayout;

    public final AppCompatTextView contentView;

    public final AppCompatTextView titleView;

    public DialogDefaultBinding(LinearLayout root, ButtonBarBinding buttonLayout,
                                AppCompatTextView contentView, AppCompatTextView titleView) {
        this.root = root;
        this.buttonLayout = buttonLayout;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static DialogDefaultBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so no parent layout params are applied here.
        View view = inflater.inflate(R.layout.benx_simple_dialog_default, null, false);
        // id tracks the view currently being looked up, for the error message
        int id = R.id.buttonLayout;
        View buttonLayout = ViewFinder.findView(view, id);
        if (buttonLayout != null) {
            // bind runs before the content lookup, so a bar missing its cancel or confirm view
            // fails with that view's ID before the other views are checked.
            ButtonBarBinding binding = ButtonBarBinding.bind(buttonLayout);
            id = R.id.contentTextView;
            AppCompatTextView contentView = (AppCompatTextView) ViewFinder.findView(view, id);
            if (contentView != null) {
                id = R.id.scrollView;
                NestedScrollView scrollView = (NestedScrollView) ViewFinder.findView(view, id);
                if (scrollView != null) {
                    id = R.id.titleTextView;
                    AppCompatTextView titleView = (AppCompatTextView) ViewFinder.findView(view, id);
                    if (titleView != null) {
                        // The root is cast to LinearLayout to match the type of the root field.
                        return new DialogDefaultBinding((LinearLayout) view, binding, contentView, titleView);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
