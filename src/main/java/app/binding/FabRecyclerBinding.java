/*
 * Exposes an included app bar, a button, a floating action button and a RecyclerView from the
 * chat_fragment layout, and inflates that layout through the data binding library.
 * FabRecyclerBindingImpl supplies the views from the inflated hierarchy to the protected
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res.ResourceIdsSecondary;

public abstract class FabRecyclerBinding extends ViewDataBinding {
    
    /**
     * A nested binding for the included app bar, reached through its own fields; it is null when
     * the included view is absent.
     */
    public final AppBarDividerBinding header;
    public final Button actionButton;
    public final FloatingActionButton addButton;
    public final androidx.recyclerview.widget.RecyclerView list;
    
    protected FabRecyclerBinding(Object bindingComponent, View view, int localFieldCount,
                                 AppBarDividerBinding header, Button actionButton,
                                 FloatingActionButton addButton, 
                                 androidx.recyclerview.widget.RecyclerView list) {
        super(bindingComponent, view, localFieldCount);
        this.header = header;
        this.actionButton = actionButton;
        this.addButton = addButton;
        this.list = list;
    }
    
    public static FabRecyclerBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWith(inflater, null);
    }
    
    /**
     * Inflates with no parent and attachToParent false, so the root comes back unattached and the
     * caller places it; inflate reaches here with a null component.
     */
    public static FabRecyclerBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                ResourceIdsSecondary.chat_fragment, null, false, bindingComponent);
    }
}
