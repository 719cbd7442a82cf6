package app.api;

public interface GroupApi {
}
