package service;

public interface BlacklistService {
}
