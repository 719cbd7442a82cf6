package app.api;

public interface MeetApi {
}
