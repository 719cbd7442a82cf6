package reward;

/**
 * Posted when a reward was given on a post.
 */
public class RewardEvent {
}
