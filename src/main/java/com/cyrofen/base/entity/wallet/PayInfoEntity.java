package com.cyrofen.base.entity.wallet;

public class PayInfoEntity {
    public static class PayInfoData {
    }
}
