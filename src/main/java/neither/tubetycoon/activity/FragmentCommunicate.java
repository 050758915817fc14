package neither.tubetycoon.activity;

import neither.tubetycoon.model.BaseInfo;

/**
 * Lets a fragment hand an entry it was tapped on to its activity, which opens the screen for it.
 */
public interface FragmentCommunicate {
    /**
     * The activity casts info to Parcelable, so every entry passed here must implement it.
     */
    void onCommunicate(BaseInfo info);
}
