package com.jaltenor.models;

import g.h.e.e_2;
import g.h.e.v.b;

/**
 * Getters return null for any field that was never assigned. toString builds a fresh e_2 on every
 * call.
 */
public class Category {

    @b("CatName")
    private String catName;
    @b("ListUrl")
    private String listUrl;
    private String catButtonColor;
    private String icn;

    public String getCatButtonColor() {
        return catButtonColor;
    }

    public String getCatName() {
        return catName;
    }

    public String getIcn() {
        return icn;
    }

    public String getListUrl() {
        return listUrl;
    }

    @Override
    public String toString() {
        return new e_2().a().g(this);
    }
}
