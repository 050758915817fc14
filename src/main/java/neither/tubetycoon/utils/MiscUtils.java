package neither.tubetycoon.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import neither.tubetycoon.R;

/**
 * Static helpers only. The translation URL comes from string resources, so it follows the current
 * resource configuration.
 */
public class MiscUtils {

	/**
	 * Opens the page where players translate the game. NEW_TASK lets a non-Activity context, such
	 * as the application, start it.
	 */
	public static void openTranslationLink(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.translation_link)));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
