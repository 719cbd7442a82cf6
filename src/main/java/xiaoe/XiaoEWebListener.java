package xiaoe;

/** What a XiaoE page tells its screen. */
public interface XiaoEWebListener {
    void onTitleChanged(String title);

    void onLinkChanged(String link);

    /** The page wants to be shared; responseData is JSON with share_title/_image/_content/_link. */
    void onShare(String responseData);

    /** The page needs the signed-in user ({@link XiaoEWebManager#setToken} answers it). */
    void onLoginRequired();
}
