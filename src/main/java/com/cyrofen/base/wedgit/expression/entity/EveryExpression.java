package com.cyrofen.base.wedgit.expression.entity;

/**
 * One expression (smiley): its code such as "[s:12]" and the picture path (an asset path, or a file under
 * ExpressionDataManager.localSmileDir once downloaded).
 */
public class EveryExpression {
    private String name;
    private String localSmilePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalSmilePath() {
        return localSmilePath;
    }

    public void setLocalSmilePath(String localSmilePath) {
        this.localSmilePath = localSmilePath;
    }
}
