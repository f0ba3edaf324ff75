package app.api

import com.fenromex.spycam.data.BaseData
import com.fenromex.spycam.data.UrlData
import retrofit2.http.GET
import retrofit2.http.Headers

/** The server's API: the address of the file that the speed test downloads and uploads. */
interface ApiService {
    @GET("camera/url")
    @Headers("Content-Type: application/json")
    suspend fun fetch(): BaseData<UrlData>
}
