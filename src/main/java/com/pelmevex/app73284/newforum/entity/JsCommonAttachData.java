package com.pelmevex.app73284.newforum.entity;

import com.cyrofen.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * attaches stays null until assigned. No empty list is created here.
 */
public class JsCommonAttachData {
   public List<CommonAttachEntity> attaches;
}
