package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the markupartist action bar: a bar that shows a title.
 */
public class ActionBar extends LinearLayout {
	private final TextView title;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		title = new TextView(context);
		title.setPadding(16, 16, 16, 16);
		addView(title);
	}

	/**
	 * Resource id 0 leaves the title empty.
	 */
	public void setTitle(int resId, int icon) {
		setTitle(resId == 0 ? "" : getContext().getString(resId), icon);
	}

	public void setTitle(CharSequence text, int icon) {
		title.setText(text);
	}
}
