// Stand-in for com.ismaeldivita.chipnavigation.ChipNavigationBar (chip-navigation-bar, not served):
// a horizontal bar with one item view (a TextView showing the item's icon and title, its view id the
// menu item's id) per item of the menu resource named by the layout attribute cnb_menuResource.
// Tapping an enabled item selects it and tells the listener its id; setItemSelected does the same;
// a disabled item ignores taps. The listener hears only changes of the selection.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class ChipNavigationBar extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    private OnItemSelectedListener listener;
    private int selectedId = View.NO_ID;

    public ChipNavigationBar(Context context) {
        this(context, null);
    }

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int attrId = context.getResources().getIdentifier("cnb_menuResource", "attr", context.getPackageName());
        if (attrs == null || attrId == 0) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
        int menuRes = a.getResourceId(0, 0);
        a.recycle();
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                addItem(menu.getItem(i));
            }
        }
    }

    private void addItem(MenuItem item) {
        // Each item is a plain TextView with its icon above its title, where the library draws
        // chips and expands the selected one to show its title.
        TextView view = new TextView(getContext());
        view.setId(item.getItemId());
        view.setText(item.getTitle());
        view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        view.setGravity(Gravity.CENTER);
        view.setEnabled(item.isEnabled());
        view.setOnClickListener(v -> {
            if (v.isEnabled()) {
                setItemSelected(v.getId());
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setItemEnabled(int id, boolean isEnabled) {
        View view = findViewById(id);
        if (view != null) {
            view.setEnabled(isEnabled);
        }
    }

    public void setItemSelected(int id) {
        if (id == selectedId || findViewById(id) == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getId() == id);
        }
        selectedId = id;
        if (listener != null) {
            listener.onItemSelected(id);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
