package like;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * The like button of a post page. A tap goes to the page's listener (which checks login and the
 * load state); requestLike then asks the hosting screen to send the like or unlike. The helper keeps
 * the like state (1 liked, 0 not) that the screen reports back.
 */
public class LikeHelper {
    public interface LikeClickListener {
        void onClick();
    }

    /** The screen that sends the like request (its pingThread). */
    public interface Host {
        void pingThread(String jsCallback);
    }

    public static final int TYPE_LIKE = 2;
    public static final int TYPE_UNLIKE = 3;

    private View likeView;
    private int likeState;

    public void setup(View likeView, final LikeClickListener listener) {
        this.likeView = likeView;
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    /** TYPE_LIKE or TYPE_UNLIKE; the host flips the state its own like status says. */
    public void requestLike(int type) {
        Host host = findHost(likeView == null ? null : likeView.getContext());
        if (host != null && (type == TYPE_LIKE) == (likeState == 0)) {
            host.pingThread("");
        }
    }

    public void updateLikeState(int state) {
        likeState = state;
        if (likeView != null) {
            likeView.setSelected(state == 1);
        }
    }

    public void setLikeState(int state) {
        updateLikeState(state);
    }

    public int getLikeState() {
        return likeState;
    }

    private static Host findHost(Context context) {
        while (context != null) {
            if (context instanceof Host) {
                return (Host) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
