// Stand-in for the Android-Bootstrap library's BootstrapButton (not served by any registry):
// a plain Button, so that layouts give it android:text and the code casts and clicks it.
package com.beardedhen.bbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class BootstrapButton extends Button {

	public BootstrapButton(Context context) {
		super(context);
	}

	public BootstrapButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BootstrapButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
