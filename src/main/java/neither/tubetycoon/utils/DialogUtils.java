/*
 * Shows a Material Dialogs list dialog with a title, selectable items and an OK button, building
 * it from the wrapped activity.
 */
package neither.tubetycoon.utils;

import android.app.Activity;
import android.content.ContextWrapper;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtils extends ContextWrapper {

	public DialogUtils(Activity base) {
		super(base);
	}

	public void showListItemDialog(String title, String[] items,
			MaterialDialog.ListCallback listCallback) {
		new MaterialDialog.Builder(this)
				.title(title)
				.items(items)
				.itemsCallback(listCallback)
				.positiveText(android.R.string.ok).show();
	}

}
