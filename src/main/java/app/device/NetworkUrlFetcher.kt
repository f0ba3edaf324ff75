/*
 * Fetches URL data from the API and saves it only when the response code is 200. Every response,
 * whatever its code, is passed to the callback as JSON.
 */
package app.device

import app.api.ApiService
import base.BaseFetcher
import com.fenromex.spycam.data.BaseData
import com.fenromex.spycam.data.UrlData
import com.google.gson.Gson

class NetworkUrlFetcher(private val service: ApiService,
                     private val preferenceUtil: PrefsStore): BaseFetcher() {

    suspend fun getUrl(callback: (String) -> Unit) {
        try {
            val response: BaseData<UrlData> = service.fetch()
            if (response.code == 200) {
                preferenceUtil.saveUrl(response.data)
            }

            val json = Gson().toJson(response)
            callback.invoke(json)
        } catch (exception: Exception) {
            // On an exception the callback gets the message instead, or an empty string when the
            // message is null.
            callback.invoke(exception.message ?: "")
        }
    }
}
