/*
 * Retrofit routes of the SDK's API; each method returns an unexecuted Call with a raw body. The
 * relative paths resolve against the base URL given to ApiClient.getApiInterface. For example,
 * with Api.service()'s BASE_API + "/", "pan" becomes BASE_API + "/pan".
 */
package com.dalvebex.aepsapis.apis;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The SDK's API: document OCR (under Api.OCR_API) and onboarding (under Api.BASE_API). */
public interface AepsService {

    @POST("pan")
    Call<ResponseBody> getPanOCR(@Body RequestBody body);

    @POST("aadhaar_front")
    Call<ResponseBody> getAadhaarFrontOCR(@Body RequestBody body);

    @POST("aadhaar_back")
    Call<ResponseBody> getAadhaarBackOCR(@Body RequestBody body);

    /**
     * Sent as a query parameter, e.g. getPincode("400001") requests pincode?pincode=400001.
     */
    @GET("pincode")
    Call<ResponseBody> getPincode(@Query("pincode") String pincode);

    @GET("banks")
    Call<ResponseBody> getBanks();

    @POST("selfie")
    Call<ResponseBody> submitSelfie(@Body RequestBody body);

    @POST("onboard")
    Call<ResponseBody> onboard(@Body RequestBody body);
}
