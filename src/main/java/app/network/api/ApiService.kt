package app.network.api

import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.GroupsDataContainerJSON
import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.UserDataContainerJSON
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit interface of the JSON feeds (hierarchy and user config); each call takes the full
 * signed feed URL.
 */
interface ApiService {

    @GET
    fun getGroupsData(@Url url: String): Call<GroupsDataContainerJSON>

    @GET
    fun getUserData(@Url url: String): Call<UserDataContainerJSON>
}
