/*
 * Names and defaults each persisted game value, reading and writing them as key-value preferences
 * through PrefUtils. Each getter returns its fixed default until the matching setter has stored a
 * value. Every access takes a Context, and nothing is cached in this class, so each get reads the
 * stored value again. Per-category subscriber counts are routed by a category code. The wallpaper
 * drawable is picked by combining a stored type with a stored position.
 */
package neither.tubetycoon.utils;

import android.content.Context;

import java.util.Locale;

import neither.tubetycoon.R;
import neither.tubetycoon.model.CategoryInfo;

public class AppPref {

	/**
	 * Wallpaper types stored by setTypeWallpaper; getWallpaperResource treats only APARTMENT
	 * specially and sends every other value, CAR included, to the car table.
	 */
	public static final int APARTMENT = 1;
	public static final int CAR = 2;

	// play button levels
	public static final int SILVER_PLAY_BUTTON = 2;
	public static final int GOLD_PLAY_BUTTON = 4;
	public static final int DIAMOND_PLAY_BUTTON = 8;

	// Type of game
	public static final int GAME_EASY = 1;
	/**
	 * GAME_MEDIUM is the mode getGameMode returns before any mode is stored.
	 */
	public static final int GAME_MEDIUM = 2;
	public static final int GAME_HARD = 3;

	public static void setLevel(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_LEVEL", val);
	}

	public static long getLevel(Context c) {
		// A fresh install starts at level 1.
		return PrefUtils.getLongPreference(c, "PREF_LEVEL", 1);
	}

	public static void setRemainingPublication(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_NUMBER_PUBLICATION", val);
	}

	public static long getRemainingPublication(Context c) {
		// Starts at 4 before anything is stored.
		return PrefUtils.getLongPreference(c, "PREF_NUMBER_PUBLICATION", 4);
	}

	public static void decreasePublicationAfterPublishingVideo(Context c) {
		// No lower bound is applied, so a stored 0 becomes -1.
		setRemainingPublication(c, getRemainingPublication(c) - 1);
	}

	public static void setDesirePublication(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_DESIRE_PUBLICATION", val);
	}

	public static long getDesirePublication(Context c) {
		// Starts at 3 before anything is stored.
		return PrefUtils.getLongPreference(c, "PREF_DESIRE_PUBLICATION", 3);
	}

	public static void setNickname(Context c, String value) {
		PrefUtils.setStringPreference(c, "PREF_NICKNAME", value);
	}

	public static String getNickname(Context c) {
		return PrefUtils.getStringPreference(c, "PREF_NICKNAME", "");
	}

	public static void toggleInitFirstTime(Context c, boolean val) {
		PrefUtils.setBooleanPreference(c, "PREF_INIT_FIRST_TIME", val);
	}

	public static boolean isInitFirstTime(Context c) {
		// Reads false until toggleInitFirstTime stores a value.
		return PrefUtils.getBooleanPreference(c, "PREF_INIT_FIRST_TIME", false);
	}

	/**
	 * Writes the key that getTotalSubscriber reads; the two method names differ, but both use
	 * PREF_NUMBER_SUBSCRIBE.
	 */
	public static void setNumberSubscribe(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_NUMBER_SUBSCRIBE", val);
	}

	public static long getTotalSubscriber(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_NUMBER_SUBSCRIBE", 0);
	}

	/**
	 * Pairs with getDollarEarned through PREF_MONEY, where a fresh install starts at 100.
	 */
	public static void setTotalDollarEarned(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_MONEY", val);
	}

	public static long getDollarEarned(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_MONEY", 100L);
	}

	public static void setTotalVideoPublish(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_VIDEO_PUBLISH", val);
	}

	public static long getTotalVideoPublish(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_VIDEO_PUBLISH", 0);
	}

	/**
	 * The six per-category counters below each keep their own key and start at 0;
	 * getSuscriberOnCategory and setSuscriberOnCategory choose among them.
	 */
	public static long getTechSubscriber(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_TECH_SUBSCRIBE", 0);
	}

	public static void setTechSubscriber(Context c, long subscriber) {
		PrefUtils.setLongPreference(c, "PREF_TECH_SUBSCRIBE", subscriber);
	}


	public static long getGamingSubscriber(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_GAMING_SUBSCRIBE", 0);
	}

	public static void setGamingSubscriber(Context c, long subscriber) {
		PrefUtils.setLongPreference(c, "PREF_GAMING_SUBSCRIBE", subscriber);
	}

	public static long getMusicSubscriber(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_MUSIC_SUBSCRIBE", 0);
	}

	public static void setMusicSubscriber(Context c, long subscriber) {
		PrefUtils.setLongPreference(c, "PREF_MUSIC_SUBSCRIBE", subscriber);
	}

	public static long getPrankSubscriber(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_PRANK_SUBSCRIBE", 0);
	}

	public static void setPrankSubscriber(Context c, long subscriber) {
		PrefUtils.setLongPreference(c, "PREF_PRANK_SUBSCRIBE", subscriber);
	}

	public static long getBfSubscriber(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_BF_SUBSCRIBE", 0);
	}

	public static void setBfSubscriber(Context c, long subscriber) {
		PrefUtils.setLongPreference(c, "PREF_BF_SUBSCRIBE", subscriber);
	}

	/**
	 * A float, unlike the long counters around it; it defaults to 0.
	 */
	public static float getExtraPercentViral(Context c) {
		return PrefUtils.getFloatPreference(c, "PREF_EXTRA_PERCENT_VIRAL", 0);
	}

	public static void setExtraPercentViral(Context c, float percentViral) {
		PrefUtils.setFloatPreference(c, "PREF_EXTRA_PERCENT_VIRAL", percentViral);
	}

	public static void setVlogSubscriber(Context c, long subscriber) {
		PrefUtils.setLongPreference(c, "PREF_VLOG_SUBSCRIBE", subscriber);
	}

	public static long getVlogSubscriber(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_VLOG_SUBSCRIBE", 0);
	}

	public static long getSuscriberOnCategory(Context c, int which) {
		// Checks TECH, VLOG, BF, GAMING and PRANK in turn, and any other code reads the music
		// counter. A code outside these five therefore never fails but returns the music count.
		return which == CategoryInfo.TECH ? getTechSubscriber(c) : which == CategoryInfo.VLOG ? getVlogSubscriber(c) :
				which == CategoryInfo.BF ? getBfSubscriber(c) : which == CategoryInfo.GAMING ? getGamingSubscriber(c) : which == CategoryInfo.PRANK ? getPrankSubscriber(c) : getMusicSubscriber(c);
	}

	/**
	 * Mirrors getSuscriberOnCategory branch for branch, so a value written under a code is read
	 * back under the same code, and unknown codes write the music counter.
	 */
	public static void setSuscriberOnCategory(Context c, long subscriber, int which) {
		if (which == CategoryInfo.TECH) {
			setTechSubscriber(c, subscriber);
		} else if (which == CategoryInfo.VLOG) {
			setVlogSubscriber(c, subscriber);
		} else if (which == CategoryInfo.BF) {
			setBfSubscriber(c, subscriber);
		} else if (which == CategoryInfo.GAMING) {
			setGamingSubscriber(c, subscriber);
		} else if (which == CategoryInfo.PRANK) {
			setPrankSubscriber(c, subscriber);
		} else {
			setMusicSubscriber(c, subscriber);
		}
	}

	/**
	 * The four scores default to 3 for go-viral, 2 for marketing, 4 for sales and 10 for
	 * publisher.
	 */
	public static void setGoViralScore(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_GO_VIRAL_SCORE", val);
	}

	public static long getGoViralScore(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_GO_VIRAL_SCORE", 3);
	}

	public static void setMarketingScore(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_MARKETING_SCORE", val);
	}

	public static long getMarketingScore(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_MARKETING_SCORE", 2);
	}

	public static void setSalesScore(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_SALES_SCORE", val);
	}

	public static long getSalesScore(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_SALES_SCORE", 4);
	}

	public static void setPublisherScore(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_PUBLISHER_SCORE", val);
	}

	public static long getPublisherScore(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_PUBLISHER_SCORE", 10);
	}

	public static void setAvailablePoint(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_AVAILABLE_POINT", val);
	}

	public static long getAvailablePoint(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_AVAILABLE_POINT", 0);
	}

	/**
	 * The next-subscriptor count and the subscribers needed for the next level both start at 30,
	 * but they are kept under separate keys.
	 */
	public static void setNumberNextSubscriptor(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_NEXT_SUBSCRIPTOR", val);
	}

	public static long getNumberNextSubscriptor(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_NEXT_SUBSCRIPTOR", 30);
	}

	public static void setTotalSubscriberToIncreaseLevel(Context c, long val) {
		PrefUtils.setLongPreference(c, "PREF_TOTAL_SUBSCRIBER_TO_INCREASE", val);
	}

	public static long getTotalSubscriberToIncreaseLevel(Context c) {
		return PrefUtils.getLongPreference(c, "PREF_TOTAL_SUBSCRIBER_TO_INCREASE", 30);
	}

	public static void toggleGenerateCommentSuccessful(Context c, boolean val) {
		PrefUtils.setBooleanPreference(c, "PREF_GENERATE_COMMENT_SUCCESSFUL", val);
	}

	public static boolean isGenerateCommentSuccessful(Context c) {
		return PrefUtils.getBooleanPreference(c, "PREF_GENERATE_COMMENT_SUCCESSFUL", false);
	}

	/**
	 * Stores whatever int is passed. getAvatar's default is a drawable resource id, so an unset
	 * avatar reads back as that resource.
	 */
	public static void setAvatar(Context c, int position) {
		PrefUtils.setIntPreference(c, "PREF_AVATAR", position);
	}

	public static Integer getAvatar(Context c) {
		return PrefUtils.getIntPreference(c, "PREF_AVATAR", R.drawable.ic_myavatar1);
	}

	public static void setImgPath(Context c, String value) {
		PrefUtils.setStringPreference(c, "PREF_IMG_PATH", value);
	}

	public static String getImgPath(Context c) {
		return PrefUtils.getStringPreference(c, "PREF_IMG_PATH", "");
	}

	public static void toggleMusicState(Context c, boolean val) {
		PrefUtils.setBooleanPreference(c, "PREF_MUSIC_ENABLE", val);
	}

	public static boolean isMusicEnable(Context c) {
		// Music starts enabled: an unset value reads true, unlike the other boolean flags here,
		// which default to false.
		return PrefUtils.getBooleanPreference(c, "PREF_MUSIC_ENABLE", true);
	}

	public static void toggleUpdateNewVersion(Context c, boolean val) {
		PrefUtils.setBooleanPreference(c, "PREF_UPDATE_NEW_VERSION", val);
	}

	public static boolean isNewVersion(Context c) {
		return PrefUtils.getBooleanPreference(c, "PREF_UPDATE_NEW_VERSION", false);
	}

	/**
	 * An int counter kept apart from the boolean flag under PREF_GENERATE_COMMENT_SUCCESSFUL; it
	 * starts at 0.
	 */
	public static void setNumberGenerateCommentSuccessful(Context c, int val) {
		PrefUtils.setIntPreference(c, "PREF_COUNT_NUMBER_GENERATE_COMMENT", val);
	}

	public static Integer getNumberGenerateCommentSuccessful(Context c) {
		return PrefUtils.getIntPreference(c, "PREF_COUNT_NUMBER_GENERATE_COMMENT", 0);
	}

	public static void setSelectedWallpapersPos(Context c, int pos) {
		PrefUtils.setIntPreference(c, "PREF_WALLPAPER_POS", pos);
	}

	public static int getWallpaperResource(Context c) {
		// Reads the type and the position separately. With nothing stored, type APARTMENT and
		// position 2 give bedroom_wall3.
		return getTypeWallpaper(c) == APARTMENT ? getApartmentWallpaperBaseOnPositions(getWallpaperPos(c)) : getCarWallpaperBaseOnPositions(getWallpaperPos(c));
	}

	public static Integer getWallpaperPos(Context c) {
		// The default of 2 is the first position in getApartmentWallpaperBaseOnPositions.
		return PrefUtils.getIntPreference(c, "PREF_WALLPAPER_POS", 2);
	}

	public static void setFlagWallpapersBought(Context c, int flags) {
		PrefUtils.setIntPreference(c, "PREF_WALLPAPER_BOUGHT", flags);
	}

	public static Integer getFlagWallpapersBought(Context c) {
		// The default of 2 is the same value as the default wallpaper position, while the car
		// flags default to 0.
		return PrefUtils.getIntPreference(c, "PREF_WALLPAPER_BOUGHT", 2);
	}

	public static void setFlagCarBought(Context c, int flags) {
		PrefUtils.setIntPreference(c, "PREF_CAR_BOUGHT", flags);
	}

	public static Integer getFlagCarBought(Context c) {
		return PrefUtils.getIntPreference(c, "PREF_CAR_BOUGHT", 0);
	}

	public static void setTypeWallpaper(Context c, int flags) {
		PrefUtils.setIntPreference(c, "PREF_TYPE_WALLPAPER", flags);
	}

	public static int getTypeWallpaper(Context c) {
		// Defaults to APARTMENT, so an unset type uses the apartment table.
		return PrefUtils.getIntPreference(c, "PREF_TYPE_WALLPAPER", APARTMENT);
	}

	public static void toggleSpecialStateUpdate(Context c, boolean val) {
		PrefUtils.setBooleanPreference(c, "PREF_SPECIAL_STATE", val);
	}

	/**
	 * Reads false until toggleSpecialStateUpdate stores a value.
	 */
	public static boolean isSpecialUpdate(Context c) {
		return PrefUtils.getBooleanPreference(c, "PREF_SPECIAL_STATE", false);
	}

	/**
	 * Positions are the apartments' single bits, 2 and 8 to 4096, and any other value gets the
	 * default wallpaper. Position 4 is not listed and so also gets the default.
	 */
	public static int getApartmentWallpaperBaseOnPositions(int pos) {
		int resId;
		if (pos == 2) {
			resId = R.drawable.bedroom_wall3;
		} else if (pos == 8) {
			resId = R.drawable.bedroom3;
		} else if (pos == 16) {
			resId = R.drawable.bedroom4;
		} else if (pos == 32) {
			resId = R.drawable.bedroom5;
		} else if (pos == 64) {
			resId = R.drawable.bedroom6;
		} else if (pos == 128) {
			resId = R.drawable.bedroom7;
		} else if (pos == 256) {
			resId = R.drawable.bedroom8;
		} else if (pos == 512) {
			resId = R.drawable.bedroom9;
		} else if (pos == 1024) {
			resId = R.drawable.bedroom10;
		} else if (pos == 2048) {
			resId = R.drawable.bedroom11;
		} else if (pos == 4096) {
			resId = R.drawable.bedroom12;
		} else {
			// This is the same drawable as position 2, so unknown positions show the default
			// wallpaper.
			resId = R.drawable.bedroom_wall3;
		}
		return resId;
	}

	/**
	 * Positions 2 and 4 and any unlisted value all give car1, and 8 to 128 step through car2 to
	 * car6. For example, position 32 gives car4.
	 */
	public static int getCarWallpaperBaseOnPositions(int pos) {
		int resId;
		if (pos == 2) {
			resId = R.drawable.car1;
		} else if (pos == 4) {
			resId = R.drawable.car1;
		} else if (pos == 8) {
			resId = R.drawable.car2;
		} else if (pos == 16) {
			resId = R.drawable.car3;
		} else if (pos == 32) {
			resId = R.drawable.car4;
		} else if (pos == 64) {
			resId = R.drawable.car5;
		} else if (pos == 128) {
			resId = R.drawable.car6;
		} else {
			resId = R.drawable.car1;
		}
		return resId;
	}

	public static void setLangText(Context c, String value) {
		PrefUtils.setStringPreference(c, "PREF_LANG_TEXT", value);
	}

	public static String getLangText(Context c) {
		// An unset value reads as the text Default, which is kept separately from the language
		// code stored by setDefaultLanguage.
		return PrefUtils.getStringPreference(c, "PREF_LANG_TEXT", "Default");
	}

	public static String getDefaultLanguage(Context c) {
		// The fallback is computed on each call from the current default Locale. Until
		// setDefaultLanguage runs, this follows the device language, for example en on an English
		// device.
		return PrefUtils.getStringPreference(c, "PREF_DEFAULT_LANG", Locale.getDefault().getLanguage());
	}

	public static void setDefaultLanguage(Context c, String lang) {
		PrefUtils.setStringPreference(c, "PREF_DEFAULT_LANG", lang);
	}

	public static void setWhichPlayButton(Context c, int which) {
		PrefUtils.setIntPreference(c, "PREF_PLAY_BUTTON", which);
	}

	public static Integer getWhichPlayButton(Context c) {
		// The default of 0 matches none of the play button levels 2, 4 and 8.
		return PrefUtils.getIntPreference(c, "PREF_PLAY_BUTTON", 0);
	}

	public static void setGameMode(Context c, int gameMode) {
		PrefUtils.setIntPreference(c, "PREF_GAME_MODE", gameMode);
	}

	public static int getGameMode(Context c) {
		return PrefUtils.getIntPreference(c, "PREF_GAME_MODE", GAME_MEDIUM);
	}
}
