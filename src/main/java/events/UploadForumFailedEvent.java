package events;

/**
 * Uploading a forum post failed; it stays in the drafts.
 */
public class UploadForumFailedEvent {
}
