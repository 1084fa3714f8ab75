/*
 * Stand-in for the obfuscated name of ViewDataBinding.IncludedLayouts
 * (androidx.databinding:databinding-runtime is not served); O = setIncludes.
 */
package f;

import androidx.databinding.ViewDataBinding;

public class e_2 extends ViewDataBinding.IncludedLayouts {
    public e_2(int bindingCount) {
        super(bindingCount);
    }

    public void O(int[] indexes, int[] layoutIds, String[] layouts) {
        setIncludes(indexes, layoutIds, layouts);
    }
}
