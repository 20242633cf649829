package com.ralrelio.mangguo.util;

import android.content.DialogInterface;

/** The warning dialog's cancel button: closes the dialog. */
public class NegativeClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
