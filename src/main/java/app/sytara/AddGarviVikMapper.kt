/*
 * Converts an AddGarviVikRequest into the network request DTO, copying only its name.
 */
package app.sytara

import com.lanrirel.domain.data.network.dto.request.AddGarviVikRequestDto
import garvivik.AddGarviVikRequest

internal object AddGarviVikMapper {
    fun toRequestDto(model: AddGarviVikRequest): AddGarviVikRequestDto = model.mapToRequest()

    private fun AddGarviVikRequest.mapToRequest() = AddGarviVikRequestDto(
        name = name
    )
}
