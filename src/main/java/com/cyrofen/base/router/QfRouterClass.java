/*
 * Names every screen the library may ask the app to open. Each constant serves only as a key for
 * the app's mapping to a class.
 */
package com.cyrofen.base.router;

/**
 * The screens the base library opens by name through QfRouter; the app maps each to its class
 * (OnJumpListener.onGetClass).
 */
public enum QfRouterClass {
    /**
     * Renaming or removing a constant breaks every caller that names it. Appending a constant
     * keeps the ordinals of existing ones, while inserting one shifts all those after it. Not
     * every name is an activity (AlertDialog and ChannelFragment are among them), so the class
     * each constant yields is whatever the app's mapping returns.
     */
    Login, PersonDetailActivity, ChatActivity, PersonHomeActivity, PhotoSeeAndSaveActivity, RankListActivity, GiftListActivity, PaiLikeListActivity, Pai_NearDynamicActivity, RewardActivity, PhotoSeeAndSaveChatActivity, MyWalletDetailActivity, RedPacketDetailsActivity, PopularityListActivity, ForumPublishActivity, IdentificationInfoActivity, VerifiedResultActivity, ChatFriendActivity, MessageCommentNoticeActivity, MessageLikeActivity, StartActivity, SearchCityActivity, WeatherDetailActivity, CircleMemberActivity, ForumSearchActivity, PowerfulSearchActivity, PaiMyTopicActivity, PaiNewTopicActivity, PaiTagActivity, ApplyAddGroupActivity, VideoFullScreenActivity, RewardRedPackDetailActivity, OtherZhibuActivity, ForumPlateActivity, PayActivity, SystemWebviewActivity, PayMakeFriendsActivity, SelectContactsActivity, AlertDialog, NewCropImageActivity, NewPhotoActivity, NewCameraActivity, NewViewVideoActivity, NewPublishEditPhotoActivity, NewPublishEditVideoActivity, NewFilePhotoSeeSelectedActivity, NewEditVideoActivity, EditPicActivity, NewEditPicListActivity, VideoPlayActivity, SeeSelectedPhotoActivity, ChatRecentlyActivity, SetBakNameActivity, SendRedPacketActivity, PaiDetailActivity, BaiduMapActivity, FreeMapActivityWithNavigation, ExpressionSortActivity, ChannelFragment, SystemPostActivity, GuideActivity, StartLiveActivity, MainTabActivity, UploadFileDetailActivity, MyDraftActivity, CaptureActivity, DebugInfoActivity, PayContentVideoDetailActivity, VoiceCallMsgActivity, PaiPublishActivity, ManagerAccountActivity
}
