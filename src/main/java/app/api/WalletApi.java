package app.api;

public interface WalletApi {
}
