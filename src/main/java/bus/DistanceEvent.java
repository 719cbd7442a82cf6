package bus;

/**
 * Carries the distance to a user shown on a profile page.
 */
public class DistanceEvent {
    private int type;
    private String distance;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
