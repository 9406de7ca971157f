package com.elmedor.pigeon.common.model;

/**
 * A model that is named by an id and a display name.
 */
public class IdName extends BaseData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
