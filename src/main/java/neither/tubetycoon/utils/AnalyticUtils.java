/*
 * Sends Google Analytics screen views and events through one tracker built from the global tracker
 * XML config. Static hooks report activity start and stop to the shared GoogleAnalytics instance.
 */
package neither.tubetycoon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import neither.tubetycoon.R;

public class AnalyticUtils extends ContextWrapper {
    Tracker mTracker;

    public AnalyticUtils(Context base) {
        super(base);
        // Create a tracker from the global tracker config.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(base);
        mTracker = analytics
                .newTracker(R.xml.global_tracker);
    }

    public void send(Activity act) {
        // The screen name is the activity's fully qualified class name.
        send(act.getClass().getName());
    }
    
    public void send(String screenName){
    	// The name stays set on the tracker, so later hits from this instance, events included,
    	// carry it as well.
    	mTracker.setScreenName(screenName);
        sendSimpleParam();
    }

    public void send(String category,String actionName){
        sendEventDetail(category, actionName);
    }

    private void sendSimpleParam() {
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }
    
    private void sendEventDetail(String category,String actionName){
    	mTracker.send(new HitBuilders.EventBuilder(
    		      category,
    		      actionName)
    		      .build());
    }

    /**
     * Static, so it needs no tracker; pair it with stop for the same activity.
     */
    public static void start(Activity act) {
        GoogleAnalytics ga = GoogleAnalytics.getInstance(act);
        ga.reportActivityStart(act);
    }

    public static void stop(Activity act) {
        GoogleAnalytics ga = GoogleAnalytics.getInstance(act);
        ga.reportActivityStop(act);
    }
}
