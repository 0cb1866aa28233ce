package com.solreren.familyservice.core.retrofit;

import com.solreren.familyservice.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Every call posts a RequestEntity as JSON to
 * callservice.do (or backservice.do) under BuildConfig.serverURL and reads the reply with Gson.
 */
public class NetWorkUtil {

    public static RequestServices requestServices = new Retrofit.Builder()
            .baseUrl(BuildConfig.serverURL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RequestServices.class);
}
