/*
 * Abstract data-binding base for a layout made of an included app-bar header and a RecyclerView.
 * inflate supplies no binding component, and inflateWithComponent passes the activity_article
 * layout to inflateInternal with no parent, so the returned root is not attached anywhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIdsSecondary;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  
  /**
   * Holds a nested binding, not a Toolbar; RecyclerListImplBinding leaves it null when the layout
   * has no header include.
   */
  public final AppBarDividerBinding toolbar;
  
  protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, AppBarDividerBinding toolbar, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }
  
  public static RecyclerListBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, null);
  }
  
  public static RecyclerListBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.activity_article, null, false, bindingComponent);
  }
}
