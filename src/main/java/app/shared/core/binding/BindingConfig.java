package app.shared.core.binding;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

/**
 * What a data-binding screen binds: its layout, the view model under its variable id, and further
 * variables (bindingParams) under theirs.
 */
public class BindingConfig {
    public final int layoutId;
    public final int variableId;
    public final ViewModel viewModel;
    public final SparseArray<Object> bindingParams = new SparseArray<>();

    public BindingConfig(int layoutId, int variableId, ViewModel viewModel) {
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.viewModel = viewModel;
    }
}
