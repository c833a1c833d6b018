/*
 * Holds an id and a name; name has no getter and is read back only through toString, which returns
 * it unchanged.
 */
package com.ZalviTor;

public class ModelState {
    private String id = "";
    private String name = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
