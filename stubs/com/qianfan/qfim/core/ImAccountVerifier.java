// Stand-in for the qfim IM library's account check (com.qianfan.qfim, not available): after the server says the
// login still holds, the IM account of the account provider is checked again before reconnecting.
package com.qianfan.qfim.core;

public class ImAccountVerifier {
    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();

    public long lastVerifiedAt;
    public boolean lastResult;

    /** True when the provider gives an IM account and password. */
    public boolean verify() {
        ImCore.AccountProvider provider = ImCore.INSTANCE.getAccountProvider();
        lastVerifiedAt = System.currentTimeMillis();
        lastResult = provider != null && provider.getAccount() != null && !provider.getAccount().isEmpty()
                && provider.getPassword() != null && !provider.getPassword().isEmpty();
        return lastResult;
    }
}
