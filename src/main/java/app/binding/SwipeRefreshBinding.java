/*
 * Exposes every named view of the fragment_account layout as a public final field and inflates
 * that layout through the data binding library. inflate passes a null component to inflateWith,
 * which asks ViewDataBinding.inflateInternal for an unattached root. Because the class is
 * abstract, the instance returned is a subclass that hands the 46 views to the protected
 * constructor, which stores each one once. The fields are an included app bar binding, a button,
 * two ConstraintLayout Groups, two images, a SwipeRefreshLayout, 22 labels and 17 separators.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ResourceIdsSecondary;

/**
 * All state is the view references below; nothing here changes after construction.
 */
public abstract class SwipeRefreshBinding extends ViewDataBinding {
    
    /**
     * A nested binding for the included app bar rather than a single view, so its children are
     * reached through its fields; it is null if the subclass passes null.
     */
    public final AppBarDividerBinding header;
    public final AppCompatButton actionButton;
    /**
     * A ConstraintLayout Group applies visibility and elevation to every view it references, so
     * changing groupOne or groupTwo affects that whole set at once.
     */
    public final Group groupOne;
    public final Group groupTwo;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    /**
     * The pull-to-refresh container. Code that sets a refresh listener on it must also turn its
     * refreshing state off when work ends, or the progress indicator stays shown.
     */
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Labels are told apart only by number, so what each one shows comes from the layout, not from
     * these names.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label14;
    public final TextView label15;
    public final TextView label16;
    public final TextView label17;
    public final TextView label18;
    public final TextView label19;
    public final TextView label20;
    public final TextView label21;
    public final TextView label22;
    /**
     * Separators are typed only as View, so only View methods such as visibility apply to them
     * through these fields.
     */
    public final View separator1;
    public final View separator2;
    public final View separator3;
    public final View separator4;
    public final View separator5;
    public final View separator6;
    public final View separator7;
    public final View separator8;
    public final View separator9;
    public final View separator10;
    public final View separator11;
    public final View separator12;
    public final View separator13;
    public final View separator14;
    public final View separator15;
    public final View separator16;
    public final View separator17;
    
    /**
     * Arguments are positional. With 22 TextViews and 17 Views in a row, a subclass that shifts
     * one argument by a place still compiles, yet binds every later field to the wrong view. The
     * order must match the field order exactly: header, button, groups, images, refresh layout,
     * labels 1 to 22, then separators 1 to 17.
     */
    protected SwipeRefreshBinding(Object bindingComponent, View view, int localFieldCount,
                                  AppBarDividerBinding header,
                                  AppCompatButton actionButton,
                                  Group groupOne,
                                  Group groupTwo,
                                  ImageView imageOne,
                                  ImageView imageTwo,
                                  SwipeRefreshLayout refreshLayout,
                                  TextView label1,
                                  TextView label2,
                                  TextView label3,
                                  TextView label4,
                                  TextView label5,
                                  TextView label6,
                                  TextView label7,
                                  TextView label8,
                                  TextView label9,
                                  TextView label10,
                                  TextView label11,
                                  TextView label12,
                                  TextView label13,
                                  TextView label14,
                                  TextView label15,
                                  TextView label16,
                                  TextView label17,
                                  TextView label18,
                                  TextView label19,
                                  TextView label20,
                                  TextView label21,
                                  TextView label22,
                                  View separator1,
                                  View separator2,
                                  View separator3,
                                  View separator4,
                                  View separator5,
                                  View separator6,
                                  View separator7,
                                  View separator8,
                                  View separator9,
                                  View separator10,
                                  View separator11,
                                  View separator12,
                                  View separator13,
                                  View separator14,
                                  View separator15,
                                  View separator16,
                                  View separator17) {
        // The base receives the root view and the count of observed local fields before any view
        // field is set.
        super(bindingComponent, view, localFieldCount);
        // Each assignment stores its argument unchanged, so a null argument leaves that field null
        // for the life of the binding.
        this.header = header;
        this.actionButton = actionButton;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.refreshLayout = refreshLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.label19 = label19;
        this.label20 = label20;
        this.label21 = label21;
        this.label22 = label22;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.separator5 = separator5;
        this.separator6 = separator6;
        this.separator7 = separator7;
        this.separator8 = separator8;
        this.separator9 = separator9;
        this.separator10 = separator10;
        this.separator11 = separator11;
        this.separator12 = separator12;
        this.separator13 = separator13;
        this.separator14 = separator14;
        this.separator15 = separator15;
        this.separator16 = separator16;
        this.separator17 = separator17;
    }
    
    /**
     * Entry point for callers without a binding component; it ends in inflateWith with a null
     * component.
     */
    public static SwipeRefreshBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWith(inflater, null);
    }
    
    /**
     * Inflates fragment_account with no parent and attachToParent false, so the returned root is
     * detached and the caller must add it to a container; the library chooses the binding instance
     * for the layout.
     */
    public static SwipeRefreshBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                ResourceIdsSecondary.fragment_account, null, false, bindingComponent);
    }
}
