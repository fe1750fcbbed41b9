package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIdsSecondary;

/**
 * Holds a list layout made of a nested toolbar binding and a RecyclerView.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  
  public final AppBarDividerBinding toolbar;
  
  protected RecyclerListBinding(Object paramObject, View paramView, int paramInt, AppBarDividerBinding paramAppBarDividerBinding, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, paramInt);
    this.toolbar = paramAppBarDividerBinding;
    this.recyclerView = paramRecyclerView;
  }
  
  public static RecyclerListBinding inflate(LayoutInflater paramLayoutInflater) {
    // The returned default component is not used; null is passed on to inflateWithComponent.
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(paramLayoutInflater, (Object)null);
  }
  
  public static RecyclerListBinding inflateWithComponent(LayoutInflater paramLayoutInflater, Object paramObject) {
    // Inflates with no parent and without attaching; the caller adds the root to its container.
    return (RecyclerListBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, ResourceIdsSecondary.activity_article, (ViewGroup)null, false, paramObject);
  }
}
