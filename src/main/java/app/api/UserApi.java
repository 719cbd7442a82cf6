package app.api;

public interface UserApi {
}
