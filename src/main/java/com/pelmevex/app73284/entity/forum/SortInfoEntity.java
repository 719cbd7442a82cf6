/*
 * Serializable holder of an int required and a list of SortTypeEntity. The fixed serialVersionUID
 * keeps older serialized forms readable after compatible edits. Serialization also needs each list
 * element to be Serializable.
 */
package com.pelmevex.app73284.entity.forum;

import com.cyrofen.base.entity.forum.SortTypeEntity;

import java.io.Serializable;
import java.util.List;

public class SortInfoEntity implements Serializable {

    public static final long         serialVersionUID = 7466166907141194007L;

    public int                       required;

    public List< SortTypeEntity >    types;

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public List< SortTypeEntity > getTypes() {
        return types;
    }

    public void setTypes(List< SortTypeEntity > types) {
        this.types = types;
    }
}
