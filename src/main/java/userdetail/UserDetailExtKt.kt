/*
 * Adapts a UserDetail flow into LiveData that passes on only some values. asDefinedUserLiveData
 * forwards every value whose isPlaceholderId is false, while asLoggedUserLiveData forwards only
 * the first value with hasNamedTeam and then stops collecting.
 */
package userdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.user.UserDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take

fun Flow<UserDetail>.asDefinedUserLiveData(): LiveData<UserDetail> =
    object : Flow<UserDetail> {
        override suspend fun collect(collector: FlowCollector<UserDetail>) {
            this@asDefinedUserLiveData.collect(object : FlowCollector<UserDetail> {
                override suspend fun emit(value: UserDetail) {
                    // Placeholder values are dropped, not replaced, so observers keep the last
                    // real value.
                    if (!value.isPlaceholderId) {
                        collector.emit(value)
                    }
                }
            })
        }
    }.asLiveData()

fun Flow<UserDetail>.asLoggedUserLiveData(): LiveData<UserDetail> =
    object : Flow<UserDetail> {
        override suspend fun collect(collector: FlowCollector<UserDetail>) {
            this@asLoggedUserLiveData.collect(object : FlowCollector<UserDetail> {
                override suspend fun emit(value: UserDetail) {
                    // Values without a named team are skipped; take(1) then ends collection after
                    // the first one that passes.
                    if (value.hasNamedTeam) {
                        collector.emit(value)
                    }
                }
            })
        }
    }.take(1).asLiveData()
