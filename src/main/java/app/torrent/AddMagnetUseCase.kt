/*
 * Adds a magnet through BellebexApi and emits the response as a Success. For
 * PremiumType.Real_Bellebex it calls checkMagnet, then addMagnet with "rd", synchronously via
 * execute; an unsuccessful add throws. Types outside the when's named cases emit nothing.
 */
package app.torrent

import app.media.BaseItem
import app.network.BellebexApi
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.domain.network.api.realdebrid.model.AddMagnetResponse
import com.domain.persistence.entities.PremiumType
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

class AddMagnetUseCase(val api: BellebexApi) : UseCase<UseCaseParams, AddMagnetResponse?>() {

    override suspend fun FlowCollector<Result<AddMagnetResponse?>>.run(params: UseCaseParams) {
        // Params passed as any other UseCaseParams type make this cast throw ClassCastException.
        params as Params

        when (params.serviceType) {
            PremiumType.Real_Bellebex -> {
                // The check's outcome is discarded, so addMagnet runs whether the check succeeded
                // or not.
                api.checkMagnet(params.magnetId).execute().isSuccessful
                api.addMagnet(params.magnetId, "rd").execute().apply {
                    if (isSuccessful){
                        // A successful response with an empty body is emitted as Success(null).
                        emit(Success(body() as AddMagnetResponse?))
                    }else{
                        throw Throwable("can't add magnet")
                    }
                }
            }
            PremiumType.Premiumize -> {
                TODO()
            }
            PremiumType.All_Bellebex -> {
                TODO()
            }
            else -> {}
        }
    }

    data class Params(
        val magnetId: String,
        val base: BaseItem?,
        val serviceType: PremiumType
    ) : UseCaseParams
}
