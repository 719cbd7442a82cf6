package com.pelmevex.app73284.fragment;

import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app73284.base.BaseHomeFragment;

/**
 * A home page that hosts its own top bar (columns share it); it keeps the home page's share data for
 * the columns that share without their own.
 */
public abstract class HomeFragment extends BaseHomeFragment {
    /** The home page's share data, set when the home page loads it; null until then. */
    public static ForumPlateShareEntity plateShareEntity;
}
