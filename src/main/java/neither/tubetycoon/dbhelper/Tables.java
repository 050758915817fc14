/*
 * Holds the table names, column names, create and drop statements and column projections for the
 * four tables Dbhelper uses. Each nested class implements BaseColumns to get the _id column, which
 * every create statement makes an autoincrementing primary key. Each PROJECT_ALL array lists
 * columns in the order that Dbhelper's cursor code reads them by index. That order differs from
 * the create statements, so reordering a projection changes what each index returns.
 */
package neither.tubetycoon.dbhelper;

import android.provider.BaseColumns;

public class Tables {
    public static final class VIDEO implements BaseColumns {
        /**
         * Columns name
         */
        public static final String TABLE = "VideoTbl";
        public static final String COMMENTS = "_comments";


        public static final String VIDEO_TITLE = "_video_title";
        public static final String LIKE = "_like";
        public static final String UNLIKE = "_unlike";
        public static final String VIEW = "_view";
        public static final String TIME = "_time";
        public static final String PROGRESS = "_progress";
        public static final String VIEW_MARKETING = "_view_marketing";
        public static final String SUBSCRIBER = "_subscriber";
        public static final String MONEY = "_money";

        /**
         * TIME comes last in the create statement but sixth in PROJECT_ALL. Table order does not
         * affect queries, because every query names its columns through the projection.
         */
        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + VIDEO.TABLE + " "
                + "("
                + VIDEO._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + VIDEO.VIDEO_TITLE + " TEXT, "
                + VIDEO.LIKE + " INTEGER, "
                + VIDEO.UNLIKE + " INTEGER, "
                + VIDEO.VIEW + " INTEGER, "
                + VIDEO.PROGRESS + " INTEGER, "
                + VIDEO.VIEW_MARKETING + " INTEGER, "
                + VIDEO.SUBSCRIBER + " INTEGER, "
                + VIDEO.MONEY + " INTEGER, "
                + VIDEO.COMMENTS + " TEXT, "
                + VIDEO.TIME + " INTEGER "
                + ")";
        public static final String QUERY_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE;

        /**
         * Index order read by queryVideoInfo: 0 id, 1 title, 2 like, 3 unlike, 4 view, 5 time, 6
         * progress, 7 view marketing, 8 subscriber, 9 money, 10 comments.
         */
        public static final String[] PROJECT_ALL = new String[]{
                VIDEO._ID,
                VIDEO.VIDEO_TITLE,
                VIDEO.LIKE,
                VIDEO.UNLIKE,
                VIDEO.VIEW,
                VIDEO.TIME,
                VIDEO.PROGRESS,
                VIDEO.VIEW_MARKETING,
                VIDEO.SUBSCRIBER,
                VIDEO.MONEY,
                VIDEO.COMMENTS
        };

    }


    public static final class CATEGORY implements BaseColumns {
        /**
         * Columns name
         */
        public static final String TABLE = "CategoryTbl";
        public static final String TITLE = "_title";
        public static final String SUBTITLE = "_subtitle";
        public static final String COST = "_cost";
        /**
         * The viral percentage is stored under the column name _percent_install, unlike the
         * _percent_viral used by the shop and inventory tables, so code must use this constant
         * rather than assume the shared name.
         */
        public static final String PERCENT_VIRAL = "_percent_install";
        public static final String TARGET_AUDIENCE = "_target_audience";
        public static final String BOUGHT = "_bought";
        public static final String CATEGORY_TYPE = "_category_type";
        /**
         * Holds a special category's subscriber count, and 0 for every other category, as written
         * by insertCategoryInfo.
         */
        public static final String NUMBER_SUBSCRIPTOR = "_subscriptor";
        /**
         * CATEGORY_TYPE comes second in the table but seventh in the projection; getCategoryInfo
         * filters on it and queryCategoryInfo uses it to pick the special row mapping.
         */
        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + CATEGORY.TABLE + " "
                + "("
                + CATEGORY._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CATEGORY.CATEGORY_TYPE + " INTEGER, "
                + CATEGORY.TITLE + " TEXT, "
                + CATEGORY.SUBTITLE + " TEXT, "
                + CATEGORY.COST + " INTEGER, "
                + CATEGORY.TARGET_AUDIENCE + " INTEGER, "
                + CATEGORY.PERCENT_VIRAL + " INTEGER, "
                + CATEGORY.BOUGHT + " INTEGER, "
                + CATEGORY.NUMBER_SUBSCRIPTOR + " INTEGER "
                + ")";
        public static final String QUERY_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE;
        /**
         * Index order read by queryCategoryInfo: 0 id, 1 title, 2 subtitle, 3 cost, 4 audience, 5
         * viral percent, 6 bought, 7 type, 8 subscriber count.
         */
        public static final String[] PROJECT_ALL = new String[]{
                CATEGORY._ID,
                CATEGORY.TITLE,
                CATEGORY.SUBTITLE,
                CATEGORY.COST,
                CATEGORY.TARGET_AUDIENCE,
                CATEGORY.PERCENT_VIRAL,
                CATEGORY.BOUGHT,
                CATEGORY.CATEGORY_TYPE,
                CATEGORY.NUMBER_SUBSCRIPTOR
        };
    }

    /**
     * Shop catalogue rows; ITEM_TYPE groups them for getItemShopInfo, and BOUGHT becomes 1 once
     * updateItemShopBuy runs.
     */
    public static final class SHOPITEMS implements BaseColumns{
        public static final String TABLE = "ShopTbl";
        public static final String TITLE = "_title";
        public static final String COST = "_cost";
        public static final String TARGET_AUDIENCE = "_target_audience";
        public static final String PERCENT_VIRAL = "_percent_viral";
        public static final String BUY_TYPE = "_buy_type";
        public static final String BOUGHT = "_bought";
        public static final String ITEM_TYPE = "_item_type";

        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + SHOPITEMS.TABLE + " "
                + "("
                + SHOPITEMS._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + SHOPITEMS.TITLE + " TEXT, "
                + SHOPITEMS.COST + " INTEGER, "
                + SHOPITEMS.TARGET_AUDIENCE + " INTEGER, "
                + SHOPITEMS.PERCENT_VIRAL + " INTEGER, "
                + SHOPITEMS.BUY_TYPE + " INTEGER, "
                + SHOPITEMS.ITEM_TYPE + " INTEGER, "
                + SHOPITEMS.BOUGHT + " INTEGER "
                + ")";
        public static final String QUERY_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE;
        /**
         * BOUGHT sits at index 6 and ITEM_TYPE at 7, the reverse of the create statement, which
         * matches the cursor indexes in queryItemShops.
         */
        public static final String[] PROJECT_ALL = new String[]{
                SHOPITEMS._ID,
                SHOPITEMS.TITLE,
                SHOPITEMS.COST,
                SHOPITEMS.TARGET_AUDIENCE,
                SHOPITEMS.PERCENT_VIRAL,
                SHOPITEMS.BUY_TYPE,
                SHOPITEMS.BOUGHT,
                SHOPITEMS.ITEM_TYPE
        };
    }

    /**
     * Uses the same column names and types as SHOPITEMS. This lets insertInventory write rows with
     * SHOPITEMS constants and lets queryMyInventory reuse the shop row mapping.
     */
    public static final class INVENTORY implements BaseColumns{
        public static final String TABLE = "InventoryTbl";
        public static final String TITLE = "_title";
        public static final String COST = "_cost";
        public static final String TARGET_AUDIENCE = "_target_audience";
        public static final String PERCENT_VIRAL = "_percent_viral";
        public static final String BUY_TYPE = "_buy_type";
        public static final String BOUGHT = "_bought";
        public static final String ITEM_TYPE = "_item_type";

        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + INVENTORY.TABLE + " "
                + "("
                + INVENTORY._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + INVENTORY.TITLE + " TEXT, "
                + INVENTORY.COST + " INTEGER, "
                + INVENTORY.TARGET_AUDIENCE + " INTEGER, "
                + INVENTORY.PERCENT_VIRAL + " INTEGER, "
                + INVENTORY.BUY_TYPE + " INTEGER, "
                + INVENTORY.ITEM_TYPE + " INTEGER, "
                + INVENTORY.BOUGHT + " INTEGER "
                + ")";
        public static final String QUERY_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE;
        /**
         * Kept in the same order as SHOPITEMS.PROJECT_ALL, because queryMyInventory reads the same
         * indexes with the same meaning.
         */
        public static final String[] PROJECT_ALL = new String[]{
                INVENTORY._ID,
                INVENTORY.TITLE,
                INVENTORY.COST,
                INVENTORY.TARGET_AUDIENCE,
                INVENTORY.PERCENT_VIRAL,
                INVENTORY.BUY_TYPE,
                INVENTORY.BOUGHT,
                INVENTORY.ITEM_TYPE
        };

    }
}
