/*
 * Retrofit declarations for three GET endpoints: one returns its body as a String, two return a
 * MashupDLP built from four integer query parameters.
 */
package com.teldavan.library.api;

import com.teldavan.library.data.model.MashupDLP;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MashupApi {

    @GET("tr/2016/openinfo001.ashx")
    Observable<String> getOpenInfo();

    @GET("dlp/dlpchoice.ashx")
    Observable<MashupDLP> getChoiceList(@Query("sorttype") int sorttype, @Query("risetype") int risetype, @Query("type") int type, @Query("mainid") int mainid);

    /**
     * Takes the same four query parameters in the same order as getChoiceList; only the path
     * differs.
     */
    @GET("dlp/dlpsubject.ashx")
    Observable<MashupDLP> getSubjectList(@Query("sorttype") int sorttype, @Query("risetype") int risetype, @Query("type") int type, @Query("mainid") int mainid);
}
