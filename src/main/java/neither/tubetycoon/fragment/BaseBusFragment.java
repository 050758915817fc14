package neither.tubetycoon.fragment;

import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose @Subscribe methods receive bus events while it is started.
 */
public class BaseBusFragment extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, the reverse of onStart, so no event arrives while the
        // fragment stops.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
