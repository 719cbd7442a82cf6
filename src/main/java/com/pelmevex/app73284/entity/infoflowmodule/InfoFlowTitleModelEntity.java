package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * A title row between the modules of an info flow.
 */
public class InfoFlowTitleModelEntity {
    public String title;
}
