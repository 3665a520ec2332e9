/*
 * Builds a navigation entry from an inflated layout holding an icon and a label, filling both from
 * XML attributes and switching between a highlighted and a plain look. The constructor reads the
 * initial selected state from the attributes and applies it through setIsSelected, which is also
 * the call to use later so that the colours and the stored flag stay in step.
 */
package com.jaltenor.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SnowayApp.Vidoo.R;

import androidx.transition.TransitionManager;

import app.ui.attrs.Attributes;

public class NavigationItemView extends LinearLayout {

    public final ImageView iconView;
    public final TextView labelView;
    public boolean selected;
    public boolean selectable = false;

    public NavigationItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.navigation_item_view, this, true);
        iconView = findViewById(R.id.itemImage);
        labelView = findViewById(R.id.itemText);
        // Indices follow Attributes.navigationItemAttrs: 0 is the icon drawable, 1 the initial
        // selected flag (false when absent), 2 the label text.
        TypedArray styledAttributes =
                context.obtainStyledAttributes(attributeSet, Attributes.navigationItemAttrs);
        boolean initiallySelected = styledAttributes.getBoolean(1, false);
        String label = styledAttributes.getString(2);
        Drawable icon = styledAttributes.getDrawable(0);
        labelView.setText(label);
        iconView.setImageDrawable(icon);
        setIsSelected(initiallySelected);
        // Recycled only after every value has been read; the TypedArray must not be touched after
        // this.
        styledAttributes.recycle();
    }

    /**
     * Selected means a primary-colour background with white text and icon tint. Unselected
     * means no background with grey text and tint.
     */
    public void setIsSelected(boolean isSelected) {
        // Registers this view with the transition system before the colour changes, so they
        // animate rather than switch in one frame; a null transition means the default one.
        TransitionManager.beginDelayedTransition(this, null);
        selected = isSelected;
        if (isSelected) {
            setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            labelView.setTextColor(Color.WHITE);
            iconView.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            return;
        }
        // Clearing the background is what removes the primary-colour fill left by an earlier
        // selected call.
        setBackground(null);
        labelView.setTextColor(getResources().getColor(R.color.grey));
        iconView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey)));
    }

    public boolean getIsSelected() {
        return selected;
    }

    public void setSelectable(boolean selectable) {
        // Only stores the flag; nothing in this class reads it.
        this.selectable = selectable;
    }
}
