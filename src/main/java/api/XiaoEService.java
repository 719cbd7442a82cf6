package api;

public interface XiaoEService {
}
