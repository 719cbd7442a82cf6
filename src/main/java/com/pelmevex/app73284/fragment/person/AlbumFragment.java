package com.pelmevex.app73284.fragment.person;

import user.UserManager;

/**
 * The album tab of a user's home page: the user's posts, shown only when the owner's list privacy
 * lets this viewer see them (who: 0 everyone, 1 the owner's followers, 2 mutual followers, other
 * values only the owner). How far back the list goes is applied by the server.
 */
public class AlbumFragment extends BlendFragment {

    public static AlbumFragment newInstance(int uid, int whoCanSee, int howLong, int followState, int beFollowedState) {
        AlbumFragment fragment = withArgs(new AlbumFragment(), uid, 2);
        fragment.getArguments().putInt("who", whoCanSee);
        fragment.getArguments().putBoolean("visible", whoCanSee <= 0 || whoCanSee == 1 && followState == 1
                || whoCanSee == 2 && followState == 1 && beFollowedState == 1);
        return fragment;
    }

    @Override
    public void init() {
        if (UserManager.getInstance().getUid() == uid || getArguments().getBoolean("visible")) {
            super.init();
        } else {
            mLoadingView.showEmpty("对方设置了隐私权限，您无法查看", false);
        }
    }
}
