/*
 * Wraps one writable SQLite database for the game and maps its four tables to model objects.
 * getInstance builds a single shared instance. Its constructor opens the database through the
 * nested DatabaseHelper, which creates or upgrades the tables before any query runs. Each insert
 * method copies a model's getters into ContentValues. Each query method reads its cursor by column
 * position in the order of the matching PROJECT_ALL array in Tables, so constructor argument order
 * here must track that array. Shop items and inventory share one column layout and one
 * ItemShopInfo row mapping.
 */
package neither.tubetycoon.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import neither.tubetycoon.dbhelper.Tables.CATEGORY;
import neither.tubetycoon.dbhelper.Tables.INVENTORY;
import neither.tubetycoon.dbhelper.Tables.SHOPITEMS;
import neither.tubetycoon.dbhelper.Tables.VIDEO;
import neither.tubetycoon.model.CategoryInfo;
import neither.tubetycoon.model.ItemShopInfo;
import neither.tubetycoon.model.SpecialCategory;
import neither.tubetycoon.model.VideoInfo;
import neither.tubetycoon.utils.AppPref;

/**
 * Extends ContextWrapper so the instance can itself be handed to the open helper as its Context;
 * all database access goes through the mDb handle opened once in the constructor.
 */
public class Dbhelper extends ContextWrapper {

    /**
     * Raising this number makes the open helper call onUpgrade on the next open, with the stored
     * version passed as oldVersion.
     */
    public static final int DATABASE_VERSION = 11;
    public static final String DATABASE_NAME = "tubetycoon.db";
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile Dbhelper mDbHelper = null;
    private SQLiteDatabase mDb;

    /**
     * Opening the writable database here runs onCreate on a fresh install, or onUpgrade when the
     * stored version is below DATABASE_VERSION, so either one finishes before any method below
     * touches mDb.
     */
    public Dbhelper(Context base) {
        super(base);
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        mDb = databaseHelper.getWritableDatabase();
    }

    /**
     * Builds the instance at most once. The outer null check skips locking after the first call,
     * and the inner one stops two threads that both saw null from each creating an instance. The
     * application context is kept rather than the caller's, so the shared instance does not hold a
     * short-lived context; any context passed to later calls is ignored.
     */
    public static Dbhelper getInstance(Context context) {
        if (null == mDbHelper) {
            synchronized (Dbhelper.class) {
                if (null == mDbHelper)
                    mDbHelper = new Dbhelper(context.getApplicationContext());
            }
        }
        return mDbHelper;
    }

    /**
     * Returns the handle opened in the constructor, the same one every method of this shared
     * instance uses.
     */
    public SQLiteDatabase getDb() {
        return mDb;
    }



    /**
     * Opens tubetycoon.db at DATABASE_VERSION. The outer constructor passes this, so mContext is
     * the Dbhelper itself, and it is used only to set the update preference during upgrades.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        Context mContext;

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            mContext = context;
        }

        /**
         * Creates the four tables in a new database; each statement uses CREATE TABLE IF NOT
         * EXISTS, so running it where a table already exists leaves that table alone.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CATEGORY.QUERY_CREATE_TABLE);
            db.execSQL(VIDEO.QUERY_CREATE_TABLE);
            db.execSQL(SHOPITEMS.QUERY_CREATE_TABLE);
            db.execSQL(INVENTORY.QUERY_CREATE_TABLE);
        }

        /**
         * At most one branch runs per upgrade, chosen by the stored version, and none of them
         * changes a table's schema. Going from 1 to 2, every video row gets a progress value of
         * 200. A stored version from 2 to 10 only sets the new-version preference flag. An upgrade
         * from 1 to any version other than 2, such as 1 to 11, matches no branch and does nothing.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion == 1 && newVersion == 2) {
                ContentValues args = new ContentValues();
                args.put(VIDEO.PROGRESS, 200.0F);
                db.update(VIDEO.TABLE, args, null, null);
            } else if (oldVersion == 2) {
                AppPref.toggleUpdateNewVersion(mContext, true);

            } else if (oldVersion == 3) {
                AppPref.toggleUpdateNewVersion(mContext, true);

            } else if (oldVersion == 4) {
                AppPref.toggleUpdateNewVersion(mContext, true);

            } else if (oldVersion == 5) {
                AppPref.toggleUpdateNewVersion(mContext, true);

            } else if (oldVersion == 6) {
                AppPref.toggleUpdateNewVersion(mContext, true);

            } else if (oldVersion == 7) {
                AppPref.toggleUpdateNewVersion(mContext, true);

            } else if (oldVersion == 8) {
                AppPref.toggleUpdateNewVersion(mContext, true);

            } else if (oldVersion == 9) {
                AppPref.toggleUpdateNewVersion(mContext, true);

            } else if (oldVersion == 10) {
                AppPref.toggleUpdateNewVersion(mContext, true);

            }

        }
    }

    /**
     * Inserts one shop item under the itemType argument, ignoring any type the item holds, and
     * stores bought as 1 or 0. Returns the new row id, or -1 if the insert fails.
     */
    public long insertItemShopInfo(ItemShopInfo item, int itemType) {
        ContentValues args = new ContentValues();

        args.put(SHOPITEMS.TITLE, item.getmTitle());
        args.put(SHOPITEMS.COST, item.getmCost());
        args.put(SHOPITEMS.BUY_TYPE, item.getmBuyType());
        args.put(SHOPITEMS.PERCENT_VIRAL, item.getmIncreasedViral());
        args.put(SHOPITEMS.TARGET_AUDIENCE, item.getmTargetAudience());
        args.put(SHOPITEMS.ITEM_TYPE, itemType);
        args.put(SHOPITEMS.BOUGHT, item.isBought() ? 1 : 0);

        return mDb.insert(SHOPITEMS.TABLE, null, args);
    }

    /**
     * The type number is concatenated into the WHERE text; for example, itemType 3 gives
     * _item_type=3. Matching rows come back in ascending id order.
     */
    public List<ItemShopInfo> getItemShopInfo(int itemType) {
        return queryItemShops(SHOPITEMS.ITEM_TYPE + "=" + itemType);
    }

    /**
     * A null selection returns every shop row. If reading a row throws, the trace is printed and
     * the rows read so far are returned. The finally block closes the cursor in every case.
     */
    public List<ItemShopInfo> queryItemShops(String selection) {
        List<ItemShopInfo> apps = new ArrayList<ItemShopInfo>();
        Cursor cur = mDb.query(SHOPITEMS.TABLE,
                SHOPITEMS.PROJECT_ALL,
                selection,
                null,
                null,
                null,
                SHOPITEMS._ID + " asc");
        try {
            if (null != cur) {
                if (cur.moveToFirst()) {
                    do {
                        // Indexes follow SHOPITEMS.PROJECT_ALL, where 6 is bought and 7 is item
                        // type, so the type is passed before the bought flag; the flag is true
                        // only for a stored 1.
                        apps.add(new ItemShopInfo(cur.getLong(0),
                                cur.getString(1),
                                cur.getLong(2),
                                cur.getLong(3),
                                cur.getInt(4),
                                cur.getInt(5),
                                cur.getInt(7),
                                cur.getInt(6) == 1));

                    } while (cur.moveToNext());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != cur) {
                if (!cur.isClosed()) {
                    cur.close();
                }
            }
        }
        return apps;
    }

    /**
     * Copies a shop item into the inventory table, keeping the item's own type, and the new row
     * gets a fresh inventory id. SHOPITEMS column constants work here because they are the same
     * strings as the INVENTORY ones; for example, both title columns are _title.
     */
    public long insertInventory(ItemShopInfo item) {
        ContentValues args = new ContentValues();

        args.put(SHOPITEMS.TITLE, item.getmTitle());
        args.put(SHOPITEMS.COST, item.getmCost());
        args.put(SHOPITEMS.BUY_TYPE, item.getmBuyType());
        args.put(SHOPITEMS.PERCENT_VIRAL, item.getmIncreasedViral());
        args.put(SHOPITEMS.TARGET_AUDIENCE, item.getmTargetAudience());
        args.put(SHOPITEMS.ITEM_TYPE, item.getmItemType());
        args.put(SHOPITEMS.BOUGHT, item.isBought() ? 1 : 0);

        return mDb.insert(INVENTORY.TABLE, null, args);
    }

    /**
     * Ordering by descending id puts the most recently inserted row at index 0.
     */
    public List<ItemShopInfo> getAllInventory() {
        return queryMyInventory(null, INVENTORY._ID + " desc");
    }

    /**
     * Appending limit 1 to the order-by text makes the query return only the highest-id row. On an
     * empty table get(0) throws, the empty catch swallows it and null is returned, so callers must
     * handle null.
     */
    public ItemShopInfo getLastInventory() {
        ItemShopInfo lastInven = null;
        try {
            lastInven = this.queryMyInventory(null, INVENTORY._ID + " desc limit 1").get(0);
        } catch (Exception ex) {

        }
        return lastInven;
    }

    /**
     * Deletes by inventory row id, so the item should come from an inventory query; an id read
     * from the shop table would match whichever inventory row has the same number.
     */
    public void deleteInventory(ItemShopInfo is) {
        mDb.delete(INVENTORY.TABLE, INVENTORY._ID + "=" + is.getId(), null);
    }

    /**
     * selection becomes the WHERE text and condition the ORDER BY text, which can also carry a
     * LIMIT, as getLastInventory does. The row mapping and error handling are the same as in
     * queryItemShops.
     */
    public List<ItemShopInfo> queryMyInventory(String selection, String condition) {
        List<ItemShopInfo> apps = new ArrayList<ItemShopInfo>();
        Cursor cur = mDb.query(INVENTORY.TABLE,
                INVENTORY.PROJECT_ALL,
                selection,
                null,
                null,
                null,
                condition);
        try {
            if (null != cur) {
                if (cur.moveToFirst()) {
                    do {
                        apps.add(new ItemShopInfo(cur.getLong(0),
                                cur.getString(1),
                                cur.getLong(2),
                                cur.getLong(3),
                                cur.getInt(4),
                                cur.getInt(5),
                                cur.getInt(7),
                                cur.getInt(6) == 1));

                    } while (cur.moveToNext());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != cur) {
                if (!cur.isClosed()) {
                    cur.close();
                }
            }
        }
        return apps;
    }

    /**
     * Stores the current wall-clock time in milliseconds as the row's time; the counters, money
     * and comments come from the object. Returns the new row id, or -1 on failure.
     */
    public long insertVideoInfo(VideoInfo video) {
        ContentValues args = new ContentValues();

        args.put(VIDEO.VIDEO_TITLE, video.getmVideoTitle());
        args.put(VIDEO.LIKE, video.getmLike());
        args.put(VIDEO.UNLIKE, video.getmUnlike());
        args.put(VIDEO.PROGRESS, video.getmProgress());
        args.put(VIDEO.VIEW, video.getmViews());
        args.put(VIDEO.TIME, System.currentTimeMillis());
        args.put(VIDEO.VIEW_MARKETING, video.getViewsMarketing());
        args.put(VIDEO.SUBSCRIBER, video.getSubscriber());
        args.put(VIDEO.MONEY, video.getMoneyEarned());
        args.put(VIDEO.COMMENTS, video.getComment());

        return mDb.insert(VIDEO.TABLE, null, args);
    }

    /**
     * Rewrites only the counters, money and comments of the row with the object's id; title,
     * progress and time keep their stored values.
     */
    public void updateVideoInfo(VideoInfo v) {
        ContentValues args = new ContentValues();
        args.put(VIDEO.LIKE, v.getmLike());
        args.put(VIDEO.UNLIKE, v.getmUnlike());
        args.put(VIDEO.VIEW, v.getmViews());
        args.put(VIDEO.VIEW_MARKETING, v.getViewsMarketing());
        args.put(VIDEO.SUBSCRIBER, v.getSubscriber());
        args.put(VIDEO.MONEY, v.getMoneyEarned());
        args.put(VIDEO.COMMENTS, v.getComment());

        mDb.update(VIDEO.TABLE, args, VIDEO._ID + "=" + v.getmId(), null);
    }

    public List<VideoInfo> getAllVideoInfo() {
        return queryVideoInfo(null);

    }

    /**
     * Returns the row whose id equals the argument, or null when none matches. A read error also
     * yields an empty list, and so null.
     */
    public VideoInfo getSpecificVideoInfo(long id) {
        List<VideoInfo> videos = queryVideoInfo(VIDEO._ID + "=" + id);
        if (videos.size() != 0) {
            return videos.get(0);
        }
        return null;
    }

    /**
     * Rows come newest first. Indexes follow VIDEO.PROJECT_ALL, so index 5 is the stored time, 6
     * is progress and 10 is the comments text.
     */
    public List<VideoInfo> queryVideoInfo(String selection) {
        List<VideoInfo> apps = new ArrayList<VideoInfo>();
        Cursor cur = mDb.query(VIDEO.TABLE,
                VIDEO.PROJECT_ALL,
                selection,
                null,
                null,
                null,
                VIDEO._ID + " desc");
        try {
            if (null != cur) {
                if (cur.moveToFirst()) {
                    do {
                        apps.add(new VideoInfo(cur.getLong(0),
                                        cur.getString(1),
                                        cur.getLong(2),
                                        cur.getLong(3),
                                        cur.getLong(4),
                                        cur.getLong(5),
                                        cur.getInt(6),
                                        cur.getInt(7),
                                        cur.getInt(8),
                                        cur.getInt(9),
                                        cur.getString(10))
                        );

                    } while (cur.moveToNext());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != cur) {
                if (!cur.isClosed()) {
                    cur.close();
                }
            }
        }
        return apps;
    }

    /**
     * The subscriber column gets the count only for a SpecialCategory and 0 for any other
     * category, so every row holds a number there. categoryType comes from the argument, not from
     * the object.
     */
    public long insertCategoryInfo(CategoryInfo category, int categoryType) {
        ContentValues args = new ContentValues();

        args.put(CATEGORY.TITLE, category.getTitle());
        args.put(CATEGORY.SUBTITLE, category.getSubtitle());
        args.put(CATEGORY.COST, category.getCost());
        args.put(CATEGORY.TARGET_AUDIENCE, category.getTargetAudience());
        args.put(CATEGORY.BOUGHT, category.isBought() ? 1 : 0);
        args.put(CATEGORY.PERCENT_VIRAL, category.getPercentViral());
        args.put(CATEGORY.CATEGORY_TYPE, categoryType);
        if (category instanceof SpecialCategory) {
            args.put(CATEGORY.NUMBER_SUBSCRIPTOR, ((SpecialCategory) category).getNumberSubcribe());
        } else {
            args.put(CATEGORY.NUMBER_SUBSCRIPTOR, 0);
        }

        return mDb.insert(CATEGORY.TABLE, null, args);
    }

    public List<CategoryInfo> getCategoryInfo(int categoryType) {
        return queryCategoryInfo(CATEGORY.CATEGORY_TYPE + "=" + categoryType);
    }

    public List<CategoryInfo> queryCategoryInfo(String selection) {
        List<CategoryInfo> apps = new ArrayList<CategoryInfo>();
        Cursor cur = mDb.query(CATEGORY.TABLE,
                CATEGORY.PROJECT_ALL,
                selection,
                null,
                null,
                null,
                CATEGORY._ID + " asc");
        try {
            if (null != cur) {
                if (cur.moveToFirst()) {
                    do {
                        // Positions follow CATEGORY.PROJECT_ALL: 6 is bought, 7 is type and 8 is
                        // the subscriber count. A special row is rebuilt from title, subtitle and
                        // subscriber count alone; any other type gets the full constructor,
                        // including id, cost, audience, viral percent and bought flag.
                        boolean isBought = cur.getInt(6) == 1;
                        int categoryType = cur.getInt(7);
                        long numberSubscriber = cur.getLong(8);
                        // category type 7 is stored as a special category
                        if (categoryType == CategoryInfo.SPECIAL) {
                            apps.add(new SpecialCategory(
                                    cur.getString(1),
                                    cur.getString(2),
                                    numberSubscriber
                            ));
                        } else {
                            apps.add(new CategoryInfo(cur.getLong(0),
                                    cur.getString(1),
                                    cur.getString(2),
                                    cur.getLong(3),
                                    cur.getLong(4),
                                    cur.getInt(5),
                                    isBought,
                                    categoryType
                            ));
                        }
                    } while (cur.moveToNext());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != cur) {
                if (!cur.isClosed()) {
                    cur.close();
                }
            }
        }
        return apps;
    }

    /**
     * Sets bought to 1 on the row with the category's id; no method here sets it back to 0.
     */
    public void updateBuy(CategoryInfo category) {
        ContentValues args = new ContentValues();
        args.put(CATEGORY.BOUGHT, 1);

        mDb.update(CATEGORY.TABLE, args, CATEGORY._ID + "=" + category.getId(), null);
    }

    /**
     * Same as updateBuy, but for the shop row with the item's id.
     */
    public void updateItemShopBuy(ItemShopInfo item) {
        ContentValues args = new ContentValues();
        args.put(SHOPITEMS.BOUGHT, 1);

        mDb.update(SHOPITEMS.TABLE, args, SHOPITEMS._ID + "=" + item.getId(), null);
    }

}
