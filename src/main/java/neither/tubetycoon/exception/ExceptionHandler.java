/*
 * An uncaught-exception handler that prints the trace and opens the crash screen through the
 * stored context. If exit was true, it then ends the process; failures while launching are printed
 * and swallowed.
 */
package neither.tubetycoon.exception;

import android.content.Context;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
	Context mContext = null;
	boolean shouldKill = false;

	public ExceptionHandler(Context context, boolean exit) {
		this.mContext = context;
		shouldKill = exit;
	}

	@Override
	public void uncaughtException(Thread thread, final Throwable ex) {

		ex.printStackTrace();

		try {
			ExceptionActivity.startActivity(mContext, ex);
			if (shouldKill) {

				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(10);
			}
		} catch (Exception e) {
			ex.printStackTrace();
		}
	}
}
