/*
 * Plays three short game sounds through one SoundPool, built with AudioAttributes on Lollipop and
 * later and with the older constructor before that. The first request for a sound loads its raw
 * resource and plays it once loading completes; the returned sample id is cached in a field so
 * later requests play directly. A field value of -1 means not yet loaded.
 */
package neither.tubetycoon.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import neither.tubetycoon.R;

public class SoundManager extends ContextWrapper {

	int mSoundClickId = -1;
	int mSoundLevelUpId = -1;
	int mSoundPurchaseId = -1;
	SoundPool mSoundPool;

	public SoundManager(Context base) {
		super(base);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mSoundPool = createNewSoundPool();
		} else {
			mSoundPool = createOldSoundPool();
		}
	}

	public void playSoundClick() {
		if (mSoundClickId == -1) {
			mSoundClickId = playResources(R.raw.sound_click_button, false);
		} else {
			play(mSoundClickId, 0);
		}
	}

	public void playSoundLevelUp() {
		if (mSoundLevelUpId == -1) {
			mSoundLevelUpId = playResources(R.raw.sound_level_up, false);
		} else {
			play(mSoundLevelUpId, 0);
		}
	}

	public void playSoundPurchase() {
		if (mSoundPurchaseId == -1) {
			mSoundPurchaseId = playResources(R.raw.sound_purchase, false);
		} else {
			play(mSoundPurchaseId, 0);
		}
	}

	public int playResources(int soundId, final boolean isLoop) {
		final int id = mSoundPool.load(this, soundId, 1);
		// Playback waits for this callback because a sample cannot play until the pool finishes
		// loading it.
		mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				if (isLoop) {
					// A loop count of 1000 repeats the sample that many extra times after the
					// first play.
					play(id, 1000);
				} else {
					play(id, 0);
				}
			}
		});
		return id;
	}

	private void play(final int id, int loop) {
		// Plays at full volume on both channels, priority 1, normal rate 1.0; loop 0 plays once.
		mSoundPool.play(id, 1, 1, 1, loop, 1f);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected SoundPool createNewSoundPool() {
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		// Allows up to 1500 streams at once, matching the pre-Lollipop pool.
		return new SoundPool.Builder()
				.setAudioAttributes(attributes)
				.setMaxStreams(1500).build();
	}

	@SuppressWarnings("deprecation")
	protected SoundPool createOldSoundPool() {
		return new SoundPool(1500, AudioManager.STREAM_MUSIC, 0);
	}

}
