/*
 * Holds six views of an input layout, one of them an included header binding, and exposes them
 * again under a second set of names. The constructor first fills each primary field from its
 * parameter, then points the alias fields at the same objects, so both names always reach one
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SolidButton;

public abstract class SearchInputBaseBinding extends androidx.databinding.ViewDataBinding {

    public final SolidButton solidButton;

    public final BeNXEditText editText;

    public final TwoTextBindingBase headerBinding;

    public final BeNXTextView textView;

    public final LinearLayout linearLayout;

    public final BeNXTextView secondTextView;

    /** The same views under the names the return request's screens read them by. */
    public final TwoTextBindingBase countryList;
    public final BeNXTextView hintTextView, messageTextView;
    public final BeNXEditText searchEditText;
    public final SolidButton submitButton, confirmTextView;
    public final LinearLayout contentLayout, photoContainer;

    public SearchInputBaseBinding(Object obj, View view, SolidButton solidButton, BeNXEditText editText, TwoTextBindingBase headerBinding, BeNXTextView textView, LinearLayout linearLayout, BeNXTextView secondTextView) {
        // Passes 1 where the other base bindings shown here pass 0. It is also the only one of
        // them that takes a nested binding, headerBinding.
        super(1, view, obj);
        this.solidButton = solidButton;
        this.editText = editText;
        this.headerBinding = headerBinding;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.secondTextView = secondTextView;
        this.countryList = headerBinding;
        // hintTextView is the second text view and messageTextView is the first, the reverse of
        // their declaration order.
        this.hintTextView = secondTextView;
        this.messageTextView = textView;
        this.searchEditText = editText;
        // solidButton and linearLayout each get two aliases: submitButton and confirmTextView are
        // one button, and contentLayout and photoContainer are one layout.
        this.submitButton = solidButton;
        this.confirmTextView = solidButton;
        this.contentLayout = linearLayout;
        this.photoContainer = linearLayout;
    }
}
