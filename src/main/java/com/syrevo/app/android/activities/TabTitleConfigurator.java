/*
 * Used as a TabLayoutMediator strategy, it labels each tab with titles[position]. Both kind values
 * do the same, so the titles array needs at least as many entries as the pager has pages, or the
 * lookup throws ArrayIndexOutOfBoundsException.
 */
package com.syrevo.app.android.activities;

/** Sets tab titles for CheckKundliActivityResult (kind 0) and LoveMatchResultActivity. */
public final class TabTitleConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    public final String[] titles;
    public final int kind;

    public TabTitleConfigurator(String[] titles, int kind) {
        this.kind = kind;
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        switch (kind) {
            case 0:
                tab.setText(titles[position]);
                break;
            default:
                tab.setText(titles[position]);
                break;
        }
    }
}
