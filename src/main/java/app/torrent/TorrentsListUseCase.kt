/*
 * Fetches one page of "active" torrents from BellebexApi synchronously and emits the list as a
 * Success, throwing when the response is unsuccessful.
 */
package app.torrent

import androidx.paging.x1_2
import app.network.BellebexApi
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import app.result.Success
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

class TorrentsListUseCase(val api: BellebexApi, val paging: x1_2) : UseCase<TorrentsListUseCase.Params, List<TorrentT>>(){
    data class Params(val type: String, val page: Int) : UseCaseParams
    override suspend fun FlowCollector<Result<List<TorrentT>>>.run(params: Params) {
        // The third argument is page times paging.a, so page 0 always gives 0.
        val torrents = api.getTorrents(paging.a, params.page, params.page * paging.a,"active").execute()
        if (torrents.isSuccessful){
            // A successful response with a null body emits nothing.
            torrents.body()?.also {
                emit(Success(it))
            }
        }else{
            throw Throwable("can't get torrents list")
        }
    }

}
