package com.cyrofen.base.entity.wallet;

public class CreateOrderEntity {
    public static class DataEntity {
    }
}
