package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import app.res.ResourceIdsPrimary;
import app.res.ResourceIdsSecondary;

/**
 * View binding for the main activity layout; bind fails fast if any required child is missing.
 */
public final class ActivityMainBinding {
  public final ImageView avatarImage;
  
  public final AppCompatButton btnBook;
  
  public final AppCompatButton btnMeetups;
  
  public final ImageView cardImage;
  
  public final ImageView closeImage;
  
  public final AppBarDividerBinding headerView;
  
  public final CardView infoCard;
  
  public final ConstraintLayout mainContent;
  
  public final RecyclerView rvBooks;
  
  public final SwipeRefreshLayout swipeRefresh;
  
  public final TextView textTitle;
  
  public final TextView termsText;
  
  public final TextView textSubtitle;
  
  public final TextView textError;
  
  private final ConstraintLayout rootView;
  
  private ActivityMainBinding(ConstraintLayout paramConstraintLayout1, ImageView paramImageView1, AppBarDividerBinding paramAppBarDividerBinding, AppCompatButton paramAppCompatButton1, AppCompatButton paramAppCompatButton2, ImageView paramImageView2, ImageView paramImageView3, CardView paramCardView, ConstraintLayout paramConstraintLayout2, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4) {
    this.rootView = paramConstraintLayout1;
    this.avatarImage = paramImageView1;
    this.headerView = paramAppBarDividerBinding;
    this.btnBook = paramAppCompatButton1;
    this.btnMeetups = paramAppCompatButton2;
    this.cardImage = paramImageView2;
    this.closeImage = paramImageView3;
    this.infoCard = paramCardView;
    this.mainContent = paramConstraintLayout2;
    this.rvBooks = paramRecyclerView;
    this.swipeRefresh = paramSwipeRefreshLayout;
    this.textTitle = paramTextView1;
    this.textSubtitle = paramTextView2;
    this.textError = paramTextView3;
    this.termsText = paramTextView4;
  }
  
  /**
   * Looks each id up in a fixed order and stops at the first one that is missing.
   */
  public static ActivityMainBinding bind(View paramView) {
    View view;
    // i always holds the id of the latest lookup, so on failure it names exactly the view that was
    // not found.
    int i = ResourceIdsPrimary.avatarImage;
    ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(paramView, i);
    if (imageView1 != null) {
      i = ResourceIdsPrimary.header;
      view = ViewBindings.findChildViewById(paramView, i);
      if (view != null) {
        // The header child is wrapped in its own nested binding, which throws in turn if its own
        // children are missing.
        AppBarDividerBinding appBarDividerBinding = AppBarDividerBinding.bind(view);
        i = ResourceIdsPrimary.btnBook;
        // Local names are swapped against field order: appCompatButton2 is btnBook and
        // appCompatButton1 is btnMeetups, matching the constructor arguments.
        AppCompatButton appCompatButton2 = (AppCompatButton)ViewBindings.findChildViewById(paramView, i);
        if (appCompatButton2 != null) {
          i = ResourceIdsPrimary.btnMeetups;
          AppCompatButton appCompatButton1 = (AppCompatButton)ViewBindings.findChildViewById(paramView, i);
          if (appCompatButton1 != null) {
            i = ResourceIdsPrimary.cardImage;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(paramView, i);
            if (imageView2 != null) {
              i = ResourceIdsPrimary.closeImage;
              ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(paramView, i);
              if (imageView3 != null) {
                i = ResourceIdsPrimary.infoCard;
                CardView cardView = (CardView)ViewBindings.findChildViewById(paramView, i);
                if (cardView != null) {
                  i = ResourceIdsPrimary.mainContent;
                  ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(paramView, i);
                  if (constraintLayout != null) {
                    i = ResourceIdsPrimary.rvBooks;
                    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(paramView, i);
                    if (recyclerView != null) {
                      i = ResourceIdsPrimary.swipeRefresh;
                      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(paramView, i);
                      if (swipeRefreshLayout != null) {
                        i = ResourceIdsPrimary.textTitle;
                        // textView2 is the title and textView1 the subtitle, passed in that order
                        // below.
                        TextView textView2 = (TextView)ViewBindings.findChildViewById(paramView, i);
                        if (textView2 != null) {
                          i = ResourceIdsPrimary.textSubtitle;
                          TextView textView1 = (TextView)ViewBindings.findChildViewById(paramView, i);
                          if (textView1 != null) {
                            i = ResourceIdsPrimary.textError;
                            TextView textView3 = (TextView)ViewBindings.findChildViewById(paramView, i);
                            if (textView3 != null) {
                              i = ResourceIdsPrimary.termsText;
                              TextView textView4 = (TextView)ViewBindings.findChildViewById(paramView, i);
                              if (textView4 != null)
                                return new ActivityMainBinding((ConstraintLayout)paramView, imageView1, appBarDividerBinding, appCompatButton2, appCompatButton1, imageView2, imageView3, cardView, constraintLayout, recyclerView, swipeRefreshLayout, textView2, textView1, textView3, textView4); 
                            } 
                          } 
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only when a lookup returned null; getResourceName turns the id into a readable name
    // for the exception.
    String str = paramView.getResources().getResourceName(i);
    // A missing view is reported as a NullPointerException, not by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static ActivityMainBinding inflate(LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, (ViewGroup)null, false);
  }
  
  public static ActivityMainBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    // Inflates unattached first and adds the view afterwards, so attach being true with a null
    // parent throws at addView.
    View view = paramLayoutInflater.inflate(ResourceIdsSecondary.activityMain, paramViewGroup, false);
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }
  
  /**
   * Returns the root passed to bind, which is assumed to be a ConstraintLayout; any other root
   * fails the cast in bind.
   */
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
