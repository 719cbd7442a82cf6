package com.pelmevex.app73284.base;

import common.home.base.scroll.ScrollHelper;

/**
 * 带有可滚动抽象方法的 可见基类
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollHelper.Scrollable{

}
