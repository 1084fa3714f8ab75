/*
 * Gives typed access to an agreement layout whose FrameLayout root holds a RecyclerView list, a
 * check-all text view, next and retry buttons, a retry container and a title. inflate creates the
 * tree and defers to bind. bind resolves the six children by id in declaration order and throws on
 * the first one it cannot find. Callers get a binding only when every child exists, so its fields
 * can be used without null checks.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** View binding for {@link co.evlera.account.R.layout#wa_fragment_agreement}. */
public final class WaFragmentAgreementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView agreementList;

  @NonNull
  public final AppCompatTextView checkAllTextView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final LinearLayoutCompat retryLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public static WaFragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentAgreementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The third argument is false even when attaching, so the root only contributes layout params
    // here and the addView below does the attaching. Passing attachToRoot true with a null root
    // therefore fails with NullPointerException.
    View view = inflater.inflate(co.evlera.account.R.layout.wa_fragment_agreement, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public WaFragmentAgreementBinding(@NonNull FrameLayout rootLayout,
                                    @NonNull RecyclerView agreementList,
                                    @NonNull AppCompatTextView checkAllTextView,
                                    @NonNull AppCompatButton nextButton,
                                    @NonNull AppCompatButton retryButton,
                                    @NonNull LinearLayoutCompat retryLayout,
                                    @NonNull AppCompatTextView titleTextView) {
    this.rootLayout = rootLayout;
    this.agreementList = agreementList;
    this.checkAllTextView = checkAllTextView;
    this.nextButton = nextButton;
    this.retryButton = retryButton;
    this.retryLayout = retryLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static WaFragmentAgreementBinding bind(@NonNull View view) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call. id keeps
    // the value set just before that lookup.
    missingId: {
      id = R.id.agreementList;
      RecyclerView agreementList = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (agreementList == null) {
        break missingId;
      }

      id = R.id.checkAllTextView;
      AppCompatTextView checkAllTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (checkAllTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      AppCompatButton retryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (retryButton == null) {
        break missingId;
      }

      // Lookups run in this order, so when several children are absent the exception reports only
      // the earliest. With retryButton and retryLayout both missing, the message names
      // retryButton.
      id = R.id.retryLayout;
      LinearLayoutCompat retryLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WaFragmentAgreementBinding((FrameLayout) view, agreementList, checkAllTextView,
          nextButton, retryButton, retryLayout, titleTextView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text
    // identifies the layout entry that is missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
