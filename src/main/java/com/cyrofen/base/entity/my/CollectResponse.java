package com.cyrofen.base.entity.my;

/**
 * The result of a collect request.
 */
public class CollectResponse {
    private int favorite;

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
