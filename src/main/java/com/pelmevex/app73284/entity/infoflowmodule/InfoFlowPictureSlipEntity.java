package com.pelmevex.app73284.entity.infoflowmodule;

import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleListData;

/**
 * Module "sliding pictures" of an info flow. Its title and entries are in ModuleListData.
 */
public class InfoFlowPictureSlipEntity extends ModuleListData {
}
