package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.List;

/**
 * Right part of a module's top bar: its row of entrances.
 */
public class Right implements Serializable {
    private List<Entrance> flat_entrances;

    public List<Entrance> getFlat_entrances() {
        return flat_entrances;
    }

    public void setFlat_entrances(List<Entrance> flat_entrances) {
        this.flat_entrances = flat_entrances;
    }
}
