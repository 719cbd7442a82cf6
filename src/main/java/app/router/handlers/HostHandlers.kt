package app.router.handlers

import app.router.HostHandler

/**
 * Every handler of the app's own links (`<app_name_pinyin>://host?...`), in the order AppSchemeHandler asks them.
 * The order decides between two handlers of one host: "myencounter" reaches EncounterUriHandler (which keeps the
 * enterprise-site gate) before MyMeetHandler; past the gate ExternalSchemeRouter hands it to MyMeetHandler.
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
        YunInfoHandler(), DatingFootprintHandler(), DatingGiftRouteHandler(), MatchmakerUrlHandler(),
        MeetCharmRankUrlHandler(), MyMeetHandler(), ContentWorksRouteHandler(), PrivacyUserUriHandler(),
        SettingHandler(), ChannelHandler(), WalletHandler(), DraftHandler()
    )
}
