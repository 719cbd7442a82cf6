package app.router.handlers

import app.router.HostHandler

/**
 * Every handler of the app's own links (`<app_name_pinyin>://host?...`), in the order AppSchemeHandler asks them.
 * The order decides between two handlers of one host: "myencounter" reaches EncounterUriHandler (which keeps the
 * enterprise-site gate) before MyMeetHandler.
 *
 * A handler joins this list when the screen it opens is in the build. Still waiting for their area's screens:
 * dating — DatingFootprintHandler, DatingGiftRouteHandler, MatchmakerUrlHandler, MeetCharmRankUrlHandler,
 * MyMeetHandler (after EncounterUriHandler); profile — ContentWorksRouteHandler, PrivacyUserUriHandler.
 */
object HostHandlers {
    @JvmField
    val ALL: List<HostHandler> = listOf(
        BlackListHandler(), CcbHandler(), CcbUriHandler(), ChannelRouteHandler(), ChatRouteHandler(),
        ClearChatRecordsRouteHandler(), CouponDetailUriHandler(), CreateLiveUriHandler(), DatingRadarHandler(),
        EncounterUriHandler(), ForumHandler(), ForumPublishUriHandler(), ForumSearchUrlHandler(),
        GoldRechargeUrlHandler(), JoinForumUrlHandler(), LiveUrlHandler(), MainTabRouteHandler(),
        MiniProgramUrlHandler(), MyCouponUriHandler(), MyGroupRouteHandler(), NewGroupRouteHandler(),
        PaiMyTopicRouteHandler(), PaiPublishRouteHandler(), PaiPublishUriHandler(), PowerfulSearchUriHandler(),
        RegisterUriHandler(), SideUrlHandler(), SmallVideoUrlHandler(), TagFeedUrlHandler(), TakeoutUrlHandler(),
        ThreadUrlHandler(), VideoDetailHandler(), VideoListUriHandler(), WebViewHandler(),
        CollectVideoRouteHandler(), HotGamesUrlHandler(), NovelRouteHandler(), PangolinFullVideoHandler(),
        PangolinGridVideoHandler(), PlayedGamesUriHandler(), ReadNovelsUriHandler(), TabsYunInfoUrlHandler(),
        YunInfoHandler()
    )
}
