/*
 * Menu entry holding only a title string, set by the constructor and replaceable through the
 * setter.
 */
package neither.tubetycoon.model;

public class MenuInfo extends BaseInfo {
    private String mMenuTitle;
    public MenuInfo(String menuTitle){
        mMenuTitle = menuTitle;
    }

    public String getMenuTitle() {
        return mMenuTitle;
    }

    public void setMenuTitle(String mMenuTitle) {
        this.mMenuTitle = mMenuTitle;
    }
}
