package com.pelmevex.app73284.entity.infoflowmodule;

import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleListData;

/**
 * Module "masters" of an info flow. Its title and entries are in ModuleListData.
 */
public class InfoFlowMasterEntity extends ModuleListData {
}
