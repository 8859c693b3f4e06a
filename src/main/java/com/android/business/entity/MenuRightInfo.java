/*
 * Holds two lists of menu names, granted and forbidden; nothing here keeps them apart, so a name
 * can appear in both. Getters return the stored list itself.
 */
package com.android.business.entity;

import java.io.Serializable;
import java.util.List;

public class MenuRightInfo implements Serializable {
    private List<String> menuRights;
    private List<String> menuForbiden;

    public List<String> getMenuRights() {
        return menuRights;
    }

    public void setMenuRights(List<String> menuRights) {
        this.menuRights = menuRights;
    }

    public List<String> getMenuForbiden() {
        return menuForbiden;
    }

    public void setMenuForbiden(List<String> menuForbiden) {
        this.menuForbiden = menuForbiden;
    }
}
