/*
 * Binds the main screen's inflated layout to typed fields, so callers reach each view without
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up thirteen child views plus an included header in a fixed order, and wraps that header in
 * an AppBarDividerBinding. Every field is final and set once in the private constructor, so an
 * instance exists only when every required view was found; otherwise bind throws and names the
 * first missing id.
 */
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
 * Holds one public reference per required view; the root itself is kept private and returned by
 * getRoot.
 */
public final class ActivityMainBinding {
  public final ImageView avatarImage;
  
  public final AppCompatButton btnBook;
  
  public final AppCompatButton btnMeetups;
  
  public final ImageView cardImage;
  
  public final ImageView closeImage;
  
  /**
   * Wraps the included header layout rather than a single view, so its toolbar, texts and divider
   * are reached through this nested binding.
   */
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
  
  /**
   * Parameters follow bind's lookup order, not the field declaration order. Every argument is
   * stored as given with no checks, because bind has already rejected each null.
   */
  private ActivityMainBinding(ConstraintLayout rootView, ImageView avatarImage, AppBarDividerBinding headerView, AppCompatButton btnBook, AppCompatButton btnMeetups, ImageView cardImage, ImageView closeImage, CardView infoCard, ConstraintLayout mainContent, RecyclerView rvBooks, SwipeRefreshLayout swipeRefresh, TextView textTitle, TextView textSubtitle, TextView textError, TextView termsText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.headerView = headerView;
    this.btnBook = btnBook;
    this.btnMeetups = btnMeetups;
    this.cardImage = cardImage;
    this.closeImage = closeImage;
    this.infoCard = infoCard;
    this.mainContent = mainContent;
    this.rvBooks = rvBooks;
    this.swipeRefresh = swipeRefresh;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textError = textError;
    this.termsText = termsText;
  }
  
  /**
   * Each lookup runs only after the previous one succeeded, so only the first missing view in the
   * order avatarImage, header, btnBook through termsText is reported. For example, if both
   * cardImage and termsText are absent, the exception names cardImage. rootView must itself be a
   * ConstraintLayout, or the cast in the final constructor call throws ClassCastException.
   */
  public static ActivityMainBinding bind(View rootView) {
    View view;
    // id always holds the id of the latest lookup, so on failure it names exactly the view that was
    // not found.
    int id = ResourceIdsPrimary.avatarImage;
    ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
    if (avatarImage != null) {
      id = ResourceIdsPrimary.header;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view != null) {
        // Binding the header can itself throw if the included layout lacks one of its own views;
        // that exception leaves this method before btnBook is looked up.
        AppBarDividerBinding appBarDividerBinding = AppBarDividerBinding.bind(view);
        id = ResourceIdsPrimary.btnBook;
        AppCompatButton btnBook = ViewBindings.findChildViewById(rootView, id);
        if (btnBook != null) {
          id = ResourceIdsPrimary.btnMeetups;
          AppCompatButton btnMeetups = ViewBindings.findChildViewById(rootView, id);
          if (btnMeetups != null) {
            id = ResourceIdsPrimary.cardImage;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage != null) {
              id = ResourceIdsPrimary.closeImage;
              ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
              if (closeImage != null) {
                id = ResourceIdsPrimary.infoCard;
                CardView infoCard = ViewBindings.findChildViewById(rootView, id);
                if (infoCard != null) {
                  id = ResourceIdsPrimary.mainContent;
                  ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
                  if (mainContent != null) {
                    id = ResourceIdsPrimary.rvBooks;
                    RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
                    if (rvBooks != null) {
                      id = ResourceIdsPrimary.swipeRefresh;
                      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                      if (swipeRefresh != null) {
                        id = ResourceIdsPrimary.textTitle;
                        TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                        if (textTitle != null) {
                          id = ResourceIdsPrimary.textSubtitle;
                          TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
                          if (textSubtitle != null) {
                            id = ResourceIdsPrimary.textError;
                            TextView textError = ViewBindings.findChildViewById(rootView, id);
                            if (textError != null) {
                              id = ResourceIdsPrimary.termsText;
                              TextView termsText = ViewBindings.findChildViewById(rootView, id);
                              if (termsText != null)
                                return new ActivityMainBinding((ConstraintLayout)rootView, avatarImage, appBarDividerBinding, btnBook, btnMeetups, cardImage, closeImage, infoCard, mainContent, rvBooks, swipeRefresh, textTitle, textSubtitle, textError, termsText); 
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
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and is not
   * attached anywhere.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * The view is inflated with attachToRoot false, so parent only supplies layout parameters. It is
   * added by hand when attachToParent is true, which therefore requires a non-null parent.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(ResourceIdsSecondary.activityMain, parent, false);
    if (attachToParent)
      parent.addView(view); 
    // Returns the binding of the freshly inflated root; bind throws if the layout lacks any
    // required view.
    return bind(view);
  }
  
  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
