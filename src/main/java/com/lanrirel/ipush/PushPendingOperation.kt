/*
 * Value describing one push operation: subscribe to a topic, unsubscribe from it, or validate. The
 * subscribe and unsubscribe factories default isFromDataValidation to false. validate() always has
 * an empty topic and isFromDataValidation set to true.
 */
package com.lanrirel.ipush

data class PushPendingOperation(val type: Type, val topic: String, val isFromDataValidation: Boolean) {


    companion object PushOperationFactory {
        fun subscribe(topic: String, isFromDataValidation: Boolean = false) =
            PushPendingOperation(Type.SUBSCRIBE, topic, isFromDataValidation)

        fun unsubscribe(topic: String, isFromDataValidation: Boolean = false) =
            PushPendingOperation(Type.UNSUBSCRIBE, topic, isFromDataValidation)

        fun validate() = PushPendingOperation(Type.VALIDATE, "", true)
    }

    enum class Type {
        SUBSCRIBE, UNSUBSCRIBE, VALIDATE
    }
}
