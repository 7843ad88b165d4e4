/*
 * A Retrofit interface with one POST to "event/report" that sends an EventTrackBean as the JSON
 * body.
 */
package com.valvatro.minisolibrary.base;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The event-report server's API.
 */
public interface EventReportApi {
    @POST("event/report")
    Call<Response<Object>> reportEvent(@Body EventTrackBean event);
}
