/*
 * Holds a dynamic link's action and its string key/value parameters, with a shorter printed form.
 */
package dynamiclink

import com.lanrirel.willy.feature.dynamiclink.model.DynamicLinkAction

data class DynamicLinkData(
    val action: DynamicLinkAction,
    val data: Map<String, String>) {

    override fun toString(): String {
        return "DynamicLink(action=$action, data=$data)"
    }
}
