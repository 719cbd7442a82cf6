package com.pelmevex.app73284.entity.infoflowmodule;

import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleListData;

/**
 * Module "big picture banner" of an info flow. Its title and entries are in ModuleListData.
 */
public class InfoFlowBigPicBannerEntity extends ModuleListData {
}
