/*
 * Shows a crash screen for an error and lets the user email a report about it. The static
 * startActivity turns the throwable's stack trace into text and puts it in the intent extras,
 * along with the exception's simple class name. onCreate reads both extras back into fields. When
 * the report button is pressed, a subject and a body are built from those fields plus device and
 * package details, handed to an email send intent, and the screen closes.
 */
package neither.tubetycoon.exception;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import java.io.PrintWriter;
import java.io.StringWriter;

import neither.tubetycoon.R;
import neither.tubetycoon.utils.AnalyticUtils;

public class ExceptionActivity extends Activity implements View.OnClickListener {

	public final static String EXCEPTION = "EXCEPTION";

	public final static String STACKTRACE = "STACKTRACE";

	private String mExceptionName;
	private String mStackTrace;

	public static void startActivity(Context caller, Throwable ex) {
		startActivity(caller, ex, false);
	}

	public static void startActivity(Context caller, Throwable ex,
			boolean launcherDoubt) {
		StringWriter stackTrace = new StringWriter();
		// The trace is carried as plain text because only its printed form travels in the intent,
		// not the Throwable itself.
		ex.printStackTrace(new PrintWriter(stackTrace));
		Intent intent = new Intent(caller, ExceptionActivity.class);
		// This flag is required when the caller is not an Activity, for example an application
		// context passed in by the uncaught-exception handler.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(EXCEPTION, ex.getClass().getSimpleName());
		intent.putExtra(STACKTRACE, stackTrace.toString());
		caller.startActivity(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AnalyticUtils.start(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticUtils.stop(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exception);
		// If the activity is opened without these extras, both fields are null, and String.format
		// later prints them as "null".
		mExceptionName = getIntent().getStringExtra(EXCEPTION);
		mStackTrace = getIntent().getStringExtra(STACKTRACE);
		findViewById(R.id.btn_report).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_report) {
			startEmailIntent(this, getString(R.string.feedback_email),
					buildTitle(mExceptionName), buildReport(mStackTrace));
			// The screen finishes even when no email app was launched, because startEmailIntent
			// swallows its own failures.
			finish();
		}

	}

	private String buildReport(String stackTrace) {
		String info = String.format("INFORMATION:\n%s\n%s\n\n\n", getDeviceInfo(),
				getAppInfo(this));
		// The result is the INFORMATION block (device lines, then app and package), three blank
		// lines, and then the raw stack trace.
		return String.format("%sEXCEPTION DETAILS:\n%s", info, stackTrace);
	}

	private String buildTitle(String title) {
		String app = getString(R.string.app_name);
		String version = getAppVersionName(getPackageName(), this);
		// For example, app name A, version 1.0 and title NullPointerException give "[A 1.0] Report
		// - NullPointerException".
		return String.format("[%s %s] Report - %s", app, version, title);
	}

	private String getDeviceInfo() {
		StringBuilder b = new StringBuilder();
		b.append("Manufactor: " + Build.MANUFACTURER).append("\n");
		b.append("Model: " + Build.MODEL).append("\n");
		b.append("Android version: " + Build.VERSION.RELEASE).append("\n");

		return b.toString();
	}

	private String getAppInfo(Context context) {
		String app = "Application: " + context.getString(R.string.app_name);
		String version = getAppVersionName(context.getPackageName(), context);
		String pkg = "Package: " + context.getPackageName();
		return app + " " + version + "\n" + pkg;
	}

	/**
	 * Returns the versionName of the context's own package, or the empty string if the package
	 * lookup throws.
	 */
	public static String getAppVersionName(String pkg, Context context) {
		String versionName = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (Exception e) {

		}
		return versionName;
	}

	/**
	 * Same lookup as getAppVersionName, but returns 0 if it fails.
	 */
	public static int getAppVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (Exception e) {

		}
		return versionCode;
	}

	/**
	 * Any Throwable from building or starting the send intent, such as no app handling it, is
	 * printed and dropped, so callers carry on normally.
	 */
	public static void startEmailIntent(Context context, String email,
			String subject, String content) {
		try {
			final Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("plain/text");
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(Intent.EXTRA_TEXT, content);
			emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(emailIntent);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
