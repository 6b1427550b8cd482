/*
 * Clips every draw to a rounded rectangle over the view's bounds before the ImageView paints.
 */
package com.ellavex.NetAppsServer276979.Utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn with rounded corners.
 */
public class ImageViewRounded extends ImageView
{
	private Path clip = new Path();

	public ImageViewRounded(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The corner radius is an eighth of the width, e.g. 80 px wide gives 10 px corners; the
		// path is rebuilt each draw so it follows size changes.
		float radius = getWidth() / 8f;
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
