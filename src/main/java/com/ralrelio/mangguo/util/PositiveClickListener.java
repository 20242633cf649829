package com.ralrelio.mangguo.util;

import android.content.DialogInterface;

/** The warning dialog's confirm button: closes the dialog. */
public class PositiveClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
