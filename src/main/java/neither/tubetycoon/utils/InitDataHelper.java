/*
 * Seeds the database with category rows and shop item rows taken from DataManager lists. Each init
 * method fetches one list per group, then hands it with that group's type constant to a loop that
 * inserts rows one at a time through the Dbhelper instance.
 */
package neither.tubetycoon.utils;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

import neither.tubetycoon.dbhelper.DataManager;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.model.CategoryInfo;
import neither.tubetycoon.model.ItemShopInfo;

public class InitDataHelper extends ContextWrapper {

	Dbhelper mDbhelper;
	DataManager mDataManager;

	public InitDataHelper(Context base) {
		super(base);
		this.mDbhelper = Dbhelper.getInstance(base);
		this.mDataManager = new DataManager(base);
	}

	/**
	 * Inserts the categories for each genre under a numeric type code. The codes do not follow
	 * call order: tech 1, gaming 2, music 3, prank 4, beauty and fashion 5, vlog 6. Readers of the
	 * table depend on this mapping. Calling this twice inserts the rows twice.
	 */
	public void initCategory() {
		List<CategoryInfo> categories = mDataManager.getTechCategory();
		insertCategoryIntoDb(categories, CategoryInfo.TECH);
		categories = mDataManager.getBfCategory();
		insertCategoryIntoDb(categories, CategoryInfo.BF);
		categories = mDataManager.getGamingCategory();
		insertCategoryIntoDb(categories, CategoryInfo.GAMING);
		categories = mDataManager.getMusicCategory();
		insertCategoryIntoDb(categories, CategoryInfo.MUSIC);
		categories = mDataManager.getPrankCategory();
		insertCategoryIntoDb(categories, CategoryInfo.PRANK);
		categories = mDataManager.getVlogCategory();
		insertCategoryIntoDb(categories, CategoryInfo.VLOG);
	}

	/**
	 * Inserts equipment, promotion, collaboration and special items in that order, tagging every
	 * row of a list with that list's ItemShopInfo type constant.
	 */
	public void initItemShops() {
		List<ItemShopInfo> items = mDataManager.getEquipmentInfo();
		insertShopItemsIntoDb(items, ItemShopInfo.ITEM_EQUIPMENT);
		items = mDataManager.getMarketingCampaignInfo();
		insertShopItemsIntoDb(items, ItemShopInfo.ITEM_PROMOTE);
		items = mDataManager.getCollaborationInfo();
		insertShopItemsIntoDb(items, ItemShopInfo.ITEM_COLLABORATION);
		items = mDataManager.getSpecial();
		insertShopItemsIntoDb(items, ItemShopInfo.ITEM_SPECIAL);
	}

	/**
	 * Inserts rows in list order, one Dbhelper call per item; an empty list inserts nothing, and a
	 * null list throws NullPointerException from the for-each loop.
	 */
	void insertShopItemsIntoDb(List<ItemShopInfo> list, int type) {
		for (ItemShopInfo item : list) {
			mDbhelper.insertItemShopInfo(item, type);
		}
	}

	/**
	 * Same loop as insertShopItemsIntoDb, for categories; the type argument is passed unchanged to
	 * every row.
	 */
	void insertCategoryIntoDb(List<CategoryInfo> list, int type) {
		for (CategoryInfo category : list) {
			mDbhelper.insertCategoryInfo(category, type);
		}
	}
}
