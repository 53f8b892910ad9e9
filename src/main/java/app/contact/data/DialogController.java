/*
 * Holds one dialog and remembers whether it was on screen, so it can be hidden and brought back
 * later. showDialog builds the dialog from a DialogProvider and installs a dismiss listener. hide
 * sets the dismissing flag before dismissing, so that listener leaves wasShowing alone, and
 * onClose later re-shows the dialog and clears the flag. createCustomDialog wraps a string
 * resource in a non-cancelable alert under the tag "CustomDialog".
 */
package app.contact.data;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.R;

import app.ui2.DialogProvider;

public class DialogController {
	private Dialog dialog;
	private String tag;
	private boolean wasShowing = false;
	private boolean dismissing = false;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * For the custom alert, the stored dialog is reused; for any other tag, a fresh dialog is
	 * built from the given provider before showing. The tag must already be set through showDialog
	 * or setTag.
	 */
	public void onClose(DialogProvider customDialog) {
		if(this.tag.equals("CustomDialog")) {
				if(this.wasShowing) {
					this.show();
				}
		}else{
			if(wasShowing && customDialog != null) {
				this.showDialog(customDialog, tag);
				show();
			}
		}
		this.dismissing = false;
	}
	public void hide() {
		this.dismissing = true;
		if(this.dialog != null) {
			if(this.dialog.isShowing()) {
				this.wasShowing = true;
				this.dialog.dismiss();
			}else {
				this.wasShowing = false;
			}
		}
	}
	public DialogProvider createCustomDialog(Context context,
											 int id) {
		final Context constext = context;
		final int messageId = id;
		DialogProvider controller = new DialogProvider() {
			@Override
			public Dialog getDialog() {
				AlertDialog.Builder builder = new AlertDialog.Builder(constext);
				builder.setMessage(constext.getString(messageId)).setCancelable(
						false).setPositiveButton(
						constext
								.getString(R.string.custom_dialog_accept_btn),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
				AlertDialog alert = builder.create();
				return alert;
			}

		};

		this.showDialog(controller, "CustomDialog");
		return controller;
	}
	public void showDialog(DialogProvider customDialog, String dlgtag) {
		dialog = customDialog.getDialog();
		this.tag = dlgtag;
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// A user dismissal clears wasShowing so onClose will not bring the dialog back;
				// dismissals started by hide are skipped.
				if(!dismissing) {
					DialogController.this.wasShowing = false;
				}
			}
		});
	}
	public void show() {
		if(this.dialog != null) {
			this.wasShowing = true;
			this.dialog.show();
		}
	}
}
