/*
 * Gives typed access to a nickname entry layout whose LinearLayoutCompat root contains a
 * description text, a next button and a NicknameValidationView. inflate creates the tree and
 * delegates to bind. bind resolves the three children by id and returns a binding only when all
 * exist. The first absent child ends the search with an exception naming it.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import co.evlera.account.R;
import co.evlera.account.ui.widget.NicknameValidationView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** View binding for {@link co.evlera.account.R.layout#wa_fragment_enter_nickname}. */
public final class WaFragmentEnterNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final NicknameValidationView nicknameValidation;

  @NonNull
  public static WaFragmentEnterNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentEnterNicknameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The new view is inflated without attaching so the root can supply layout params, then added
    // below only when attachToRoot is true, which requires a non-null root.
    View view = inflater.inflate(co.evlera.account.R.layout.wa_fragment_enter_nickname, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  public WaFragmentEnterNicknameBinding(@NonNull LinearLayoutCompat rootLayout,
                                        @NonNull AppCompatTextView descriptionTextView,
                                        @NonNull AppCompatButton nextButton,
                                        @NonNull NicknameValidationView nicknameValidation) {
    this.rootLayout = rootLayout;
    this.descriptionTextView = descriptionTextView;
    this.nextButton = nextButton;
    this.nicknameValidation = nicknameValidation;
  }

  @NonNull
  public static WaFragmentEnterNicknameBinding bind(@NonNull View view) {
    int id;
    // In this labeled block, a break jumps straight to the exception after it, with id still set
    // to the child whose lookup returned null.
    missingId: {
      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nicknameValidation;
      NicknameValidationView nicknameValidation = (NicknameValidationView) ViewBindings.findChildViewById(view, id);
      if (nicknameValidation == null) {
        break missingId;
      }

      // Each cast, here and in the lookups, throws ClassCastException if the layout declares a
      // different view type under that id.
      return new WaFragmentEnterNicknameBinding((LinearLayoutCompat) view, descriptionTextView,
          nextButton, nicknameValidation);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
