/*
 * Holds the eight views of a three-step order state display and exposes each one under three
 * names. The constructor stores the views in their own fields. It then assigns the same references
 * to the stateButton fields and to the step image and text fields. All three sets therefore refer
 * to identical objects, and a change made through one name shows through the others. The local
 * field count passed to ViewDataBinding is 0, so no variables are observed.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import co.valmetro.evlera.widget.BeNXTextView;

/** Base of ReturnStateStepsBinding: holds the views that the layout gives by id. */
public abstract class ExchangeOrderStateDataBinding extends ViewDataBinding {
    public final View nextLink1;
    public final View nextLink2;
    public final BeNXTextView state1DescriptionTextView;
    public final BeNXTextView state1TextView;
    public final BeNXTextView state2DescriptionTextView;
    public final BeNXTextView state2TextView;
    public final BeNXTextView state3DescriptionTextView;
    public final BeNXTextView state3TextView;
    /** The step marks under the names the return's step view reads them by: the links, then each step's title and description. */
    public final View stateButton1, stateButton2, stateButton3, stateButton4, stateButton5, stateButton6, stateButton7, stateButton8;
    /** The same eight views as the exchange's state view names them: each step's image and text. */
    public final View firstStepImage, firstStepText, secondStepImage, secondStepText, thirdStepImage, thirdStepText, fourthStepImage, fourthStepText;

    /**
     * The parameters put each step's description before its title, while the alias assignments
     * below take the title first and then the description. The alias order therefore differs from
     * the parameter order.
     */
    public ExchangeOrderStateDataBinding(Object bindingComponent, View root, View nextLink1, View nextLink2, BeNXTextView state1DescriptionTextView, BeNXTextView state1TextView, BeNXTextView state2DescriptionTextView, BeNXTextView state2TextView, BeNXTextView state3DescriptionTextView, BeNXTextView state3TextView) {
        super(0, root, bindingComponent);
        this.nextLink1 = nextLink1;
        this.nextLink2 = nextLink2;
        this.state1DescriptionTextView = state1DescriptionTextView;
        this.state1TextView = state1TextView;
        this.state2DescriptionTextView = state2DescriptionTextView;
        this.state2TextView = state2TextView;
        this.state3DescriptionTextView = state3DescriptionTextView;
        this.state3TextView = state3TextView;
        // As a worked mapping, stateButton1 and firstStepImage are both nextLink1, and
        // stateButton8 and fourthStepText are both state3DescriptionTextView. Reordering these
        // lines changes which view each caller touches.
        this.stateButton1 = nextLink1;
        this.stateButton2 = nextLink2;
        this.stateButton3 = state1TextView;
        this.stateButton4 = state1DescriptionTextView;
        this.stateButton5 = state2TextView;
        this.stateButton6 = state2DescriptionTextView;
        this.stateButton7 = state3TextView;
        this.stateButton8 = state3DescriptionTextView;
        // Despite the image and text names, firstStepImage and firstStepText are the two link
        // views. Each later image field holds a step's title text view, for example
        // secondStepImage is state1TextView.
        this.firstStepImage = nextLink1;
        this.firstStepText = nextLink2;
        this.secondStepImage = state1TextView;
        this.secondStepText = state1DescriptionTextView;
        this.thirdStepImage = state2TextView;
        this.thirdStepText = state2DescriptionTextView;
        this.fourthStepImage = state3TextView;
        this.fourthStepText = state3DescriptionTextView;
    }
}
