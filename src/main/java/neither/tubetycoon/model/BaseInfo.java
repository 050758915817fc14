/*
 * Abstract root of several model classes, carrying two mutable static int tags, 1 and 2.
 */
package neither.tubetycoon.model;

public abstract class BaseInfo {
    public static int CategoryInfo = 1;
    public static int ItemShopInfo = 2;
}
