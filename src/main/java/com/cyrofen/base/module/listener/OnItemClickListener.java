package com.cyrofen.base.module.listener;

/**
 * A tap on one entry of an info-flow list: its data, the module type it was shown as, its position within
 * its module and its position in the whole list.
 */
public interface OnItemClickListener<T> {
    void itemClick(T values, String itemType, int position, int adapterPosition);
}
