package blacklist;

public interface BlacklistApi {
}
