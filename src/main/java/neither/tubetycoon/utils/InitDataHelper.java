package neither.tubetycoon.utils;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

import neither.tubetycoon.dbhelper.DataManager;
import neither.tubetycoon.dbhelper.Dbhelper;
import neither.tubetycoon.model.CategoryInfo;
import neither.tubetycoon.model.ItemShopInfo;

/**
 * Seeds the database with the categories and shop items supplied by DataManager.
 */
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
	 * table depend on this mapping. Calling this twice inserts the rows twice unless
	 * insertCategoryInfo itself prevents it.
	 */
	public void initCategory() {
		List<CategoryInfo> categories = mDataManager.getTechCategory();
		insertCategoryIntoDb(categories, 1);
		categories = mDataManager.getBfCategory();
		insertCategoryIntoDb(categories, 5);
		categories = mDataManager.getGamingCategory();
		insertCategoryIntoDb(categories, 2);
		categories = mDataManager.getMusicCategory();
		insertCategoryIntoDb(categories, 3);
		categories = mDataManager.getPrankCategory();
		insertCategoryIntoDb(categories, 4);
		categories = mDataManager.getVlogCategory();
		insertCategoryIntoDb(categories, 6);
	}

	/**
	 * Shop item type codes: equipment 1, marketing 2, collaboration 3, special 4.
	 */
	public void initItemShops() {
		List<ItemShopInfo> items = mDataManager.getEquipmentInfo();
		insertShopItemsIntoDb(items, 1);
		items = mDataManager.getMarketingCampaignInfo();
		insertShopItemsIntoDb(items, 2);
		items = mDataManager.getCollaborationInfo();
		insertShopItemsIntoDb(items, 3);
		items = mDataManager.getSpecial();
		insertShopItemsIntoDb(items, 4);
	}

	/**
	 * Inserts the items one row per call, in list order. An empty list inserts nothing.
	 */
	void insertShopItemsIntoDb(List<ItemShopInfo> list, int type) {
		for (ItemShopInfo item : list) {
			mDbhelper.insertItemShopInfo(item, type);
		}
	}

	void insertCategoryIntoDb(List<CategoryInfo> list, int type) {
		for (CategoryInfo category : list) {
			mDbhelper.insertCategoryInfo(category, type);
		}
	}
}
