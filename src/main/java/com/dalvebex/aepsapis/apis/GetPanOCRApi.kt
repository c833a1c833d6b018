/*
 * Uploads a PAN card image, as a base64 string under the key pan_image, to the OCR service and
 * forwards the JSON result or error to the caller's listener. Each call() rebuilds the body from
 * getParams() and gets a new Retrofit call from ApiClient, with the OCR base URL and 1 * 60000 as
 * its second argument. It then runs that call through postApiJsonRequestRetrofit.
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

class GetPanOCRApi(private val panImage: String) {
    private lateinit var call: Call<ResponseBody>
    var baseUrl = Api.OCR_API + "/"

    fun call(listener: ApiClient.Listener<JSONObject, ApiError>) {
        val bytes = getParams().toString().toByteArray()
        // JSON params sent as raw bytes
        val typedBytes = object : RequestBody() {
            override fun contentType(): MediaType? = "application/json".toMediaTypeOrNull()

            // Length counts bytes, not characters, and Kotlin's toByteArray uses UTF-8; for
            // example, the ASCII body {"pan_image":"abc"} is 19 bytes.
            override fun contentLength(): Long = bytes.size.toLong()

            override fun writeTo(sink: BufferedSink) {
                sink.write(bytes)
            }
        }

        call = ApiClient.getInstance().getApiInterface(
            baseUrl, 1 * 60000, ApiClient.HeaderType.STATIC_HEADER, null
        ).getPanOCR(typedBytes)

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

        try {
            params.put("pan_image", panImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return params
    }

}
