package com.cyrofen.base.apiservice;

public interface VideoApiService {
}
