/*
 * Requests a URL payload from MyApiService and saves its data through PreferenceUtil only on code
 * 200. Exceptions are logged and sent to onError, which receives an empty string when there is no
 * message.
 */
package com.fenromex.spycam.util

import O2.BaseNetworkUtil
import android.util.Log
import com.fenromex.spycam.network.MyApiService
import com.google.gson.Gson

class OwnNetworkUtil(
    val service: MyApiService,
    val preferenceUtil: PreferenceUtil
) : BaseNetworkUtil() {
    suspend fun getUrl(onError: (error: String) -> Unit) {
        try {
            val response = service.getUrl()
            Log.e("TAGGG2", Gson().toJson(response))
            if (response.code == 200) {
                preferenceUtil.setUrlData(response.data)
            }
        }catch (th: Exception){
            Log.e("TAGGG1", th.message.toString())
            onError(th.message ?: "")
        }
   }
}
