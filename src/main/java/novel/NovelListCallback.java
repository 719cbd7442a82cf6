package novel;

/**
 * Receives a novel list (com.cyrofen.cloudnovel.NovelUtils); null when the service gave none.
 */
public interface NovelListCallback<T> {
    void onResult(T result);
}
