/*
 * Mutable holder pairing an id with a width and a height.
 */
package com.jaltenor.models;

public class EditableData {
    public String id;

    public int width;
    public int height;
}
