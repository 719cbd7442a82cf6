package listener;

/**
 * Told when a share from share.ShareDialog went out.
 */
public abstract class ShareResultListener {
    public abstract void onShareSuccess();
}
