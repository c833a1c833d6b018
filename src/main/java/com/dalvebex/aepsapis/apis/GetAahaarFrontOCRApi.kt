/*
 * Posts a front-side image, as a base64 string, together with a PAN name to the OCR service as
 * JSON, and passes the reply on to a listener. call() serialises getParams() and wraps the bytes
 * in a JSON body whose length is their exact count. It builds the Retrofit call through ApiClient
 * on baseUrl and lets postApiJsonRequestRetrofit deliver onSuccess or onFailure unchanged.
 */
package com.dalvebex.aepsapis.apis

import com.dalvebex.aepsapis.AepsApi
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.BufferedSink
import org.json.JSONObject
import retrofit2.Call

class GetAahaarFrontOCRApi(private val base64String: String, private val panName: String) {
    private lateinit var call: Call<ResponseBody>
    var baseUrl = Api.OCR_API + "/"

    fun call(listener: ApiClient.Listener<JSONObject, ApiError>) {
        val bytes = getParams().toString().toByteArray()
        // JSON params sent as raw bytes
        val typedBytes = object : RequestBody() {
            override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()

            override fun contentLength(): Long = bytes.size.toLong()

            override fun writeTo(sink: BufferedSink) {
                sink.write(bytes)
            }
        }

        call = ApiClient.getInstance().getApiInterface(
            baseUrl, 1 * 60000, ApiClient.HeaderType.STATIC_HEADER, null
        ).getAadhaarFrontOCR(typedBytes)

        ApiClient.getInstance()
            .postApiJsonRequestRetrofit(AepsApi.getInstance().context, object : ApiClient.ApiResponse {
                override fun onSuccess(response: JSONObject?) {
                    listener.onSuccess(response)
                }

                override fun onFailure(error: ApiError?) {
                    listener.onFailure(error)
                }
            }, call, baseUrl)
    }

    private fun getParams(): JSONObject {
        val params = JSONObject()

        // Both fields share one try block, so if the first put throws, the second is skipped and
        // the object goes out with only what was added before the exception.
        try {
            params.put("aadhar_image", base64String)
            params.put("pan_name", panName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return params
    }

}
