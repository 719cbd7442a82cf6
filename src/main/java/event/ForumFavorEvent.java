/*
 * Mutable holder of a forum's favourite flag along with its id, name and logo. Fields default to
 * 0, false or null until set.
 */
package event;

/**
 * A forum was added to (favor 1) or removed from (favor 0) the favourites.
 */
public class ForumFavorEvent {
    /**
     * 1 means added and 0 means removed. An event whose favor was never set reads 0, the same as a
     * removal.
     */
    private int favor;
    private boolean fromSourceByAllPlat;
    private int fid;
    /**
     * name and logo are only carried and never checked here, so either may be null.
     */
    private String name;
    private String logo;
    private int childPlatIndex;

    public int getFavor() {
        return favor;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public void setFromSourceByAllPlat(boolean fromSourceByAllPlat) {
        this.fromSourceByAllPlat = fromSourceByAllPlat;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }
}
