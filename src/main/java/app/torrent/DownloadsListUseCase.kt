/*
 * Fetches one page of downloads from BellebexApi synchronously and emits the list as a Success,
 * throwing when the response is unsuccessful.
 */
package app.torrent

import androidx.paging.x1_2
import app.network.BellebexApi
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import app.result.Success
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

class DownloadsListUseCase (val api: BellebexApi, val paging: x1_2): UseCase<DownloadsListUseCase.Params, List<DownloadT>>(){
    data class Params(val type: String, val pape: Int) : UseCaseParams

    override suspend fun FlowCollector<Result<List<DownloadT>>>.run(params: Params) {
        // The third argument is pape times paging.a, for example 2 times 20 gives 40.
        val downloads = api.getDownloads(paging.a, params.pape, params.pape * paging.a).execute()
        if (downloads.isSuccessful){
            // A successful response with a null body emits nothing.
            downloads.body()?.also {
                emit(Success(it))
            }
        }else{
            throw Throwable("can't get downloads list")
        }
    }

}
