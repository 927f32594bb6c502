/*
 * Supplies a tab's title and its two icon resources to the tab layout through the CustomTabEntity
 * getters.
 */
package com.cybetra.vipsing.modle;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    public String title;
    public int normRes;
    public int selRes;

    public TabEntity(String title, int normRes, int selRes) {
        this.title = title;
        this.normRes = normRes;
        this.selRes = selRes;
    }

    /**
     * The selected state uses selRes and the unselected state uses normRes, so swapping the
     * constructor arguments swaps the icons.
     */
    @Override
    public int getTabSelectedIcon() {
        return selRes;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return normRes;
    }

}
