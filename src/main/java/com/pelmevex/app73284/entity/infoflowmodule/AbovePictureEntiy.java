package com.pelmevex.app73284.entity.infoflowmodule;

import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleListData;

/**
 * Module "text above picture" of an info flow. Its title and entries are in ModuleListData.
 */
public class AbovePictureEntiy extends ModuleListData {
}
