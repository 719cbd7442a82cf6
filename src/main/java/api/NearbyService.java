package api;

public interface NearbyService {
}
