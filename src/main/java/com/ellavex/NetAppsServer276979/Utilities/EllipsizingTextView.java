/*
 * Forces one line and an end ellipsis at construction; it can only be built with an attribute set,
 * as layout inflation does.
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView that ends text that does not fit with an ellipsis.
 */
public class EllipsizingTextView extends TextView
{
	public EllipsizingTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.END);
	}
}
