package com.elremex.laowumerchant.bean;

/**
 * A work type the user has picked on the choose-work screen; position is its index in the full work
 * type list, so the pick can be unchecked there.
 */
public class ChooseWork {
    private int id;
    private String name;
    /**
     * An index into the full list as it stood at picking time; it points to the wrong entry if
     * that list is reloaded or reordered.
     */
    private int position;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
