/*
 * Builds a lookup from the displayed text of video titles to drawable resource ids, grouped into
 * six genres: tech, beauty and fashion, gaming, music, prank and vlog. Keys are the resolved text
 * of string resources, not resource ids, so the map matches titles in whatever locale the wrapped
 * context uses when it is built. Many titles share one drawable, such as numbered variants that
 * reuse the first image.
 */
package neither.tubetycoon.utils;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;

import neither.tubetycoon.R;

/**
 * Extends ContextWrapper so that getString inside initMapDrawable reads resources through the
 * context passed to the constructor.
 */
public class AppUtils extends ContextWrapper {

	/**
	 * The given context supplies the resources and locale that every key is read from.
	 */
	public AppUtils(Context base) {
		super(base);
	}

	/**
	 * Returns a new HashMap on each call, so callers may keep or alter it; nothing is cached, and
	 * every call repeats all the string lookups. Because keys are text, a lookup with a title from
	 * another locale returns null, and two string resources that resolve to the same text collapse
	 * into one entry, the later put winning.
	 */
	public HashMap<String, Integer> initMapDrawable() {
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		// TECH
		map.put(getString(R.string.unboxing_phone),
				R.drawable.video_unboxing_new_phone);
		map.put(getString(R.string.new_phone_review),
				R.drawable.video_new_phone_review);
		map.put(getString(R.string.top_10_phone_today),
				R.drawable.video_top_10_phone);
		// Shares the review image above instead of having its own drawable.
		map.put(getString(R.string.best_phone_you_can_buy),
				R.drawable.video_new_phone_review);
		map.put(getString(R.string.desktop_graphics_for_laptop),
				R.drawable.video_desktop_graphic_laptop);
		map.put(getString(R.string.top_5_drones),
				R.drawable.video_top_5_drones);
		map.put(getString(R.string.world_most_comfortable_gaming_setup),
				R.drawable.world_most_comfortable_gaming_setup);
		// Numbered variants of the gaming setup title map to one drawable, so they stay distinct
		// keys but look alike.
		map.put(getString(R.string.world_most_comfortable_gaming_setup_2),
				R.drawable.world_most_comfortable_gaming_setup);
		map.put(getString(R.string.world_most_comfortable_gaming_setup_3),
				R.drawable.world_most_comfortable_gaming_setup);

		// BEAUTY AND FASHION
		map.put(getString(R.string.make_up_1), R.drawable.video_makeup);
		// Makeup titles 1 to 3 all map to one drawable, as do the four nail art titles.
		map.put(getString(R.string.make_up_2), R.drawable.video_makeup);
		map.put(getString(R.string.nail_art_design_1), R.drawable.video_nailart);
		map.put(getString(R.string.nail_art_design_2), R.drawable.video_nailart);
		map.put(getString(R.string.how_i_style),
				R.drawable.video_how_i_style);
		map.put(getString(R.string.fashion_workshop),
				R.drawable.video_fashion_workshop);
		map.put(getString(R.string.nail_art_design_3), R.drawable.video_nailart);
		map.put(getString(R.string.how_i_style_2),
				R.drawable.video_how_i_style);
		map.put(getString(R.string.make_up_3), R.drawable.video_makeup);
		map.put(getString(R.string.nail_art_design_4), R.drawable.video_nailart);
		// Hair-dye titles reuse the style drawable rather than one of their own.
		map.put(getString(R.string.dying_my_hair_1),
				R.drawable.video_how_i_style);
		map.put(getString(R.string.dying_my_hair_2),
				R.drawable.video_how_i_style);
		map.put(getString(R.string.fashion_workshop_2),
				R.drawable.video_fashion_workshop);
		map.put(getString(R.string.fashion_workshop_3),
				R.drawable.video_fashion_workshop);

		// GAMING
		map.put(getString(R.string.grand_theft_auto),
				R.drawable.video_grandtheftauto_1);
		map.put(getString(R.string.playing_monecraft),
				R.drawable.video_minecraft1);
		// All three Pokemon titles, and the Pokemon Go titles further down, resolve to the same
		// drawable.
		map.put(getString(R.string.playing_pokemon_1),
				R.drawable.video_pokemongo1);
		map.put(getString(R.string.playing_pokemon_2),
				R.drawable.video_pokemongo1);
		map.put(getString(R.string.playing_pokemon_3),
				R.drawable.video_pokemongo1);
		map.put(getString(R.string.playing_slithor_1),
				R.drawable.video_slitherio1);
		map.put(getString(R.string.playing_slithor_2),
				R.drawable.video_slitherio1);
		map.put(getString(R.string.playing_clash_royale_1),
				R.drawable.video_clashroyale1);
		map.put(getString(R.string.playing_clash_royale_2),
				R.drawable.video_clashroyale1);
		map.put(getString(R.string.playing_clash_royale_3),
				R.drawable.video_clashroyale1);
		map.put(getString(R.string.pokemon_go_bike_advanture),
				R.drawable.video_pokemongo1);
		map.put(getString(R.string.pokemon_go_epic_rare),
				R.drawable.video_pokemongo1);
		map.put(getString(R.string.pokemon_go_safari_jungle),
				R.drawable.video_pokemongo1);
		map.put(getString(R.string.grand_theft_auto),
				R.drawable.video_grandtheftauto_1);

		// MUSIC
		map.put(getString(R.string.learning_piano_1), R.drawable.video_learning_piano);
		// Each numbered piano lesson maps to the same piano drawable; only the key text tells them
		// apart.
		map.put(getString(R.string.learning_piano_2), R.drawable.video_learning_piano);
		map.put(getString(R.string.learning_piano_3), R.drawable.video_learning_piano);
		map.put(getString(R.string.learning_piano_4), R.drawable.video_learning_piano);
		map.put(getString(R.string.learning_piano_5), R.drawable.video_learning_piano);
		map.put(getString(R.string.learning_saxo_1), R.drawable.video_learning_saxophone);
		map.put(getString(R.string.learning_saxo_2), R.drawable.video_learning_saxophone);
		map.put(getString(R.string.learning_drums_1), R.drawable.video_learning_drum);
		map.put(getString(R.string.learning_drums_2), R.drawable.video_learning_drum);
		map.put(getString(R.string.learning_violin), R.drawable.video_learning_violin);
		// PRANK
		map.put(getString(R.string.zombie_prank), R.drawable.zoombie_prank);
		map.put(getString(R.string.shampoo_prank), R.drawable.video_shampoo_prank);
		map.put(getString(R.string.hidden_camera), R.drawable.video_hidden_camera);
		map.put(getString(R.string.clown_prank), R.drawable.video_clown_prank);
		map.put(getString(R.string.kissing_prank), R.drawable.video_kissing_prank);
		map.put(getString(R.string.clown_prank_2), R.drawable.video_clown_prank);
		map.put(getString(R.string.girl_friend_prank_1), R.drawable.video_girlfriend_prank);
		map.put(getString(R.string.girl_friend_prank_2), R.drawable.video_girlfriend_prank);
		map.put(getString(R.string.elevator_prank_1), R.drawable.video_elevator_prank);
		map.put(getString(R.string.elevator_prank_2), R.drawable.video_elevator_prank);
		// Both ghost-themed pranks, this one and the next, reuse one drawable.
		map.put(getString(R.string.scary_flying_ghost_prank), R.drawable.video_ghost_prank);
		map.put(getString(R.string.paranomal_prank), R.drawable.video_ghost_prank);
		// VLOG
		map.put(getString(R.string.night_in_lasvegas_1), R.drawable.video_night_lasvegas);
		// Paired vlog titles, here and for Sydney, Thailand and Black Friday, each share a single
		// drawable.
		map.put(getString(R.string.night_in_lasvegas_2), R.drawable.video_night_lasvegas);
		map.put(getString(R.string.we_met_on_instagram), R.drawable.we_met_instagram);
		map.put(getString(R.string.day_on_miami), R.drawable.video_day_miami);
		map.put(getString(R.string.going_to_festival), R.drawable.video_go_festival);
		map.put(getString(R.string.trip_to_sydney_1), R.drawable.video_sydney);
		map.put(getString(R.string.trip_to_sydney_2), R.drawable.video_sydney);
		map.put(getString(R.string.trip_to_sydney_3), R.drawable.video_sydney);
		map.put(getString(R.string.in_thailand_1), R.drawable.video_thailand);
		map.put(getString(R.string.in_thailand_2), R.drawable.video_thailand);
		map.put(getString(R.string.american_food), R.drawable.video_american_food);
		map.put(getString(R.string.black_friday_shopping_vlog), R.drawable.video_black_friday);
		map.put(getString(R.string.black_friday_shopping_vlog_2), R.drawable.video_black_friday);
		map.put(getString(R.string.bacelona), R.drawable.video_barcelona);

		// The map has no fixed iteration order, so callers that list its entries cannot rely on
		// the genre grouping above.
		return map;

	}
}
