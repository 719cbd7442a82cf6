package webcore;

/**
 * Marks an object that a web screen keeps to follow its web view. The post page declares a
 * field of this type but, as it stands, gives it no members to call.
 */
public interface WebviewListener {
}
