package backend;

/** What the site grants outside the app, put into a running stand-in server for the wallet tests. */
public final class WalletSeed {
    private WalletSeed() {
    }

    /** Credits the user's balance (fen), as a site activity's cash prize does. */
    public static void cash(StandInServer server, int uid, long fen) {
        synchronized (server.state) {
            server.state.cash(server.state.users.get(uid), fen, "活动奖励");
        }
    }

    /** Gives the user a coupon that expires in [days] (already expired when negative); returns its user_coupon_id. */
    public static int coupon(StandInServer server, int uid, String name, int days) {
        synchronized (server.state) {
            State.Coupon c = new State.Coupon();
            c.id = server.state.id();
            c.uid = uid;
            c.name = name;
            c.amountFen = 300;
            c.minFen = 1000;
            c.getAt = System.currentTimeMillis() - State.DAY;
            c.expireAt = System.currentTimeMillis() + days * State.DAY;
            server.state.coupons.put(c.id, c);
            return c.id;
        }
    }
}
