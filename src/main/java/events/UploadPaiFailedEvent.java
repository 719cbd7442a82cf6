package events;

/**
 * Uploading a local-circle post failed; it stays in the drafts.
 */
public class UploadPaiFailedEvent {
}
