package app.api;

public interface CloudGameService {
}
