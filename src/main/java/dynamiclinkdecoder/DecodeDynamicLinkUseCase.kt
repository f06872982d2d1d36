package dynamiclinkdecoder

import android.net.Uri
import app.result.Result
import com.lanrirel.willy.feature.dynamiclink.model.DynamicLinkAction
import dynamiclink.DynamicLinkData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Decodes an opened link: the page of its path (e.g. …/reset-password.html) names the action, its
 * query parameters are the action's data (code, username, email, id, name). A dynamic link that
 * carries its deep link in the "link" parameter is read through that link.
 */
class DecodeDynamicLinkUseCase @Inject constructor() {

    fun decode(uri: Uri?): Flow<Result<DynamicLinkData>> = flow {
        val link = uri?.takeIf { it.isHierarchical }
            ?.let { it.getQueryParameter("link")?.let(Uri::parse) ?: it }
        val action = link?.lastPathSegment?.let { DynamicLinkAction.fromCode(it) }
        if (link == null || action == null) {
            emit(Result.Fail(message = "link non gestito: $uri"))
        } else {
            val data = link.queryParameterNames.associateWith { link.getQueryParameter(it) ?: "" }
            emit(Result.Success(DynamicLinkData(action, data)))
        }
    }
}
