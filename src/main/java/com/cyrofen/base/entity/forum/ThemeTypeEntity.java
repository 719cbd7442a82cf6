package com.cyrofen.base.entity.forum;

import java.io.Serializable;

/**
 * The theme types of a board.
 */
public class ThemeTypeEntity implements Serializable {
}
