/*
 * Holds one classification's name and its expression list, which the setter never sets to null.
 */
package com.cyrofen.base.wedgit.expression.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the expression panel: its name and its expressions.
 */
public class ExpressionClassification {
    public String name;
    public List<EveryExpression> allExpression = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EveryExpression> getAllExpression() {
        return allExpression;
    }

    public void setAllExpression(List<EveryExpression> allExpression) {
        // A null list becomes an empty one, so getAllExpression returns non-null unless the public
        // field is assigned directly.
        this.allExpression = allExpression == null ? new ArrayList<EveryExpression>() : allExpression;
    }
}
