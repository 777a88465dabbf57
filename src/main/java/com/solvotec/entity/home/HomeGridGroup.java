/*
 * Describes one home-screen grid entry. It mixes public fields accessed directly (name, the int
 * iconId and nameId, url, intent_class and isShow) with private fields reached through getters and
 * setters. No method does more than read or assign a field, and none checks its input.
 */
package com.solvotec.entity.home;

public class HomeGridGroup {
    public String name;
    public int iconId;
    public int nameId;
    public String url;
    private String id;
    private String menuName;
    private String menuHref;
    private String menuLogoUrl;
    private String menuLevel;
    private String sourceType;
    /**
     * serviceCode and orderNumber are typed Object, so they accept any value. Callers must check
     * the runtime type before casting.
     */
    private Object serviceCode;
    private Object orderNumber;
    private String language;
    /**
     * A raw Class with no bound on the type it names.
     */
    public Class intent_class;
    private String isLogin;
    private String menuType;
    /**
     * An int rather than a boolean, so an unset entry reads as 0.
     */
    public int isShow;//是否显示

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuHref() {
        return menuHref;
    }

    public void setMenuHref(String menuHref) {
        this.menuHref = menuHref;
    }

    public String getMenuLogoUrl() {
        return menuLogoUrl;
    }

    public void setMenuLogoUrl(String menuLogoUrl) {
        this.menuLogoUrl = menuLogoUrl;
    }

    public String getMenuLevel() {
        return menuLevel;
    }

    public void setMenuLevel(String menuLevel) {
        this.menuLevel = menuLevel;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Object getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(Object serviceCode) {
        this.serviceCode = serviceCode;
    }

    public Object getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Object orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
