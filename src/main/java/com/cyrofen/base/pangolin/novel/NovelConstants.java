package com.cyrofen.base.pangolin.novel;

/**
 * Kinds and styles of the novel entrances (banner, float ball, icon, window, flow card).
 */
public enum NovelConstants {
    BannerType_SIXTEEN_NINE, BannerType_SIXTEEN_FIVE, BannerType_SIXTEEN_THREE,
    FloatBallType_WITH_CLOSE_ICON, FloatBallType_WITHOUT_CLOSE_ICON,
    IconType_RECT, IconType_CIRCLE,
    WindowType_SIXTEEN_TEN, WindowType_TWO_ONE,
    FlowcardType_SIXTEEN_NINE, FlowcardType_THREE_TWO,
    FlowcardStyle_NORMAL, FlowcardStyle_FEMALE, FlowcardStyle_MALE
}
