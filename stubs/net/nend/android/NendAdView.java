/*
 * Stand-in for the nend banner SDK's view, which no registry serves. It loads no ad and shows a
 * plain grey banner.
 */
package net.nend.android;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class NendAdView extends View
{
	private NendAdListener listener;

	public NendAdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setListener(NendAdListener listener)
	{
		// Never called here; the nend SDK reports ad loads to it.
		this.listener = listener;
	}
}
