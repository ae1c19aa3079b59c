/*
 * Models a selectable item with an int id, a name, an image URL and a checked flag. Each accessor
 * reads or writes one field with no validation.
 */
package com.syrevo.app.android.model;

import java.io.Serializable;

public final class CheckBoxModel implements Serializable {
    private int id;
    private String name = "";
    /**
     * Starts false, and only setChecked changes it. Because the class is Serializable, the flag is
     * written with the rest of the item when it is serialized.
     */
    private boolean isChecked;
    private String imageUrl ="";

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
