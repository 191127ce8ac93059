package app.torrent

import androidx.paging.x1_2
import app.network.BellebexApi
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import app.result.Success
import kotlinx.coroutines.flow.g_2

class DownloadsListUseCase (val api: BellebexApi, val paging: x1_2): UseCase<Success<List<DownloadT>>,DownloadsListUseCase.Params>(){
    data class Params(val type: String, val pape: Int) : UseCaseParams

    override suspend fun execute(collector: g_2<Success<List<DownloadT>>?>, params: Params) {
        // The third argument is pape times paging.a, so pape 2 with paging.a 20 gives 40.
        val downloads = api.getDownloads(paging.a, params.pape, params.pape * paging.a).k()
        if (downloads.isSuccessful){
            // A successful response with a null body emits nothing.
            downloads.body()?.also {
                collector.l(Success(it))
            }
        }else{
            throw Throwable("can't get downloads list")
        }
    }

}
