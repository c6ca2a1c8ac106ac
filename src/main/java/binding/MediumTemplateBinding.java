/*
 * Minimal ViewDataBinding for a layout with no variables or observed fields. The root views are
 * tagged with this binding, and every binding hook returns at once.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of gnt_medium_template_view, as data binding generates it: the layout binds no variables. */
public class MediumTemplateBinding extends ViewDataBinding {
    public MediumTemplateBinding(DataBindingComponent component, View[] roots) {
        // The first root becomes the binding's root; 0 means no observable local fields are
        // tracked.
        super(component, roots[0], 0);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since executeBindings has no work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
